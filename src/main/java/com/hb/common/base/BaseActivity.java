/*
 * Base activity that gives each screen a view binding, a locale-wrapped context, status-bar
 * styling, optional EventBus delivery, a main-thread handler and a container for Rx subscriptions.
 * onCreate fixes the order: portrait lock, binding set as content, router injection, EventBus
 * registration, onPageHidden and onPageShown, immersion and title bar setup, the insets listener,
 * then initData and initView. onDestroy undoes the registration, drops pending handler messages
 * and disposes every subscription collected through accept. The startActivity overloads build
 * explicit intents for a target class, with optional extras and request code.
 */
package com.hb.common.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewbinding.ViewBinding;

import app.event.EventMessage;
import app.locale.LanguageManager;
import app.ui.base.SoftInputHost;

import com.gyf.immersionbar.ImmersionBar;
import com.hb.common.R;
import com.hjq.bar.TitleBar;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import com.alibaba.android.arouter.launcher.ARouter;

import com.hjq.bar.OnTitleBarListener;

/**
 * Implementing Consumer<Disposable> lets the activity be passed wherever RxJava expects one; each
 * Disposable handed to accept is held until onDestroy.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity implements SoftInputHost, Consumer<Disposable> , OnTitleBarListener {

	/**
	 * Null until onCreate calls createViewBinding; the insets listener and applyWindowInsets read
	 * its root.
	 */
	public VB binding;
	public Handler handler = new Handler(Looper.getMainLooper());
	public CompositeDisposable disposables = new CompositeDisposable();

	public ImmersionBar immersionBar = null;

	public TitleBar titleBar = null;

	// 获取ViewBinding 的创建方法（子类必须实现）
	public abstract VB createViewBinding();

	// 是否启用EventBus（子类可以选择启用）
	public boolean isEventBusEnabled() {
		return false;
	}

	//透明标题栏
	public final void initImmersionBar() {

		// getTitleBar searches the content view, so a title bar is only found after setContentView
		// has run.
		TitleBar titleBar = getTitleBar();
		if (titleBar != null) {
			//左边按钮回调
			titleBar.setOnTitleBarListener(this);
		}

		//启用沉浸式
		if (isImmersionEnabled()) {
			getImmersionBar().init();
			if (titleBar != null) {
				// Hands the title bar to ImmersionBar so it is adjusted for the status bar drawn
				// above it.
				ImmersionBar.setTitleBar(this, titleBar);
			}
		}
	}

	//是否启用沉浸式
	public boolean isImmersionEnabled() {
		return true;
	}

	//是否适配系统窗口
	public boolean isFitsSystemWindows() {
		return true;
	}

	public final ImmersionBar createImmersionBar() {
		return ImmersionBar.with(this).fitsSystemWindows(isFitsSystemWindows()).statusBarColor(R.color.color_white).autoDarkModeEnable(true, 0.2f);
	}

	public ImmersionBar getImmersionBar() {
		// Built once and kept, so later callers configure the same builder that init applied.
		if (immersionBar == null) {
			immersionBar = createImmersionBar();
		}

		return immersionBar;
	}

	public TitleBar getTitleBar() {
		if (titleBar == null) {
			// Cached after the first non-null result; a null result is searched for again on the
			// next call.
			titleBar = findTitleBar((ViewGroup) findViewById(android.R.id.content));
		}
		return titleBar;
	}
	/**
	 * Depth-first in child order, returning the first TitleBar met: one nested inside child 1 wins
	 * over a direct child 2. Returns null for a null group or when nothing matches.
	 */
	public final TitleBar findTitleBar(ViewGroup viewGroup) {
		if (viewGroup == null) return null;
		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			View child = viewGroup.getChildAt(i);
			if (child instanceof TitleBar) {
				return (TitleBar) child;
			} else if (child instanceof ViewGroup) {
				TitleBar result = findTitleBar((ViewGroup) child);
				if (result != null) return result;
			}
		}
		return null;
	}

	/**
	 * 手动处理底部导航栏的 inset，并消费 insets，防止重复应用
	 */
	public final WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets) {
		Insets statusInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
		Insets navigationBarsInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
		Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());

		// Lifts the binding root by the navigation bar height through its bottom margin, e.g. a 48
		// px bar gives bottomMargin 48. The cast needs the root's layout params to be
		// MarginLayoutParams, as those from the content FrameLayout are.
		View contentView = binding.getRoot();
		if (contentView != null) {
			final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
			layoutParams.bottomMargin = navigationBarsInsets.bottom;
			contentView.setLayoutParams(layoutParams);
		}

		return WindowInsetsCompat.CONSUMED;
	}

	@Override
	public void attachBaseContext(Context newBase) {
		//自己套一层
		super.attachBaseContext(LanguageManager.wrapContext(newBase));
		// Runs after super so the wrapped context is already attached; applyLanguageToApp receives
		// the original, unwrapped context.
		LanguageManager.getInstance().applyLanguageToApp(newBase);
	}

	//在主线程执行
	public void post (Runnable runnable) {
		handler.post(runnable);
	}

	//延迟消息
	public void postDelayed2(Runnable runnable, long delayMillis) {
		if (handler == null) {
			handler = new Handler(Looper.getMainLooper());
		}

		handler.postDelayed(runnable, delayMillis);
	}

	//设置标题栏标题
	public void setTitleBarTitle(String title) {
		if (getTitleBar() != null) {
			getTitleBar().setTitle(title);
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//设置竖屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// The binding must exist before setContentView, the insets listener and initView, which
		// all use it.
		binding = createViewBinding();
		//保存
		setContentView(binding.getRoot());

		//启动路由
		ARouter.getInstance().inject(this);

		if (isEventBusEnabled()) {
			// Registration and the unregister in onDestroy use the same check, so
			// isEventBusEnabled must return one fixed value for the activity's lifetime.
			EventBus.getDefault().register(this);
		}

		onPageHidden();
		// onPageShown runs before initData, so BaseMVVMActivity's view model exists when the
		// subclass hooks run.
		onPageShown();
		// Placed after setContentView, since getTitleBar searches the inflated views.
		initImmersionBar();

		//启动全面屏沉浸式
		setWindowInsetsListener();

		// 初始化数据（子类实现）
		initData();
		// 初始化视图（子类实现）
		initView();

		//关闭键盘
		onSoftInputDismissed();

		// Reports the page start to the analytics SDK, keyed by the class name relative to the
		// package.
		MobclickAgent.onPageStart(getLocalClassName());
	}

	//全面屏适配
	public final void setWindowInsetsListener() {
		ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), this:: applyWindowInsets);
	}

	public void setupSystemBars() {
		// 保持内容延伸到系统栏
		WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

		// 获取窗口的插入控制器
		WindowInsetsControllerCompat windowInsetsController =
				WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());

		if (windowInsetsController != null) {
			// 隐藏底部导航栏
			windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars());
			// 设置导航栏在用户滑动时短暂显示
			windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
			// 显示状态栏
			windowInsetsController.show(WindowInsetsCompat.Type.statusBars());
		}
	}

	@Override
	public void onDestroy() {
		if (isEventBusEnabled()) {
			EventBus.getDefault().unregister(this);
		}

		super.onDestroy();
		// The null token removes every posted and delayed runnable, so none runs after the
		// activity is destroyed.
		handler.removeCallbacksAndMessages(null);
		// Disposes all subscriptions collected by accept; anything added to the disposed container
		// later is disposed at once.
		disposables.dispose();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(EventMessage event) {
		// Delivered on the main thread, and forwarded to handleMessage only while the flag is on.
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
		intent.setClass(this, targetActivity);
		// Extras are copied only when a bundle is given; null leaves a plain explicit intent.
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
		// The result comes back to this activity's onActivityResult under requestCode.
		startActivityForResult(intent, requestCode);
	}

	@Override
	public void onLeftClick(TitleBar titleBar) {
		// The title bar's left button acts as the back button.
		onBackPressed();
	}
}
