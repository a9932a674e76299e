package com.hb.common.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * Base of the app's ViewModels. It holds the request wrapper (an app.api class or a repository)
 * that each subclass assigns to api in its constructor.
 *
 * @param <M> type of the request wrapper
 */
public class BaseViewModel<M> extends AndroidViewModel {

	/**
	 * 请求接口对象，由子类在构造方法中赋值
	 */
	public M api;

	public BaseViewModel(@NonNull Application application) {
		super(application);
	}
}
