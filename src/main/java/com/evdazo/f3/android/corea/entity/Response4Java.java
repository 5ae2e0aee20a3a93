/*
 * Holds one server answer as Gson fills it: a success flag, a message and a payload of the
 * caller's type.
 */
package com.evdazo.f3.android.corea.entity;

public class Response4Java<T> {
	private boolean success;
	private String message;
	private T data;

	public boolean success() {
		return success;
	}

	public String getMessage() {
		return message;
	}

	public T getData() {
		return data;
	}
}
