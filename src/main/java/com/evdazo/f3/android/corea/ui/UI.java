/*
 * Base activity that is its own click listener; clicks do nothing unless a subclass overrides
 * onClick.
 */
package com.evdazo.f3.android.corea.ui;

import android.app.Activity;
import android.view.View;

public class UI extends Activity implements View.OnClickListener {

	@Override
	public void onClick(View v) {
	}
}
