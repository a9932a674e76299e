/*
 * Adds a view model to BaseFragment: onPageShown runs from onViewCreated only for a newly inflated
 * root, so the view model is created there, before initData in both load modes, and initData3
 * follows.
 */
package com.hb.common.base;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.hb.common.viewmodel.BaseViewModel;

public abstract class BaseMVVMFragment<VB extends ViewBinding, VM extends BaseViewModel<?>> extends BaseFragment<VB> {

	public VM viewModel;

	public abstract VM createViewModel(ViewModelProvider ViewModelProvider);

	public void initViewModel () {
		// Scoped to this fragment; hostActivity must already be set by onAttach.
		ViewModelProvider viewModelProvider = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(hostActivity.getApplication()));
		viewModel = createViewModel(viewModelProvider);
	}

	@Override
	public void onPageShown() {
		initViewModel();
		initData3();
	}

	public abstract void initData3();
}
