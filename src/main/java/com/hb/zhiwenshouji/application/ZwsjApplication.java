package com.hb.zhiwenshouji.application;

import com.hb.common.application.CommonApplication;
import com.hb.zhiwenshouji.R;

import app.net.ApiClient;

/**
 * The app's Application. It points the network layer at the backend named by the backend_url
 * setting; SDKs that must wait for the user's consent start in initSdk.
 */
public class ZwsjApplication extends CommonApplication {

	public static ZwsjApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		String backendUrl = getString(R.string.backend_url);
		ApiClient.setBaseUrls(backendUrl, backendUrl, backendUrl);
	}

	/**
	 * Called once the user has accepted the agreement. The only SDK this build carries that waits
	 * for consent is the analytics stand-in, which needs no set-up.
	 */
	public void initSdk() {
	}
}
