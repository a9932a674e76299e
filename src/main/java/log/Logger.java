/*
 * Forwards to android.util.Log after running the message through String.valueOf. The one-argument
 * log uses the fixed tag "Logger" and every other method takes the caller's tag; the level depends
 * only on which method is called, so log, d, debug and print give the same output.
 */
package log;

import android.util.Log;

/**
 * Static logging over android.util.Log. log, d, debug and print write at debug level, info at
 * info level. A null message is written as "null".
 */
public class Logger {

    private static final String DEFAULT_TAG = "Logger";

    public static void log(String msg) {
        Log.d(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void print(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
