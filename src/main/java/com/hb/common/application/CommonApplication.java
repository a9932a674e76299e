/*
 * Application class that prepares process-wide services and keeps the app language in step.
 * attachBaseContext and onConfigurationChanged pass the app through LanguageManager, so the chosen
 * locale holds at start and after each system configuration change. onCreate publishes the
 * instance in the static field and initialises key-value storage, toasts, dialogs and the router.
 * It also registers lifecycle callbacks that maintain activityCount, which hasStartedActivities
 * reads. Glide's memory cache is cleared on low memory and on termination.
 */
package com.hb.common.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.locale.LanguageManager;

import com.bumptech.glide.Glide;
import com.hjq.toast.Toaster;
import com.hjq.toast.style.BlackToastStyle;
import com.kongzue.dialogx.DialogX;
import com.tencent.mmkv.MMKV;

import com.alibaba.android.arouter.launcher.ARouter;

public class CommonApplication extends Application {

	/**
	 * Assigned in onCreate, so it stays null until the platform has created the application.
	 */
	public static CommonApplication instance;

	public int activityCount = 0;

	@Override
	public void attachBaseContext(Context base) {
		// The system locale is recorded first, before anything replaces the default locale, so
		// "follow the system" has it. applyLanguageToApp returns at once while
		// getApplicationContext is still null, as it is during this call.
		LanguageManager.getInstance().refreshSystemLocale(base);
		// 处理语言包管理
		super.attachBaseContext(base);
		LanguageManager.getInstance().applyLanguageToApp(getApplicationContext());
	}

	public boolean hasStartedActivities() {
		// True only with two or more live activities; with just the launch activity open the count
		// is 1, so this returns false.
		return this.activityCount > 1;
	}

	@Override
	public void onConfigurationChanged(@NonNull Configuration newConfig) {
		//系统配置发生改变，重新处理语言
		super.onConfigurationChanged(newConfig);
		// Runs after super so the stored language is applied on top of the locale the new
		// configuration carries.
		LanguageManager.getInstance().applyLanguageToApp(getApplicationContext());
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;

		MMKV.initialize(this);
		Toaster.init(this);
		Toaster.setStyle(new BlackToastStyle());
		DialogX.init(this);
		// The debug and log switches come before ARouter.init, since the library reads them while
		// it initialises.
		ARouter.openDebug();
		ARouter.openLog();
		ARouter.init(this);
		// activityCount goes up on every activity creation and down on every activity destruction,
		// so it counts the activities alive.
		registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
				CommonApplication.incrementActivityCount(CommonApplication.this);
			}

			@Override
			public void onActivityStarted(@NonNull Activity activity) {
			}

			@Override
			public void onActivityResumed(@NonNull Activity activity) {
			}

			@Override
			public void onActivityPaused(@NonNull Activity activity) {
			}

			@Override
			public void onActivityStopped(@NonNull Activity activity) {
			}

			@Override
			public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
			}

			@Override
			public void onActivityDestroyed(@NonNull Activity activity) {
				CommonApplication.decrementActivityCount(CommonApplication.this);
			}

		});
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		Glide.get(this).clearMemory();
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		Glide.get(this).clearMemory();
	}

	public static int incrementActivityCount (CommonApplication baseApplication) {
		// Post-increment returns the count before the change, e.g. 2 is returned and the field
		// becomes 3.
		return baseApplication.activityCount++;
	}

	public static int decrementActivityCount (CommonApplication baseApplication) {
		// Also returns the old value, e.g. 3 is returned and the field becomes 2.
		return baseApplication.activityCount--;
	}
}
