/*
 * Opens the member-card screens under Robolectric against a member service started for each test,
 * and checks what they show and toast. The cases covered are the card set explanation, an unknown
 * card set, a failure with no network, the store count, cancellation on destroy and the card
 * detail web page.
 */
package com.evdazo.f3.android.corea.personalcentre.mc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.evdazo.f3.android.MainLooper;
import com.evdazo.f3.android.corea.ui.WebUI;
import com.evdazo.f3.ec690069.android.R;

import memberservice.MemberService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	private MemberService service;

	@Before
	public void setUp() throws Exception {
		service = MemberService.start();
	}

	@After
	public void tearDown() throws Exception {
		service.stop();
	}

	/**
	 * Sends one extra, runs the screen through setup so its request starts, then drains the main
	 * looper until the first toast or five seconds, so the answer is handled before the asserts.
	 */
	private static <T extends Activity> ActivityController<T> open(Class<T> screen, String extra, String value)
			throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(extra, value);
		ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
		MainLooper.idleUntil(() -> ShadowToast.shownToastCount() > 0);
		return controller;
	}

	private static String infoText(Activity activity) {
		return ((TextView) activity.findViewById(R.id.info_tv)).getText().toString();
	}

	@Test
	public void manualShowsTheCardSetsExplanation() throws Exception {
		Activity screen = open(MemberShipCartManualInfoUI.class, "card_set_id", "2").get();

		// Both the explanation text and the success toast come from the service's answer for card
		// set 2.
		assertEquals("银卡会员在滨江店消费享九五折。", infoText(screen));
		assertEquals("获取成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void manualOfAnUnknownCardSetToastsTheRefusal() throws Exception {
		Activity screen = open(MemberShipCartManualInfoUI.class, "card_set_id", "99").get();

		// An unknown card set leaves the text empty and toasts the message the service sent with
		// its refusal.
		assertEquals("", infoText(screen));
		assertEquals("会员卡不存在", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void failedRequestWithoutNetworkToastsFailedNetwork() throws Exception {
		// Stopping the service makes the request fail, and clearing the active network makes
		// NetUtils report none. The toast is then the app's own failed-network string.
		service.stop();
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

		Activity screen = open(MemberShipCartManualInfoUI.class, "card_set_id", "1").get();

		assertEquals("", infoText(screen));
		assertEquals(screen.getString(R.string.global_failed_network), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shopsShowsTheNumberOfStoresOfTheCardSet() throws Exception {
		Activity screen = open(MemberShipCartShopsUI.class, "member_id", "1").get();

		// The shown count is the total the service reports for member 1.
		assertEquals("店铺数量为:3", infoText(screen));
	}

	@Test
	public void destroyingTheScreenCancelsItsRequest() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberShipCartShopsUI.class)
				.putExtra("member_id", "1");
		ActivityController<MemberShipCartShopsUI> controller;
		synchronized (service) { // the stand-in answers nothing while its monitor is held
			controller = Robolectric.buildActivity(MemberShipCartShopsUI.class, intent).setup();
			// Destroying the screen before the service can answer must cancel its request, so an
			// answer that comes later reaches nothing.
			controller.pause().stop().destroy();
		}
		// The condition is never true, so the looper is drained for the full five seconds, giving
		// any late answer time to arrive.
		MainLooper.idleUntil(() -> false);

		// No toast and an empty text mean the answer was dropped, as it is when its delivery has
		// been cancelled.
		assertNull(ShadowToast.getTextOfLatestToast());
		assertEquals("", infoText(controller.get()));
	}

	@Test
	public void cardDetailOpensTheExplanationPageInTheWebScreen() {
		// viewCardDetail only starts an intent. Robolectric records it instead of launching it, so
		// the test builds WebUI from the recorded intent.
		McNetController.viewCardDetail(RuntimeEnvironment.getApplication(), "1", 2);

		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Activity web = Robolectric.buildActivity(WebUI.class, started).setup().get();
		WebView webView = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("会员卡说明", web.getTitle());
		// The loaded page carries the card set id, ecid 690069 and the type passed in (2) as query
		// parameters.
		assertEquals("http://wap.memberservice.example/wx/mc_weixin!memberExplain.action"
				+ "?cardSetId=1&ecid=690069&type=2", shadowOf(webView).getLastLoadedUrl());
	}
}
