/*
 * Holds a PlaceholderApi instance created in its constructor and exposes no requests or LiveData
 * fields of its own.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.hb.common.viewmodel.BaseViewModel;

import app.api.PlaceholderApi;

public class PhoneParamViewModel extends BaseViewModel<PlaceholderApi> {

    public PhoneParamViewModel(@NonNull Application application) {
        super(application);
        api  = new PlaceholderApi();

    }




}
