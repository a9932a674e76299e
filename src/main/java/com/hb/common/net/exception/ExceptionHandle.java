package com.hb.common.net.exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * Turns a request failure into a ResponseThrowable with a code and a message, which the
 * observers in app.net pass to showError. An HTTP error keeps its status as the code; the other
 * kinds get one of the codes below, chosen not to clash with the server's own codes.
 */
public class ExceptionHandle {

	/**
	 * 未知错误
	 */
	public static final int UNKNOWN = 1000;
	/**
	 * 解析错误
	 */
	public static final int PARSE_ERROR = 1001;
	/**
	 * 网络错误
	 */
	public static final int NETWORK_ERROR = 1002;
	/**
	 * 证书错误
	 */
	public static final int SSL_ERROR = 1005;
	/**
	 * 连接超时
	 */
	public static final int TIMEOUT_ERROR = 1006;

	public static ResponseThrowable handleException(Throwable e) {
		ResponseThrowable ex;
		if (e instanceof HttpException) {
			HttpException httpException = (HttpException) e;
			ex = new ResponseThrowable(e, httpException.code());
			ex.message = "网络错误(" + httpException.code() + ")";
		} else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
			ex = new ResponseThrowable(e, PARSE_ERROR);
			ex.message = "解析错误";
		} else if (e instanceof SSLException) {
			ex = new ResponseThrowable(e, SSL_ERROR);
			ex.message = "证书验证失败";
		} else if (e instanceof SocketTimeoutException || e instanceof InterruptedIOException) {
			// SocketTimeoutException is an InterruptedIOException; both mean the call timed out.
			ex = new ResponseThrowable(e, TIMEOUT_ERROR);
			ex.message = "连接超时";
		} else if (e instanceof ConnectException || e instanceof UnknownHostException) {
			ex = new ResponseThrowable(e, NETWORK_ERROR);
			ex.message = "连接失败";
		} else {
			ex = new ResponseThrowable(e, UNKNOWN);
			ex.message = e != null && e.getMessage() != null ? e.getMessage() : "未知错误";
		}
		return ex;
	}

	/**
	 * A failure with the code and message to show.
	 */
	public static class ResponseThrowable extends Exception {

		public int code;

		public String message;

		public ResponseThrowable(Throwable throwable, int code) {
			super(throwable);
			this.code = code;
		}
	}
}
