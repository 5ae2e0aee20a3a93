/*
 * Builds the intent for the named screen, launches it under Robolectric and prints what it shows
 * to standard output. The member service runs for the whole launch and is stopped in finally, even
 * when the launch throws.
 */
package com.evdazo.f3.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.evdazo.f3.android.corea.personalcentre.mc.McNetController;
import com.evdazo.f3.android.corea.ui.WebUI;
import com.evdazo.f3.ec690069.android.R;

import memberservice.MemberService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: opens a screen of the app under Robolectric, its host here, as Android does from an
 * intent, against the member-service stand-in, and prints what the screen shows. Not a test: the
 * normal test run leaves it out. Run it with
 * mvn -q test -Dtest=Start -Dactivity=MemberShipCartManualInfoUI -Dcard_set_id=1
 * (or -Dactivity=MemberShipCartShopsUI -Dmember_id=1, or -Dactivity=WebUI -Dcard_set_id=1 -Dtype=0
 * for the card detail page that McNetController.viewCardDetail opens).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		MemberService service = MemberService.start();
		try {
			String name = System.getProperty("activity", "MemberShipCartManualInfoUI");
			Intent intent;
			// For WebUI, the intent comes from McNetController.viewCardDetail itself and is read
			// back from the application's started-activity queue, so the printed URL is the one
			// the app builds.
			if (name.endsWith("WebUI")) {
				McNetController.viewCardDetail(RuntimeEnvironment.getApplication(),
						System.getProperty("card_set_id"), Integer.getInteger("type", 0));
				intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			} else {
				// A bare name is taken as a class in McNetController's package, so
				// MemberShipCartShopsUI becomes that package plus ".MemberShipCartShopsUI". A name
				// containing a dot is used as a full class name.
				intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name.contains(".")
						? name : McNetController.class.getPackage().getName() + "." + name);
				// Only extras given as system properties are added; the screen gets no value for
				// the others.
				for (String extra : new String[] { "card_set_id", "member_id" }) {
					if (System.getProperty(extra) != null) {
						intent.putExtra(extra, System.getProperty(extra));
					}
				}
			}
			// setup() drives the activity through create, start and resume, so anything its
			// onCreate sends has already been posted before the looper is drained.
			Activity activity = Robolectric.buildActivity(
					Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
					.setup().get();
			if (activity instanceof WebUI) {
				// WebUI passes the bare WebView to setContentView, so it is the first child of the
				// content frame.
				WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
				System.out.println("title: " + activity.getTitle());
				System.out.println("loaded: " + shadowOf(webView).getLastLoadedUrl());
				return;
			}
			// The wait ends at the first toast, which the screens show once an answer has been
			// handled, or after five seconds. Either way the text is printed afterwards.
			MainLooper.idleUntil(() -> ShadowToast.shownToastCount() > 0);
			System.out.println("info_tv: " + ((TextView) activity.findViewById(R.id.info_tv)).getText());
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		} finally {
			service.stop();
		}
	}
}
