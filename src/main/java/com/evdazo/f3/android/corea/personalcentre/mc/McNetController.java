/*
 * Builds and sends the member-card requests for this app to a remote service. Almost every request
 * method fills a HashMap with the same fixed client and ecid entries plus its own fields, turns
 * the map into a JSON string with Gson, appends an endpoint path to HOST_ADDRESS and hands string,
 * callback and tag to HttpManager.postAsync. The tag lets a screen cancel all of its own pending
 * requests later through destroyAllTask. A few calls instead RSA-encrypt the JSON bytes with
 * PUBLIC_KEY and post the raw byte array, and getPurchaseBalanceInfoNew adds an MD5 signature
 * field. createAliPayUrl and viewCardDetail only build URLs and send no request themselves.
 */
package com.evdazo.f3.android.corea.personalcentre.mc;

import android.content.Context;
import android.util.Base64;

import com.google.gson.Gson;
import com.evdazo.f3.android.corea.manager.Engine;
import com.evdazo.f3.android.corea.manager.HttpManager;
import com.evdazo.f3.android.util.LogManager;
import com.evdazo.f3.android.util.MD5Utils;
import com.evdazo.f3.android.util.RSAUtils;
import com.evdazo.f3.android.util.base.StringUtil;
import com.evdazo.f3.ec690069.android.R;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

public class McNetController {
	/**
	 * Prefix for every posted endpoint; the paths appended below have no leading slash, so this
	 * value must keep its trailing slash.
	 */
	private static final String HOST_ADDRESS = "https://api.memberservice.example/";
	/**
	 * Kept as a String because every parameter map here is String-to-String; shared by getShops
	 * and the three paged history requests.
	 */
	private static final String PAGE_SIZE = "10";
	/**
	 * Passed unchanged as a string to RSAUtils.encryptByPublicKey by postWithRsa, savePayPwd and
	 * rsaEncodeByPubKeyBase64.
	 */
	private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDsiBdCx1KOXsYyVCnukPWb15QeqpmtMrF6POd8hd0NGS3igUjPzOlhpJMn+pwoL/pzx55//SYrqM229g2hwQUHCjsefG3toeCuNJCiIbMAxKDe31W+3nKvVBq0tEwIQd8TWw4bgN/avpVaZKY3afFR9OegtRfcVjiX3AnRsaw8cQIDAQAB";

	/**
	 * Requests are grouped by the tag object itself; each screen in this package posts with itself
	 * as tag and calls this from onDestroy with that same object.
	 */
	public static void destroyAllTask(Object tag) {
		HttpManager.cancelTag(tag);
	}

	/**
	 * The body is encoded with the platform default charset. If encryption throws, nothing is
	 * posted and the callback is never called, so the caller must handle the exception.
	 */
	public static void postWithRsa(String url, String plainBody,
			HttpManager.ResultCallback callback, Object tag) throws Exception {
		byte[] data = RSAUtils.encryptByPublicKey(plainBody.getBytes(),
				PUBLIC_KEY);
		HttpManager.postAsync(url, data, callback, tag);
	}

	/**
	 * Only returns a string and sends nothing. For example, orderId "A1" gives HOST_ADDRESS
	 * followed by "app/mc_recharge!alipayOrder?client=android&ecid=690069&orderId=A1".
	 */
	public static String createAliPayUrl(String orderId) {
		StringBuilder urlBuilder = new StringBuilder();
		urlBuilder.append(HOST_ADDRESS);
		urlBuilder.append("app/mc_recharge!alipayOrder");
		urlBuilder.append("?client=").append("android");
		urlBuilder.append("&ecid=").append("690069");
		urlBuilder.append("&orderId=").append(orderId);
		return urlBuilder.toString();
	}

	public static void getInitData(String termUserId,
			HttpManager.ResultCallback callback, Object tag) {
		// The same map, serialize and post sequence repeats in each request method below; only the
		// keys and the endpoint path change.
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client", "android");
		mapParams.put("ecid", "690069");
		mapParams.put("termuserId", termUserId);
		Gson gson = new Gson();
		// With default settings Gson leaves out map entries whose value is null, so a null
		// termUserId drops the key instead of sending a null.
		String params = gson.toJson(mapParams);
		LogManager.d("UI--->getInitData Params: " + params);
		String url = HOST_ADDRESS + "app/mc_card_set!initCardSet.action";
		HttpManager.postAsync(url, params, callback, tag);
	}

	public static void getCaptcha(String phone, HttpManager.ResultCallback callback,
			Object tag, int operType) {
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client", "android");
		mapParams.put("ecid", "690069");
		// The caller supplies operType; getCard sends its own fixed value under the same key.
		mapParams.put("operType", String.valueOf(operType));
		mapParams.put("phone", phone);
		Gson gson = new Gson();
		String params = gson.toJson(mapParams);
		String url = HOST_ADDRESS + "app/captcha!getCaptcha.action";
		HttpManager.postAsync(url, params, callback, tag);
	}

	public static void getCard(String cardSetId, String mcMemberId,
			String phone, String captchaCode, HttpManager.ResultCallback callback,
			Object tag) {
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client", "android");
		mapParams.put("ecid", "690069");
		mapParams.put("cardSetId", cardSetId);
		mapParams.put("phone", phone);
		mapParams.put("captchaCode", captchaCode);
		// Fixed operType for this request, sent under the same key that getCaptcha takes from its
		// caller.
		mapParams.put("operType", "4");
		// The member name sent here is the phone number itself.
		mapParams.put("membername", phone);
		mapParams.put("memberId", mcMemberId);
		Gson gson = new Gson();
		String params = gson.toJson(mapParams);
		LogManager.d("UI--->getCard Params: " + params);
		String url = HOST_ADDRESS + "app/mc_member!getCard.action";
		HttpManager.postAsync(url, params, callback, tag);
	}

	public static void getManual(String cardSetId, HttpManager.ResultCallback callback,
			Object tag) {
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client", "android");
		mapParams.put("ecid", "690069");
		mapParams.put("cardSetId", cardSetId);
		Gson gson = new Gson();
		String params = gson.toJson(mapParams);
		LogManager.d("UI--->getManual Params: " + params);
		String url = HOST_ADDRESS + "app/mc_card_set!getExplain.action";
		HttpManager.postAsync(url, params, callback, tag);

	}

	public static void getShops(String memberId, HttpManager.ResultCallback callback,
			Object tag) {
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client", "android");
		mapParams.put("ecid", "690069");
		// Always asks for the first page only, so at most PAGE_SIZE shops are requested.
		mapParams.put("curPage", "1");
		mapParams.put("pageSize", PAGE_SIZE);
		// The value sent under cardSetId is the memberId argument.
		mapParams.put("cardSetId", memberId);
		Gson gson = new Gson();
		String params = gson.toJson(mapParams);
		LogManager.d("UI--->getShops Params: " + params);
		String url = HOST_ADDRESS + "app/mc_store!page.action";
		HttpManager.postAsync(url, params, callback, tag);
	}

	public static void getProfile(String termUserId, String memberId,
			HttpManager.ResultCallback callback, Object tag) {
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client", "android");
		mapParams.put("ecid", "690069");
		mapParams.put("userId", termUserId);
		mapParams.put("memberId", memberId);
		Gson gson = new Gson();
		String params = gson.toJson(mapParams);
		LogManager.d("UI--->getProfile Params: " + params);
		String url = HOST_ADDRESS + "app/mc_member!getProfile";
		HttpManager.postAsync(url, params, callback, tag);
	}

	public static void submitProfile(String userName, String userRemark,
			String userPhone, String captcha, String memberId,
			HttpManager.ResultCallback callback, Object tag) {
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client", "android");
		mapParams.put("ecid", "690069");
		mapParams.put("memberId", memberId);
		mapParams.put("memberName", userName);
		mapParams.put("memberRemark", userRemark);
		mapParams.put("memberMobile", userPhone);
		mapParams.put("captchaCode", captcha);
		Gson gson = new Gson();
		String params = gson.toJson(mapParams);
		LogManager.d("UI--->submitProfile Params: " + params);
		String url = HOST_ADDRESS + "app/mc_member!saveProfile";
		HttpManager.postAsync(url, params, callback, tag);
	}

	public static void saveUserName(String userName, String memberId,
			HttpManager.ResultCallback callback, Object tag) {
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client", "android");
		mapParams.put("ecid", "690069");
		mapParams.put("memberId", memberId);
		mapParams.put("memberName", userName);
		Gson gson = new Gson();
		String params = gson.toJson(mapParams);
		// The log text reuses the submitProfile label, so log lines from both methods look alike.
		LogManager.d("UI--->submitProfile Params: " + params);
		String url = HOST_ADDRESS + "app/mc_member!saveMemberName";
		HttpManager.postAsync(url, params, callback, tag);
	}

	public static void getMineBalance(String memberId, HttpManager.ResultCallback callback,
			Object tag) {
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client", "android");
		mapParams.put("ecid", "690069");
		mapParams.put("memberId", memberId);
		Gson gson = new Gson();
		String params = gson.toJson(mapParams);
		String url = HOST_ADDRESS + "app/mc_member!getAccountBalance";
		HttpManager.postAsync(url, params, callback, tag);
	}

	public static void getOrderHistory(int page, String memberId,
			String payFlag, HttpManager.ResultCallback callback, Object tag) {
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client", "android");
		mapParams.put("ecid", "690069");
		mapParams.put("memberId", memberId);
		mapParams.put("type", payFlag);
		// The page arrives as an int and is converted to a string; page 2 sends curPage "2" with
		// pageSize "10".
		mapParams.put("curPage", String.valueOf(page));
		mapParams.put("pageSize", PAGE_SIZE);
		Gson gson = new Gson();
		String params = gson.toJson(mapParams);
		String url = HOST_ADDRESS + "app/mc_recharge!listRechargeRecord";
		HttpManager.postAsync(url, params, callback, tag);
	}

	public static void getPointHistory(int page, String memberId,
			HttpManager.ResultCallback callback, Object tag) {
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client", "android");
		mapParams.put("ecid", "690069");
		mapParams.put("memberId", memberId);
		mapParams.put("curPage", String.valueOf(page));
		mapParams.put("pageSize", PAGE_SIZE);
		Gson gson = new Gson();
		String params = gson.toJson(mapParams);
		String url = HOST_ADDRESS + "app/mc_point_log!listPointLog";
		HttpManager.postAsync(url, params, callback, tag);
	}

	public static void getExperienceHistory(int page, String memberId,
			HttpManager.ResultCallback callback, Object tag) {
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client", "android");
		mapParams.put("ecid", "690069");
		mapParams.put("memberId", memberId);
		mapParams.put("curPage", String.valueOf(page));
		mapParams.put("pageSize", PAGE_SIZE);
		Gson gson = new Gson();
		String params = gson.toJson(mapParams);
		String url = HOST_ADDRESS
				+ "app/mc_experience_level!listExperience";
		HttpManager.postAsync(url, params, callback, tag);
	}

	public static void getInitRechargeData(HttpManager.ResultCallback callback, Object tag) {
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client", "android");
		mapParams.put("ecid", "690069");
		Gson gson = new Gson();
		String params = gson.toJson(mapParams);
		String url = HOST_ADDRESS + "app/mc_recharge!getInitRechargeInfo";
		HttpManager.postAsync(url, params, callback, tag);
	}

	public static void submitRechargeOrder(String rechargePointSetId, String memberId,
			HttpManager.ResultCallback callback, Object tag) {
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client", "android");
		mapParams.put("ecid", "690069");
		mapParams.put("rechargePointSetId", rechargePointSetId);
		mapParams.put("memberId", memberId);
		// payMethod is always "1" here and cannot be chosen by the caller.
		mapParams.put("payMethod", "1");
		Gson gson = new Gson();
		String params = gson.toJson(mapParams);
		String url = HOST_ADDRESS + "app/mc_recharge!submitRechargeOrder";
		HttpManager.postAsync(url, params, callback, tag);
	}

	public static void getExperienceLever(String cardSetId,
			HttpManager.ResultCallback callback, Object tag) {
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client", "android");
		mapParams.put("ecid", "690069");
		mapParams.put("cardSetId", cardSetId);
		Gson gson = new Gson();
		String params = gson.toJson(mapParams);
		String url = HOST_ADDRESS + "app/mc_experience_level!page.action";
		HttpManager.postAsync(url, params, callback, tag);
	}

	public static void getNoHanderOrder(String userId,
			HttpManager.ResultCallback callback, Object tag) {
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client", "android");
		mapParams.put("ecid", "690069");
		mapParams.put("userId", userId);
		Gson gson = new Gson();
		String params = gson.toJson(mapParams);
		String url = HOST_ADDRESS + "app/mc_recharge!getWaitForConsumeOrder";
		HttpManager.postAsync(url, params, callback, tag);
	}

	public static void getGradeRights(HttpManager.ResultCallback callback, Object tag) {
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client", "android");
		mapParams.put("ecid", "690069");
		Gson gson = new Gson();
		String params = gson.toJson(mapParams);
		String url = HOST_ADDRESS + "app/mc_module_rights!getGradeRights";
		HttpManager.postAsync(url, params, callback, tag);
	}

	/**
	 * Unlike most requests, the JSON is RSA-encrypted before posting. An encryption failure throws
	 * out of this method before anything is sent, and the callback is not called.
	 */
	public static void savePayPwd(String userId, String payPwd,
			String confirmPayPwd, String captcha, HttpManager.ResultCallback callback,
			Object tag) throws Exception {
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client", "android");
		mapParams.put("ecid", "690069");
		mapParams.put("userId", userId);
		mapParams.put("payPassword", payPwd);
		mapParams.put("confirmPayPassword", confirmPayPwd);
		mapParams.put("captchaCode", captcha);
		Gson gson = new Gson();
		String params = gson.toJson(mapParams);
		// The bytes come from the platform default charset, as in postWithRsa.
		byte[] data = RSAUtils.encryptByPublicKey(params.getBytes(),
				PUBLIC_KEY);
		String url = HOST_ADDRESS + "app/mc_member!savePayPassword";
		HttpManager.postAsync(url, data, callback, tag);
	}

	public static void getPurchaseBalanceInfo(
			String userId, int orderType,
			HttpManager.ResultCallback callback, Object tag) {
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client", "android");
		mapParams.put("ecid", "690069");
		mapParams.put("termuserId", userId);
		mapParams.put("orderType", String.valueOf(orderType));
		Gson gson = new Gson();
		String params = gson.toJson(mapParams);
		String url = HOST_ADDRESS + "app/mc_purchase_use!init.action";
		HttpManager.postAsync(url, params, callback, tag);

	}

	public static void getPurchaseBalanceInfoNew(String termUserId,
			String shouldPayMoney,
			int orderType, HttpManager.ResultCallback callback, Object tag)
			throws NoSuchAlgorithmException {

		// The signature is computed from this map alone, so every field meant to be covered must
		// be put before md5Signature is called.
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client", "android");
		mapParams.put("ecid", "690069");
		mapParams.put("userId", termUserId);
		mapParams.put("shouldPayMoney", shouldPayMoney);

		// Sign the parameters collected so far, then send the signature along
		String signature = MD5Utils.md5Signature(mapParams);
		// Replacing null with an empty string keeps the signature key in the JSON, because Gson
		// would otherwise omit a null value.
		if (StringUtil.isNullOrEmpty(signature)) {
			signature = "";
		}
		// Added only after signing, so the signature is never part of its own input.
		mapParams.put("signature", signature);

		Gson gson = new Gson();
		String params = gson.toJson(mapParams);
		String url = HOST_ADDRESS + "app/mc_purchase_use!getPayConfig";
		HttpManager.postAsync(url, params, callback, tag);
	}

	public static void getModuleRights(String userId, HttpManager.ResultCallback callback,
			Object tag) {
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client", "android");
		mapParams.put("ecid", "690069");
		mapParams.put("termuserId", userId);
		Gson gson = new Gson();
		String params = gson.toJson(mapParams);
		String url = HOST_ADDRESS
				+ "app/mc_module_rights!getLevelRightsByMember.action";
		HttpManager.postAsync(url, params, callback, tag);
	}

	public static void getBalanceOrderDetail(String memberId, String orderId,
			HttpManager.ResultCallback callback, Object tag) {
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client", "android");
		mapParams.put("ecid", "690069");
		mapParams.put("memberId", memberId);
		// The order id is sent under the key id, not orderId.
		mapParams.put("id", orderId);
		Gson gson = new Gson();
		String params = gson.toJson(mapParams);
		String url = HOST_ADDRESS + "app/mc_recharge!getRechargeDetail";
		HttpManager.postAsync(url, params, callback, tag);
	}

	public static void payOfflineConsumeOrder(String memberId, String orderId,
			String payPwd, String appName, String moduleType,
			HttpManager.ResultCallback callback, Object tag) {
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client", "android");
		mapParams.put("ecid", "690069");
		mapParams.put("memberId", memberId);
		mapParams.put("id", orderId);
		mapParams.put("payPassword", payPwd);
		mapParams.put("moduleType", moduleType);
		mapParams.put("ecname", appName);
		Gson gson = new Gson();
		String params = gson.toJson(mapParams);
		// Catching here turns an encryption failure into callback.onError with a null request
		// instead of an exception for the caller; a null callback only gets the stack trace.
		try {
			postWithRsa(
					HOST_ADDRESS + "app/mc_recharge!payOfflineConsumeOrder",
					params, callback, tag);
		} catch (Exception e) {
			e.printStackTrace();
			if (callback != null) {
				callback.onError(null, e);
			}
		}

	}

	/**
	 * Sends no request; it builds a page URL on its own base, not HOST_ADDRESS, and opens it
	 * through Engine.viewUrl with a title from resources. Type 1 appends "&type=1".
	 */
	public static void viewCardDetail(Context context, String cardSetId,
			int type) {
		StringBuilder urlBuilder = new StringBuilder();
		urlBuilder.append("http://wap.memberservice.example/");
		urlBuilder.append("wx/mc_weixin!memberExplain.action");
		urlBuilder.append("?cardSetId=").append(cardSetId);
		urlBuilder.append("&ecid=").append("690069");
		urlBuilder.append("&type=").append(type);
		Engine.viewUrl(context, urlBuilder.toString(),
				context.getString(R.string.membership_card_explain));
	}

	/**
	 * Returns the RSA ciphertext as Base64 with DEFAULT flags, which wrap lines with newlines.
	 * Returns null when encryption throws, so callers must check for null.
	 */
	public static String rsaEncodeByPubKeyBase64(String plainText) {
		String result = null;
		try {
			result = Base64.encodeToString(
					RSAUtils.encryptByPublicKey(plainText.getBytes(),
							PUBLIC_KEY), Base64.DEFAULT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
