/*
 * Shows a membership card's explanation text. onCreate reads the card set id from the
 * "card_set_id" intent extra and requests it through McNetController.getManual with this screen as
 * tag. The callback writes the returned string into info_tv, and onDestroy cancels any pending
 * request by the same tag.
 */
package com.evdazo.f3.android.corea.personalcentre.mc;

import android.os.Bundle;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.evdazo.f3.android.corea.entity.Response4Java;
import com.evdazo.f3.android.corea.manager.HttpManager;
import com.evdazo.f3.android.corea.ui.UI;
import com.evdazo.f3.android.util.EasyToast;
import com.evdazo.f3.android.util.LogManager;
import com.evdazo.f3.android.util.NetUtils;
import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.ec690069.android.R;

public class MemberShipCartManualInfoUI extends UI {

	private PreferencesManager mPreferencesManager;
	private TextView mInfoTv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, and findViewById below needs the layout to be
		// in place.
		setContentView(R.layout.framework_usercentre_membership_manual);
		super.onCreate(savedInstanceState);
		mPreferencesManager = new PreferencesManager(this);
		mInfoTv = findViewById(R.id.info_tv);
		getManual();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		McNetController.destroyAllTask(this);
	}

	private String getCardSetId() {
		return getIntent().getStringExtra("card_set_id");
	}

	private void getManual() {
		McNetController.getManual(getCardSetId(), mGetManualCallback, this);
	}

	private HttpManager.ResultCallback<Response4Java<String>> mGetManualCallback = new HttpManager.ResultCallback<Response4Java<String>>() {

		@Override
		public void onError(Request request, Exception e) {
			// Connectivity is checked when the error arrives, so the generic network message
			// replaces the exception text only while offline.
			if (!NetUtils.isNetworkAvailable(MemberShipCartManualInfoUI.this)) {
				EasyToast.showShort(R.string.global_failed_network);
			} else {
				LogManager.d("UI--->getManual error: " + e);
				EasyToast.showShort(MemberShipCartManualInfoUI.this, e.toString());
			}
		}

		@Override
		public void onResponse(Response4Java<String> response) {
			// The server message is shown whether or not the request succeeded.
			EasyToast.showShort(MemberShipCartManualInfoUI.this,
					response.getMessage());
			if (response.success()) {
				mInfoTv.setText(response.getData());
				LogManager.d("UI--->getManual success.");
			} else {
				LogManager.d("UI--->getManual fail");
			}
		}
	};
}
