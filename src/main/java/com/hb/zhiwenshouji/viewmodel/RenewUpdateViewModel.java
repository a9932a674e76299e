/*
 * Holds a StubApi through BaseViewModel and defines no requests or live-data fields of its own.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.hb.common.viewmodel.BaseViewModel;

import app.api.StubApi;

public class RenewUpdateViewModel extends BaseViewModel<StubApi> {

    public RenewUpdateViewModel(@NonNull Application application) {
        super(application);
        api = new StubApi();
    }
}
