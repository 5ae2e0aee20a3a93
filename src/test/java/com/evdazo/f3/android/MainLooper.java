/*
 * Polls a condition while draining Robolectric's main looper, because HttpManager posts every
 * callback there.
 */
package com.evdazo.f3.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/** Runs Robolectric's paused main looper until the answer of a request has been handled. */
public class MainLooper {

	public static void idleUntil(Callable<Boolean> done) throws Exception {
		// Checks every 20 ms and gives up silently after five seconds. A timeout is not reported,
		// so the caller's own asserts must catch it.
		for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.call()) {
				return;
			}
		}
	}
}
