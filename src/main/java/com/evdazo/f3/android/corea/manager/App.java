/*
 * Stores the running Application in a static field when it starts, so code without a Context can
 * still reach one.
 */
package com.evdazo.f3.android.corea.manager;

import android.app.Application;
import android.content.Context;

public class App extends Application {
	public static Context CONTEXT;

	@Override
	public void onCreate() {
		super.onCreate();
		CONTEXT = this;
	}
}
