package app.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程 Handler
 */
public class UiHandler {

    /**
     * One Handler on the main looper, shared by every caller.
     */
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Runs the task on the main thread after delayMillis, whatever thread this is called from.
     */
    public static boolean postDelayed(Runnable runnable, long delayMillis) {
        return HANDLER.postDelayed(runnable, delayMillis);
    }
}
