/*
 * Shows one full-screen WebView, titled and loaded from the intent extras that Engine.viewUrl
 * sets.
 */
package com.evdazo.f3.android.corea.ui;

import android.os.Bundle;
import android.webkit.WebView;

public class WebUI extends UI {
	/**
	 * Keys shared with Engine.viewUrl; changing only one side loses the URL or the title.
	 */
	public static final String EXTRA_URL = "url";
	public static final String EXTRA_TITLE = "title";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		setTitle(getIntent().getStringExtra(EXTRA_TITLE));
		webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
	}
}
