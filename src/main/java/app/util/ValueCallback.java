/*
 * Single-method callback; ApkDownloader passes download percent through it.
 */
package app.util;

// Java层的回调接口
public interface ValueCallback<T> {
    void onResult(T result);
}
