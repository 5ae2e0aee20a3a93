/*
 * Checks the static state kept in Constants: how server addresses are resolved from stored
 * settings or ClientConfig, how InitValue copies settings into its fields and keeps defaults for
 * unusable values, how update flags are keyed, and how interface addresses are built on the module
 * server. Constants keeps its fields across tests in one run, so setUp clears the two resolved
 * servers before each test.
 */
package com.evdazo.f3.android.corea.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import com.evdazo.f3.android.corea.personalcentre.mc.MemberShipCartManualInfoUI;
import com.evdazo.f3.android.corea.personalcentre.mc.MemberShipCartShopsUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConstantsTest {
	private Context context;
	private SharedPreferences preferences;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		// Servers are resolved once and cached in these fields. Without this reset, an address
		// left by an earlier test would be returned and the preferences written here ignored.
		Constants.MAIN_INTERFACE_SERVER = "";
		Constants.MODULE_INTERFACE_SERVER = "";
	}

	@Test
	public void storedServerGetsHttpAndIsResolvedOnce() {
		preferences.edit().putString("central_server", "central.test.example")
				.putString("http_main_server", "http://module.test.example:8080").commit();

		assertEquals("http://central.test.example", Constants.getCentralInterfaceServer(context));
		assertEquals("http://module.test.example:8080", Constants.getModuleInterfaceServer(context));

		// The new stored value is ignored: the first resolved address is kept until the field is
		// reset.
		preferences.edit().putString("central_server", "other.test.example").commit();
		assertEquals("http://central.test.example", Constants.getCentralInterfaceServer(context));
	}

	@Test
	public void serversFallBackToClientConfig() {
		// With no servers stored, both addresses come from ClientConfig.
		assertEquals(ClientConfig.Global_ServerDomain, Constants.getCentralInterfaceServer(context));
		assertEquals(ClientConfig.ModuleServer, Constants.getModuleInterfaceServer(context));
	}

	@Test
	public void initValueLoadsStoredSettings() {
		// Robolectric's TelephonyManager shadow supplies the device id, so the test can check that
		// InitValue copies it into Constants.imei.
		shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
				.setDeviceId("860000000000001");
		preferences.edit().putString("user_id", "u1").putString("user_password", "secret")
				.putString("udp_main_server", "udp.test.example").putInt("udp_main_server_port", 9000)
				.putString("reg_toicp_cmcc", "1065001").putString("reg_toicp_unicom", "1069002")
				.putString("reg_toicp_telecom", "1069003").commit();

		// InitValue also resolves the module server. No http_main_server is stored here, so it
		// ends on ClientConfig.ModuleServer, which the last assert checks.
		Constants.InitValue(context);

		assertEquals("u1", Constants.userId);
		assertEquals("secret", Constants.password);
		assertEquals("860000000000001", Constants.imei);
		assertEquals("udp.test.example", Constants.TT_UDP_SERVER);
		assertEquals(9000, Constants.TT_UDP_PORT);
		assertEquals("1065001", Constants.REGIST_SEND_MESSAGE_PHONENUM_CMCC);
		assertEquals("1069002", Constants.REGIST_SEND_MESSAGE_PHONENUM_UNICOM);
		// The telecom value lands in the field named NOTCMCC.
		assertEquals("1069003", Constants.REGIST_SEND_MESSAGE_PHONENUM_NOTCMCC);
		assertEquals(ClientConfig.ModuleServer, Constants.MODULE_INTERFACE_SERVER);
	}

	@Test
	public void initValueKeepsDefaultsWhenNothingUsableIsStored() {
		// Defaults are set by hand first, so the asserts show whether InitValue overwrote them.
		Constants.TT_UDP_SERVER = "";
		Constants.TT_UDP_PORT = 8080;
		Constants.REGIST_SEND_MESSAGE_PHONENUM_CMCC = "106500000000000000";
		// A stored port of 0 leaves the preset 8080 in place. The stored cmcc value also leaves
		// the preset longer number in place, and with no udp server stored the field stays "".
		preferences.edit().putInt("udp_main_server_port", 0).putString("reg_toicp_cmcc", "1065001")
				.commit();

		Constants.InitValue(context);

		assertEquals("", Constants.TT_UDP_SERVER);
		assertEquals(8080, Constants.TT_UDP_PORT);
		assertEquals("106500000000000000", Constants.REGIST_SEND_MESSAGE_PHONENUM_CMCC);
	}

	@Test
	public void updateFlagsAreKeptPerActivityClassAndModuleType() {
		// get() without setup creates the activity objects without running their lifecycle, which
		// is enough for them to serve as flag keys.
		Activity manual = Robolectric.buildActivity(MemberShipCartManualInfoUI.class).get();
		Activity shops = Robolectric.buildActivity(MemberShipCartShopsUI.class).get();

		// Flags are keyed by activity class and by module type as text. Type 12 and "12" hit the
		// same flag, "012" does not, and the same type on another screen class is a separate flag.
		Constants.setUpdateStats(manual, 12);

		assertTrue(Constants.hasUpdate(manual, "12"));
		assertTrue(Constants.hasUpdate(manual, 12));
		assertFalse(Constants.hasUpdate(manual, "012"));
		assertFalse(Constants.hasUpdate(shops, 12));
		Constants.setUpdateStats(shops, "7");
		assertTrue(Constants.hasUpdate(shops, 7));
	}

	@Test
	public void interfaceAddressesAreBuiltOnTheModuleServer() {
		// Module type 7 is appended as the ModuleType query parameter after the server and the
		// path constant.
		assertEquals(ClientConfig.ModuleServer + "/Csa/sendmessage?ModuleType=7",
				Constants.GetCsaUrl(Constants.CSA_SEND_MESSAGE, 7));
		// These addresses equal ClientConfig.ModuleServer plus a path, regardless of what setUp
		// left in MODULE_INTERFACE_SERVER.
		assertEquals(ClientConfig.ModuleServer + "/FrameworkA/LoginAuthorize",
				Constants.USER_LOGIN_AUTHORIZE);
		assertEquals(ClientConfig.ModuleServer + "/newsa/GetCatagory", Constants.GET_NEWS_CATAGORY_PATH);
	}
}
