/*
 * Activity base like BaseActivity but without router injection, title bar, immersion library or
 * analytics. onCreate uses window flags to draw a transparent status bar over the content with
 * dark icons. It then inflates the binding, registers with EventBus when enabled, and runs
 * onPageHidden, onPageShown, initData, initView and onSoftInputDismissed in that order. onDestroy
 * unregisters, clears handler messages and disposes the collected subscriptions. Two static
 * helpers recolour any activity's status bar from a colour resource.
 */
package com.hb.common.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import app.event.EventMessage;
import app.ui.base.SoftInputHost;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseNoRouterActivity<VB extends ViewBinding> extends AppCompatActivity implements SoftInputHost, Consumer<Disposable> {

	public VB binding;
	public Handler handler = new Handler(Looper.getMainLooper());
	public CompositeDisposable disposables = new CompositeDisposable();

	// 获取ViewBinding 的创建方法（子类必须实现）
	public abstract VB createViewBinding();

	// 是否启用EventBus（子类可以选择启用）
	public boolean isEventBusEnabled() {
		return false;
	}



	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Window window = getWindow();
		View decorView = window.getDecorView();

		// Translucent status must be cleared for the status bar colour set below to take effect.
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		{
			int decorOptions;

			decorOptions = View.SYSTEM_UI_FLAG_VISIBLE;
			// 内容延伸到状态栏下方
			decorOptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
			// LAYOUT_STABLE keeps the reported insets unchanged when system bars hide or show.
			decorOptions |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
			// 状态栏字体为深色
			decorOptions |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;

			decorView.setSystemUiVisibility(decorOptions);
		}
		// 定义状态栏的颜色和透明化
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		// Transparent, so with LAYOUT_FULLSCREEN the content shows through the status bar area.
		window.setStatusBarColor(Color.TRANSPARENT);

		// Created after the window setup, so the first layout pass already sees the final system
		// UI flags.
		binding=createViewBinding();
		//保存
		setContentView(binding.getRoot());


		// Registration and the unregister in onDestroy use the same check, so isEventBusEnabled
		// must return one fixed value for the activity's lifetime.
		if(isEventBusEnabled())

		{
			EventBus.getDefault().register(this);
		}

		onPageHidden();
		// onPageShown runs before initData and initView, matching BaseActivity's order.
		onPageShown();
		// 初始化数据（子类实现）
		initData();
		// 初始化视图（子类实现）
		initView();

		//关闭键盘
		onSoftInputDismissed();
	}

	@Override
	public void onDestroy(){
		if(isEventBusEnabled())

		{
			EventBus.getDefault().unregister(this);
		}

		super.onDestroy();
		// The null token removes every posted and delayed runnable, so none runs after
		// destruction.
		handler.removeCallbacksAndMessages(null);
		// Disposes all subscriptions collected by accept; anything added afterwards is disposed at
		// once.
		disposables.dispose();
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

	//类定义页面
	public void startActivity(Class<?> targetActivity) {
		startActivity(targetActivity, null);
	}

	//类定义页面，附加数据
	public void startActivity(Class<?> targetActivity, Bundle bundle) {
		Intent intent = new Intent();
		intent.setClass(this, targetActivity);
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
		intent.setClass(this, targetActivity);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivityForResult(intent, requestCode);
	}

	/**
	 * statusColor is a colour resource id resolved through getColor, not an ARGB value. Resetting
	 * the flags to LAYOUT_STABLE alone drops the LAYOUT_FULLSCREEN and LIGHT_STATUS_BAR set in
	 * onCreate, so content stops extending under the bar and the icons turn light.
	 */
	public static void setStatusBarColor(Activity activity, int statusColor) {
		Window window = activity.getWindow();
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(activity.getResources().getColor(statusColor));
		window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
	}

	/**
	 * true resets the flags to LAYOUT_STABLE for the default light icons; false sets
	 * LIGHT_STATUS_BAR alone for dark icons. Either way the full set is replaced, so
	 * LAYOUT_FULLSCREEN from onCreate is dropped.
	 */
	public static void setStatusBarColorAndTextStyle(Activity activity, int statusColor, boolean statusBarTextIsWhiteColor) {
		Window window = activity.getWindow();
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(activity.getResources().getColor(statusColor));
		if (statusBarTextIsWhiteColor) {
			// 状态栏字体设置为白色
			{
				window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			}
		} else {
			// 状态栏字体设置为深色  SYSTEM_UI_FLAG_LIGHT_STATUS_BAR  为SDK23增加
			{
				window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			}
		}
	}

}
