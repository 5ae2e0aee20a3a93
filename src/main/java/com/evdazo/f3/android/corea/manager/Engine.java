/*
 * Device and navigation helpers: reading the phone's device id, and opening a URL with a title in
 * the in-app web screen.
 */
package com.evdazo.f3.android.corea.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.evdazo.f3.android.corea.ui.WebUI;

public class Engine {

	/**
	 * Gives "" instead of null both when there is no id and when the app may not read it
	 * (SecurityException), so callers can store or compare the result without a null check.
	 */
	public static String getIMEI(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			String deviceId = tm.getDeviceId();
			return deviceId == null ? "" : deviceId;
		} catch (SecurityException e) {
			return "";
		}
	}

	public static void viewUrl(Context context, String url, String title) {
		Intent intent = new Intent(context, WebUI.class);
		intent.putExtra(WebUI.EXTRA_URL, url);
		intent.putExtra(WebUI.EXTRA_TITLE, title);
		// An Activity starts the screen in its own task; any other context, such as the
		// Application, needs FLAG_ACTIVITY_NEW_TASK or startActivity fails.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
