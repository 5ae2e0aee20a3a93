/*
 * Requests the first page of shops for a member and shows only the total shop count as text,
 * reusing the manual screen's layout and its info_tv view. The member id comes from the
 * "member_id" intent extra and is passed to McNetController.getShops with this screen as tag.
 * onDestroy cancels any request still pending under that tag.
 */
package com.evdazo.f3.android.corea.personalcentre.mc;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.evdazo.f3.android.corea.entity.Response4Java;
import com.evdazo.f3.android.corea.manager.HttpManager;
import com.evdazo.f3.android.corea.personalcentre.mc.bean.ShopBean;
import com.evdazo.f3.android.corea.ui.UI;
import com.evdazo.f3.android.util.EasyToast;
import com.evdazo.f3.android.util.LogManager;
import com.evdazo.f3.android.util.NetUtils;
import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.ec690069.android.R;

public class MemberShipCartShopsUI extends UI {

	private PreferencesManager mPreferencesManager;
	private TextView mInfoTv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// This reuses the manual screen's layout; only its info_tv view is used here.
		setContentView(R.layout.framework_usercentre_membership_manual);
		super.onCreate(savedInstanceState);
		mPreferencesManager = new PreferencesManager(this);
		mInfoTv = findViewById(R.id.info_tv);
		getShopsFromServer();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		McNetController.destroyAllTask(this);
	}

	/**
	 * Only delegates to the base class; this screen handles no clicks of its own.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	private String getMemberId() {
		return getIntent().getStringExtra("member_id");
	}

	private void getShopsFromServer() {
		McNetController.getShops(getMemberId(), mGetShopsCallback, this);
	}

	private HttpManager.ResultCallback<Response4Java<ShopBean>> mGetShopsCallback = new HttpManager.ResultCallback<Response4Java<ShopBean>>() {

		@Override
		public void onError(Request request, Exception e) {
			// The toast shows the generic network string when offline, otherwise the exception
			// text.
			if (!NetUtils.isNetworkAvailable(MemberShipCartShopsUI.this)) {
				EasyToast.showShort(R.string.global_failed_network);
			} else {
				LogManager.d("UI--->getShopsFromServer error: " + e);
				EasyToast.showShort(MemberShipCartShopsUI.this, e.toString());
			}
		}

		@Override
		public void onResponse(Response4Java<ShopBean> response) {
			// The server message is toasted before the success check, so it also appears on
			// failure.
			EasyToast.showShort(MemberShipCartShopsUI.this,
					response.getMessage());
			if (response.success()) {
				// Only the total count from the ShopBean is used, not the list. A totalCount of 3
				// shows "店铺数量为:3".
				int count = response.getData().getTotalCount();
				mInfoTv.setText("店铺数量为:" + Integer.toString(count));
				LogManager.d("UI--->getShopsFromServer success.");
			} else {
				LogManager.d("UI--->getShopsFromServer fail");
			}
		}
	};
}
