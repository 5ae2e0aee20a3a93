/*
 * Shows short toasts, either from a string resource through the global App.CONTEXT or from text
 * with a given context.
 */
package com.evdazo.f3.android.util;

import android.content.Context;
import android.widget.Toast;

import com.evdazo.f3.android.corea.manager.App;

public class EasyToast {

	/**
	 * App.onCreate must have run first, because App.CONTEXT is null until then.
	 */
	public static void showShort(int resId) {
		Toast.makeText(App.CONTEXT, resId, Toast.LENGTH_SHORT).show();
	}

	public static void showShort(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
