/*
 * Adds a view model to BaseActivity: onCreate calls onPageShown before initData, and this override
 * builds the provider there, lets the subclass pick its view model, then calls initData2.
 */
package com.hb.common.base;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.hb.common.viewmodel.BaseViewModel;

public abstract class BaseMVVMActivity<VB extends ViewBinding, VM extends BaseViewModel<?>> extends BaseActivity<VB> {

	/**
	 * ViewModel 对象
	 */

	public VM viewModel;


	/**
	 * 创建viewModel
	 */
	public abstract VM createViewModel(ViewModelProvider viewModelProvider);


	private void initViewModel () {

		// The AndroidViewModelFactory lets AndroidViewModel subclasses receive the Application.
		ViewModelProvider viewModelProvider = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()));

		viewModel = createViewModel(viewModelProvider);
	}

	@Override
	public void onPageShown() {
		initViewModel();

		initData2();
	}

	public abstract void initData2();
}
