/*
 * Manages a Server-Sent Events subscription opened with the user's token and forwards its open,
 * event, close and error signals to one callback. subscribe stores the callback, re-enables
 * retries and replaces the current EventSource. On failure, the listener retries once after a
 * delay on the UI handler before reporting onError. cancel disables retries and drops the source,
 * and onClosed calls it, so a server-side close ends the subscription. Signals go to whichever
 * callback the latest subscribe set.
 */
package app.util;

import java.util.concurrent.TimeUnit;

import app.net.ApiClient;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSources;
import okhttp3.sse.EventSourceListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * SSE 订阅
 */
public class SubscribeManager {

    /**
     * Created lazily in the synchronized getInstance; the retry path also goes through
     * getInstance.
     */
    public static SubscribeManager instance;
    /**
     * The current source: the listener ignores failures of any other source, and null means
     * inactive.
     */
    public EventSource eventSource;
    public SubscribeCallback callback;
    /**
     * Cleared by cancel so that pending retries and late failures stop; set again by each
     * subscribe.
     */
    public boolean retryEnabled = true; //是否重试
    public int retryCount = 0;  // 失败重试计数

    public synchronized static SubscribeManager getInstance() {
        if (instance == null) {
            instance = new SubscribeManager();
        }
        return instance;
    }

    /**
     * 订阅接口
     */
    public void subscribe(String baseUrl, SubscribeCallback callback) {
        this.callback = callback;
        // Re-enabling retries here lets a subscribe that follows a cancel retry again.
        retryEnabled = true;
        // The token is read on each subscribe, so a retry picks up the current token.
        Request request = new Request.Builder().url(baseUrl)
                .addHeader("X-Token", UserInfoManager.getInstance().getToken())
                .header("Accept", "text/event-stream")
                .header("Cache-Control", "no-cache")
                .build();
        // A timeout of 0 disables OkHttp's connect, read and write timeouts, so a quiet stream
        // stays open; each subscribe builds a new client.
        eventSource = EventSources.createFactory(new OkHttpClient.Builder().connectTimeout(0, TimeUnit.SECONDS)
                        .readTimeout(0, TimeUnit.SECONDS)
                        .writeTimeout(0, TimeUnit.SECONDS)
                        .build())
                .newEventSource(request, new EventSourceListener() {
                    @Override
                    public void onEvent(EventSource eventSource, String id, String type, String data) {
                        // Events are forwarded with their type and data; the SSE id is not passed
                        // on.
                        if (SubscribeManager.this.callback != null) {
                            SubscribeManager.this.callback.onEvent(type, data);
                        }
                    }

                    @Override
                    public void onFailure(EventSource eventSource, Throwable t, Response response) {
                        // A failure of a source that cancel() or a later subscribe has replaced is
                        // neither retried nor reported. While retryCount < 2, one
                        // retry runs after 3 s. The next failure resets the count and calls
                        // onError. A successful open does not reset the count.
                        if (retryEnabled && eventSource == SubscribeManager.this.eventSource) {
                            retryCount++;
                            if (retryCount < 2) {
                                // 执行重试逻辑
                                UiHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Checked again after the 3 s delay, so a cancel during
                                        // the wait stops the retry.
                                        if (!retryEnabled) {
                                            return;
                                        }
                                        // The retry uses the URL from ApiClient.resolveBaseUrl
                                        // plus a fixed subscribe path, together with the callback
                                        // given to the subscribe call that created this listener.
                                        getInstance().subscribe(ApiClient.resolveBaseUrl("") + "app-api/zw/async/subscribe", callback);
                                    }
                                }, 3000);
                            } else {
                                retryCount = 0; //重置重试次数
                                if (SubscribeManager.this.callback != null) {
                                    SubscribeManager.this.callback.onError(t);
                                }
                            }
                        }
                    }

                    @Override
                    public void onOpen(EventSource eventSource, Response response) {
                        if (SubscribeManager.this.callback != null) {
                            SubscribeManager.this.callback.onOpen();
                        }
                    }

                    @Override
                    public void onClosed(EventSource eventSource) {
                        // Cancelling on close disables retries and clears eventSource, so isActive
                        // is already false when onClosed reaches the callback.
                        cancel();
                        if (SubscribeManager.this.callback != null) {
                            SubscribeManager.this.callback.onClosed();
                        }
                    }
                });
    }

    /**
     * Repeat calls are harmless: with the source already null, they only set the flag again.
     */
    public void cancel() {
        retryEnabled = false;
        if (eventSource != null) {
            eventSource.cancel();
            eventSource = null;
        }
    }

    /**
     * True from subscribe until cancel or a close; a failed source that is still current also
     * counts as active.
     */
    public boolean isActive() {
        return eventSource != null;
    }


    /**
     * 订阅结果回调接口
     */
    public interface SubscribeCallback {
        /**
         * SSE打开
         */
        void onOpen();

        /**
         * SSE断开
         */
        void onClosed();

        /**
         * 异步任务订阅通知
         *
         * @param type eventType 通知类型
         * @param data 通知数据
         */
        void onEvent(String type, String data);

        /**
         * SSE失败
         */
        void onError(Throwable t);
    }
}
