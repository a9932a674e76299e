/*
 * Base fragment that inflates its view binding once and hands back the same root view whenever the
 * fragment's view is recreated. Setup runs once: on the first onResume in lazy mode, the default,
 * or in onViewCreated otherwise. Setup registers with EventBus when enabled, calls onPageHidden,
 * initData, initView and onSoftInputDismissed, then sets loaded. onPageShown runs in onViewCreated
 * only for a freshly inflated root, and resumes after the first call onReshow. onDestroy
 * unregisters, clears handler messages and disposes the collected subscriptions.
 */
package com.hb.common.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.event.EventMessage;
import app.ui.base.SoftInputHost;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<VB extends ViewBinding> extends Fragment implements SoftInputHost, Consumer<Disposable>  {

	//宿主Activity
	public Activity hostActivity;

	public VB binding;

	public Handler handler = new Handler(Looper.getMainLooper());
	public CompositeDisposable disposables = new CompositeDisposable();
	//缓存的根布局
	public View rootView;

	//是否首次onResume
	public boolean firstResume = true;

	//是否已完成初始化
	public boolean loaded;

	//是否启用EventBus（子类可以选择启用）
	public boolean isEventBusEnabled() {
		return false;
	}

	//是否初始化才显示
	public boolean isLazyLoad() {
		return true;
	}

	//获取ViewBinding 的创建方法（子类必须实现）
	public abstract VB createViewBinding();

	@Override
	public void onAttach(@NonNull Activity activity) {
		super.onAttach(activity);
		hostActivity = activity;
	}

	/**
	 * Recomputed on each onCreateView and read by onViewCreated to skip setup for a reused root.
	 */
	public boolean viewReused;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		//标记rootView是否已经复用了
		viewReused = rootView != null;
		if (viewReused) {

			//检查父容器
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}

		} else {
			//赋予ViewBinding
			binding = createViewBinding();
			rootView = binding.getRoot();
		}
		return rootView;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

    //重新显示
	public void onReshow() {
	}

	@Override
	public void onResume() {
		super.onResume();

		//加载初始化显示
		if (isLazyLoad() && firstResume) {
			//赋予EventBus
			if (isEventBusEnabled()) {
				EventBus.getDefault().register(this);
			}
			onPageHidden();
			initData();
			initView();
			//键盘
			onSoftInputDismissed();

			loaded = true;
		}

		// Every resume after the first, e.g. returning from another activity, calls onReshow; the
		// first resume never does.
		if (!firstResume) {
			onReshow();
		}

		firstResume = false;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		if (viewReused) {
			// Setup, including onPageShown, ran when this root was first inflated, so a reused
			// view skips it.
			return;
		}

		// Runs before initData in both modes; in lazy mode the gap lasts until the first onResume.
		onPageShown();

		//不用懒加载，初始化
		if (!isLazyLoad()) {
			//非懒加载
			if (isEventBusEnabled()) {
				EventBus.getDefault().register(this);
			}
			onPageHidden();
			initData();
			initView();
			//键盘
			onSoftInputDismissed();

			loaded = true;
		}
	}

	//在主线程执行
	public void post (Runnable runnable) {
		handler.post(runnable);
	}

	//延迟消息
	public void postDelayed(Runnable runnable, long delayMillis) {
		if (handler == null) {
			handler = new Handler(Looper.getMainLooper());
		}

		handler.postDelayed(runnable, delayMillis);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		if (isEventBusEnabled()) {
			EventBus.getDefault().unregister(this);
		}


		super.onDestroy();
		// Drops pending runnables and disposes the collected subscriptions once the fragment is
		// destroyed.
		handler.removeCallbacksAndMessages(null);
		disposables.dispose();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(EventMessage event) {
		if (isEventBusEnabled()) {
			handleMessage(event);
		}
	}

	//接收消息子类可以重写这个方法（可选）
	public void handleMessage(EventMessage event) {
	}

	@Override
	public void accept(Disposable disposable) throws Throwable {
		disposables.add(disposable);
	}

	//类定义页面
	public void startActivity(Class<?> targetActivity) {
		startActivity(targetActivity, null);
	}

	//类定义页面，附加数据
	public void startActivity(Class<?> targetActivity, Bundle bundle) {
		Intent intent = new Intent();
		intent.setClass(hostActivity, targetActivity);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

	//类定义页面，回调
	public void startActivity(Class<?> targetActivity, int requestCode) {
		startActivity(targetActivity, requestCode, null);
	}

	public void startActivity(Class<?> targetActivity, int requestCode, Bundle bundle) {
		Intent intent = new Intent();
		intent.setClass(hostActivity, targetActivity);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		// Fragment's own startActivityForResult, so the result returns to this fragment's
		// onActivityResult.
		startActivityForResult(intent, requestCode);
	}
}
