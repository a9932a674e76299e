/*
 * Wraps a click listener so that it fires at most once per 800 ms window and drops clicks in
 * between.
 */
package app.util;

import android.view.View;

public class ThrottleClickListener implements View.OnClickListener {

    /**
     * Starts at 0, so the first click always passes. It is set after the wrapped listener returns,
     * so a handler finishing at time t blocks clicks until t+800.
     */
    public long lastClickTime = 0;
    public long intervalMs = 800; // 防抖间隔 (毫秒)
    public View.OnClickListener listener;

    /**
     * 构造方法
     *
     * @param listener 原始点击事件监听器
     */
    public ThrottleClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // 判断当前时间与上次点击时间的差值
        if (System.currentTimeMillis() - lastClickTime >= intervalMs) {
            // 调用原始点击事件监听器
            listener.onClick(view);
            // 更新上次点击时间
            lastClickTime = System.currentTimeMillis();
        }
    }
}
