/*
 * Calls McNetController's requests against a member service started fresh for each test, through
 * the real HttpManager and Gson parsing, and checks the parsed answers. Every call gets an Answer
 * callback. Its await drains the main looper through MainLooper until onResponse or onError has
 * run, and rethrows any error. data() also asserts success and returns the payload as an object.
 * Each request is tagged with the test instance.
 */
package com.evdazo.f3.android.corea.personalcentre.mc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.evdazo.f3.android.MainLooper;
import com.evdazo.f3.android.corea.entity.Response4Java;
import com.evdazo.f3.android.corea.manager.HttpManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.squareup.okhttp.Request;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import memberservice.MemberService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class McNetControllerTest {
	/**
	 * Base of the service's interface addresses, used only for the hand-made forged request below.
	 */
	private static final String API = "https://api.memberservice.example/app/";
	private MemberService service;

	/** A callback as the app writes them; await() runs the main looper until it has been called. */
	private static class Answer extends HttpManager.ResultCallback<Response4Java<JsonElement>> {
		private Response4Java<JsonElement> response;
		private Exception error;

		@Override
		public void onError(Request request, Exception e) {
			error = e;
		}

		@Override
		public void onResponse(Response4Java<JsonElement> response) {
			this.response = response;
		}

		Response4Java<JsonElement> await() throws Exception {
			MainLooper.idleUntil(() -> response != null || error != null);
			if (error != null) {
				// Rethrowing makes a network or HTTP failure fail the test with its own exception
				// instead of a null answer.
				throw error;
			}
			return response;
		}

		JsonObject data() throws Exception {
			Response4Java<JsonElement> answer = await();
			// The server's message becomes the assertion text, so a refused call shows the reason.
			assertTrue(answer.getMessage(), answer.success());
			return answer.getData().getAsJsonObject();
		}
	}

	@Before
	public void setUp() throws Exception {
		service = MemberService.start();
	}

	@After
	public void tearDown() throws Exception {
		service.stop();
	}

	private String sendCaptcha(String phone) throws Exception {
		Answer sent = new Answer();
		McNetController.getCaptcha(phone, sent, this, 4);
		assertTrue(sent.await().success());
		// The captcha is read back from what the service recorded as sent to that phone.
		return service.sms(phone);
	}

	@Test
	public void joinTheCardWithTheCaptchaSentToThePhone() throws Exception {
		Answer init = new Answer();
		McNetController.getInitData("u1", init, this);
		assertTrue(init.data().get("isMember").getAsBoolean());
		String captcha = sendCaptcha("13900000001");

		Answer wrong = new Answer();
		// The wrong captcha is tried first, so the later success shows that a failed attempt does
		// not use up the captcha.
		McNetController.getCard("1", "", "13900000001", "wrong", wrong, this);
		assertFalse(wrong.await().success());
		Answer card = new Answer();
		McNetController.getCard("1", "", "13900000001", captcha, card, this);
		Response4Java<JsonElement> joined = card.await();
		assertTrue(joined.success());

		Answer profile = new Answer();
		// The join answer's payload is a plain string. It is used as the member id for the profile
		// lookup, which then shows the joined phone.
		McNetController.getProfile("", joined.getData().getAsString(), profile, this);
		assertEquals("13900000001", profile.data().get("phone").getAsString());
	}

	@Test
	public void profileIsSavedWithTheCaptchaOfTheNewMobile() throws Exception {
		String captcha = sendCaptcha("13900000002");

		Answer otherPhone = new Answer();
		// The captcha was sent to ...002, so submitting it with ...003 is refused: a captcha only
		// works for the phone it was sent to.
		McNetController.submitProfile("王五", "常客", "13900000003", captcha, "m1", otherPhone, this);
		assertFalse(otherPhone.await().success());
		Answer saved = new Answer();
		McNetController.submitProfile("王五", "常客", "13900000002", captcha, "m1", saved, this);
		assertEquals("13900000002", saved.data().get("phone").getAsString());
		Answer renamed = new Answer();
		// Only the name changes: the profile read afterwards has the new name but still the remark
		// saved by submitProfile.
		McNetController.saveUserName("赵六", "m1", renamed, this);
		renamed.await();

		Answer profile = new Answer();
		McNetController.getProfile("u1", "m1", profile, this);
		JsonObject member = profile.data();
		assertEquals("赵六", member.get("name").getAsString());
		assertEquals("常客", member.get("remark").getAsString());
	}

	@Test
	public void balanceAndRecordsOfTheMember() throws Exception {
		Answer balance = new Answer();
		McNetController.getMineBalance("m1", balance, this);
		assertEquals(250.5, balance.data().get("balance").getAsDouble(), 0);
		Answer paid = new Answer();
		McNetController.getOrderHistory(1, "m1", "1", paid, this);
		assertEquals(2, paid.data().get("totalCount").getAsInt());
		Answer points = new Answer();
		McNetController.getPointHistory(1, "m1", points, this);
		assertEquals(2, points.data().getAsJsonArray("list").size());
		Answer experience = new Answer();
		McNetController.getExperienceHistory(2, "m1", experience, this);
		assertEquals(0, experience.data().getAsJsonArray("list").size());
		Answer detail = new Answer();
		McNetController.getBalanceOrderDetail("m1", "r2", detail, this);
		assertEquals(200, detail.data().get("money").getAsInt());

		Answer waiting = new Answer();
		McNetController.getNoHanderOrder("u1", waiting, this);
		// This payload is an array rather than an object, so await() is used, since data() would
		// read it as an object.
		JsonElement orders = waiting.await().getData();
		assertEquals(1, orders.getAsJsonArray().size());
		assertEquals("s1", orders.getAsJsonArray().get(0).getAsJsonObject().get("storeId").getAsString());
	}

	@Test
	public void rechargeMakesAnUnpaidOrderThatShowsInTheHistory() throws Exception {
		Answer offers = new Answer();
		McNetController.getInitRechargeData(offers, this);
		// As with the pending orders, the payload is an array, so await() is used and success is
		// not asserted.
		assertEquals(2, offers.await().getData().getAsJsonArray().size());
		Answer unknown = new Answer();
		// An unknown offer id is refused instead of creating an order.
		McNetController.submitRechargeOrder("nope", "m1", unknown, this);
		assertFalse(unknown.await().success());

		Answer submitted = new Answer();
		McNetController.submitRechargeOrder("p2", "m1", submitted, this);
		String orderId = submitted.data().get("id").getAsString();
		Answer unpaid = new Answer();
		McNetController.getOrderHistory(1, "m1", "0", unpaid, this);
		// The newly submitted unpaid order is expected among the two counted here.
		assertEquals(2, unpaid.data().get("totalCount").getAsInt());

		// createAliPayUrl only builds an address. Opening it with a plain URL stream, outside
		// HttpManager, shows that the service knows the order as unpaid (payFlag "0").
		try (InputStream page = new URL(McNetController.createAliPayUrl(orderId)).openStream()) {
			// The \A delimiter makes Scanner return the whole stream as one token.
			String answer = new Scanner(page, "UTF-8").useDelimiter("\\A").next();
			assertTrue(answer, answer.contains("\"id\":\"" + orderId + "\"") && answer.contains("\"payFlag\":\"0\""));
		}
	}

	@Test
	public void rightsOfTheLevelThatTheMembersExperienceReaches() throws Exception {
		Answer levels = new Answer();
		McNetController.getExperienceLever("1", levels, this);
		assertEquals(3, levels.data().get("totalCount").getAsInt());
		Answer grades = new Answer();
		McNetController.getGradeRights(grades, this);
		assertEquals(3, grades.await().getData().getAsJsonArray().size());

		Answer rights = new Answer();
		McNetController.getModuleRights("u1", rights, this);
		JsonObject reached = rights.data();
		// The level u1's experience reaches is l2, and its rights come back as a JSON array of
		// names.
		assertEquals("l2", reached.getAsJsonObject("level").get("id").getAsString());
		assertEquals("[\"消费积分\",\"九五折\"]", reached.get("rights").toString());
	}

	@Test
	public void purchaseWithBalanceIsSignedAndAWrongSignatureRefused() throws Exception {
		Answer init = new Answer();
		McNetController.getPurchaseBalanceInfo("u1", 1, init, this);
		assertEquals(120, init.data().get("point").getAsInt());
		Answer config = new Answer();
		McNetController.getPurchaseBalanceInfoNew("u1", "300", 1, config, this);
		assertFalse(config.data().get("enough").getAsBoolean());

		Answer forged = new Answer();
		// Posting straight through HttpManager with a fixed signature string skips
		// McNetController's signing, so the refusal shows that the service checks the signature.
		HttpManager.postAsync(API + "mc_purchase_use!getPayConfig", "{\"client\":\"android\",\"ecid\":\"690069\","
				+ "\"userId\":\"u1\",\"shouldPayMoney\":\"1\",\"signature\":\"0123456789abcdef0123456789abcdef\"}",
				forged, this);
		assertFalse(forged.await().success());
	}

	@Test
	public void encryptedCallsPostWholeRsaBlocks() throws Exception {
		Answer password = new Answer();
		// The service reports how many RSA blocks the encrypted body had. With the 1024-bit key
		// seen below, 2 means the body was over 117 bytes and RSAUtils split it.
		McNetController.savePayPwd("u1", "123456", "123456", "1234", password, this);
		assertEquals(2, password.data().get("blocks").getAsInt());
		Answer pay = new Answer();
		McNetController.payOfflineConsumeOrder("m1", "c1", "123456", "会员卡", "7", pay, this);
		assertEquals(2, pay.data().get("blocks").getAsInt());

		// One short value fits a single block, and a 1024-bit key gives 128 bytes of ciphertext,
		// so the Base64 text decodes to exactly 128 bytes.
		assertEquals(128, Base64.decode(McNetController.rsaEncodeByPubKeyBase64("123456"), Base64.DEFAULT).length);
	}
}
