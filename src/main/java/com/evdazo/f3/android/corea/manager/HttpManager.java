/*
 * Posts JSON or raw bytes asynchronously through one shared OkHttp client and returns the outcome
 * on the main thread. postAsync builds the body and post enqueues the call. Both the failure path
 * and the response path end in deliver, which posts a Runnable to the main-thread handler using
 * the request's tag as its token. cancelTag uses that same tag to cancel the calls and remove
 * deliveries still queued, and deliver checks isCanceled again when it runs. Because of these two
 * checks, a cancelled call never reaches its callback.
 */
package com.evdazo.f3.android.corea.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.Gson;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class HttpManager {
	private static final MediaType JSON = MediaType
			.parse("application/json; charset=utf-8");
	private static final MediaType STREAM = MediaType
			.parse("application/octet-stream");
	private static final OkHttpClient sClient = new OkHttpClient();
	private static final Handler sMainHandler = new Handler(
			Looper.getMainLooper());
	private static final Gson sGson = new Gson();

	/**
	 * T is read from the subclass's type argument, and the answer is parsed into it. Both methods
	 * are called on the main thread.
	 */
	public static abstract class ResultCallback<T> {
		/**
		 * Read once, when the callback is constructed. It only works if the concrete subclass
		 * fixes T, for example new ResultCallback<Response4Java<X>>() { ... }. For a raw subclass
		 * getGenericSuperclass returns a plain Class, and the cast throws ClassCastException.
		 */
		final Type mType = ((ParameterizedType) getClass()
				.getGenericSuperclass()).getActualTypeArguments()[0];

		public abstract void onError(Request request, Exception e);

		public abstract void onResponse(T response);
	}

	public static void postAsync(String url, String json,
			ResultCallback callback, Object tag) {
		post(url, RequestBody.create(JSON, json), callback, tag);
	}

	public static void postAsync(String url, byte[] data,
			ResultCallback callback, Object tag) {
		post(url, RequestBody.create(STREAM, data), callback, tag);
	}

	/** Cancels the requests of that tag, and drops their answers not yet delivered. */
	public static void cancelTag(Object tag) {
		sClient.cancel(tag);
		sMainHandler.removeCallbacksAndMessages(tag);
	}

	private static void post(String url, RequestBody body,
			final ResultCallback callback, Object tag) {
		final Request request = new Request.Builder().url(url).post(body)
				.tag(tag).build();
		final Call call = sClient.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Request failed, IOException e) {
				deliver(call, callback, request, e, null);
			}

			@Override
			public void onResponse(Response response) {
				try {
					// The body is read before the status is checked, so the stream is consumed
					// either way. A non-2xx status becomes an IOException passed to onError; a
					// 500, for example, reports "HTTP 500".
					String body = response.body().string();
					if (!response.isSuccessful()) {
						throw new IOException("HTTP " + response.code());
					}
					// Gson parses into the captured type, so a generic such as
					// Response4Java<JsonElement> keeps its type argument. A JSON parse error lands
					// in the catch below and is delivered as an error.
					Object result = sGson.fromJson(body, callback.mType);
					deliver(call, callback, request, null, result);
				} catch (Exception e) {
					deliver(call, callback, request, e, null);
				}
			}
		});
	}

	@SuppressWarnings("unchecked")
	private static void deliver(final Call call, final ResultCallback callback,
			final Request request, final Exception error, final Object result) {
		// The request's tag is passed as the message token, at the current uptime so the Runnable
		// runs as soon as possible. This token is what lets cancelTag drop the delivery with
		// removeCallbacksAndMessages(tag).
		sMainHandler.postAtTime(new Runnable() {
			@Override
			public void run() {
				// Drops an answer whose call was cancelled after the answer arrived but before
				// this ran. A null callback is allowed, and then the result is discarded.
				if (call.isCanceled() || callback == null) {
					return;
				}
				if (error != null) {
					callback.onError(request, error);
				} else {
					callback.onResponse(result);
				}
			}
		}, request.tag(), SystemClock.uptimeMillis());
	}
}
