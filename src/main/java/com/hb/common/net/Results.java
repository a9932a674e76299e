package com.hb.common.net;

/**
 * The server's response envelope {code, msg, data}. Code 0 or 200 means success.
 *
 * @param <T> type of data
 */
public class Results<T> {

	private int code;

	private String msg;

	private T data;

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public T getData() {
		return data;
	}
}
