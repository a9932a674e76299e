package com.hb.common.net;

/**
 * The same {code, msg, data} envelope as Results, read by hand with Gson from raw OkHttp
 * responses (uploads) and by LoginAwareObserver to check the code.
 *
 * @param <T> type of data
 */
public class NormalResults<T> extends Results<T> {
}
