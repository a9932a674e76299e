/*
 * Configures the app process: onCreate keeps a static reference to the application and gives all
 * three API base URLs one backend address. initSse builds the stream address from
 * ApiClient.resolveBaseUrl and relays each stream callback as an EventBus message; initSdk has an
 * empty body.
 */
package com.hb.zhiwenshouji.application;

import com.hb.common.application.CommonApplication;
import com.hb.zhiwenshouji.R;

import app.event.EventMessage;
import app.net.ApiClient;
import app.util.SubscribeManager;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's Application. It points the network layer at the backend named by the backend_url
 * setting; SDKs that must wait for the user's consent start in initSdk.
 */
public class ZwsjApplication extends CommonApplication {

	/**
	 * Null until onCreate has run.
	 */
	public static ZwsjApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		String backendUrl = getString(R.string.backend_url);
		// The same URL fills all three slots, so every kind of call goes to one backend.
		ApiClient.setBaseUrls(backendUrl, backendUrl, backendUrl);
	}

	/**
	 * Called once the user has accepted the agreement. The only SDK this build carries that waits
	 * for consent is the analytics stand-in, which needs no set-up.
	 */
	public void initSdk() {
	}

	/**
	 * (Re)opens the live-status stream for the logged-in team. Its callbacks reach the screens as
	 * EventBus messages on the main thread: sse_on_open, sse_on_event_received with the event's
	 * data (SseBean JSON), sse_on_closed and sse_on_error.
	 */
	public void initSse() {
		SubscribeManager manager = SubscribeManager.getInstance();
		// cancel runs before subscribe on the same shared manager, so every call starts from a
		// cancelled state.
		manager.cancel();
		manager.subscribe(ApiClient.resolveBaseUrl("") + "app-api/zw/async/subscribe", new SubscribeManager.SubscribeCallback() {
			@Override
			public void onOpen() {
				EventBus.getDefault().post(new EventMessage("sse_on_open"));
			}

			@Override
			public void onClosed() {
				EventBus.getDefault().post(new EventMessage("sse_on_closed"));
			}

			@Override
			public void onEvent(String type, String data) {
				// The event type is dropped; screens receive only the data string and must tell
				// events apart by its content.
				EventBus.getDefault().post(new EventMessage("sse_on_event_received", data));
			}

			@Override
			public void onError(Throwable t) {
				EventBus.getDefault().post(new EventMessage("sse_on_error"));
			}
		});
	}
}
