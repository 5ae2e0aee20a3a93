/*
 * Stand-in for the member service (https://api.memberservice.example/app/...), which can't be had
 * here. A small HTTPS server of the project's own on loopback: it answers the paths that McNetController
 * posts to, computing each answer from the request and its store, seeded from stubs/seed.json and
 * changed by the calls that save. start() points the JVM's HTTPS proxy at its tunnel, so the app keeps
 * its hosts. Its certificate for that host is in stubs/memberservice.p12, which the test JVM trusts
 * (surefire's argLine sets javax.net.ssl.trustStore to it).
 * The two RSA-encrypted paths can't be decrypted without the server's private key: there it only
 * checks that the body is whole 128-byte blocks. alipayOrder stands in for the billing service and
 * leaves every order unpaid.
 */
package memberservice;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class MemberService implements HttpHandler {
	private static final Gson GSON = new Gson();
	private static final String KEY_STORE = "stubs/memberservice.p12";
	private static final String KEY_PASSWORD = "memberservice";
	private final HttpsServer server;
	private final ServerSocket proxy;
	private final JsonObject store;
	private final Map<String, String> captchas = new HashMap<String, String>();
	private final Random random = new Random();

	private MemberService() throws Exception {
		try (InputStream in = new FileInputStream("stubs/seed.json")) {
			store = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
		}
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(KEY_STORE)) {
			keys.load(in, KEY_PASSWORD.toCharArray());
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keys, KEY_PASSWORD.toCharArray());
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(keyManagers.getKeyManagers(), null, null);
		server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(tls));
		server.createContext("/", this);
		server.start();
		proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		Thread tunnel = new Thread(this::tunnel, "member service tunnel");
		tunnel.setDaemon(true);
		tunnel.start();
	}

	/** Starts a stand-in with a fresh store and points the JVM's HTTPS proxy at it. */
	public static MemberService start() throws Exception {
		MemberService service = new MemberService();
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(service.proxy.getLocalPort()));
		return service;
	}

	public void stop() throws IOException {
		proxy.close();
		server.stop(0);
	}

	/** The proxy: answers each CONNECT and relays that connection's bytes to the HTTPS server. */
	private void tunnel() {
		while (!proxy.isClosed()) {
			try {
				Socket client = proxy.accept();
				InputStream in = client.getInputStream();
				// Unlike a real HTTPS proxy, which opens a connection to the host and port named
				// in the CONNECT line, this one reads and discards the request header up to four
				// CR or LF bytes in a row (the blank line after it). It then always tunnels to the
				// local server and answers 200 without looking at the method or the target. So
				// every HTTPS host the JVM reaches through this proxy ends at this handler.
				for (int c, ends = 0; ends < 4 && (c = in.read()) >= 0; ) {
					ends = c == '\r' || c == '\n' ? ends + 1 : 0;
				}
				Socket target = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort());
				client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
				relay(client, target);
				relay(target, client);
			} catch (IOException e) {
				// closed by stop()
			}
		}
	}

	private static void relay(Socket from, Socket to) {
		Thread thread = new Thread(() -> {
			try (Socket in = from; Socket out = to) {
				byte[] buffer = new byte[4096];
				for (int n; (n = in.getInputStream().read(buffer)) > 0; ) {
					out.getOutputStream().write(buffer, 0, n);
				}
			} catch (IOException e) {
				// either side closed
			}
		});
		thread.setDaemon(true);
		thread.start();
	}

	/** The last captcha "sent" by SMS to that phone. */
	public synchronized String sms(String phone) {
		return captchas.get(phone);
	}

	@Override
	public synchronized void handle(HttpExchange exchange) throws IOException {
		String action = exchange.getRequestURI().getPath().replaceFirst("^/app/", "");
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		InputStream in = exchange.getRequestBody();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0; ) {
			body.write(buffer, 0, n);
		}
		JsonObject answer;
		try {
			answer = answer(action, body.toByteArray(), exchange.getRequestURI().getQuery());
		} catch (Exception e) {
			answer = fail("bad request: " + e);
		}
		int status = 200;
		if (answer == null) {
			status = 404;
			answer = fail("no such path: " + action);
		}
		byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, out.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(out);
		}
	}

	private JsonObject answer(String action, byte[] body, String query) throws Exception {
		if (action.equals("mc_member!savePayPassword") || action.equals("mc_recharge!payOfflineConsumeOrder")) {
			// Unlike the real service, which decrypts these bodies with its private key, this stub
			// never reads their content. Any nonempty body made of whole 128-byte blocks succeeds:
			// for example, 256 bytes gives blocks 2, and 200 bytes fails.
			if (body.length == 0 || body.length % 128 != 0) {
				return fail("请求未加密");
			}
			JsonObject data = new JsonObject();
			data.addProperty("blocks", body.length / 128);
			return ok("收到" + body.length / 128 + "个加密块", data);
		}
		if (action.equals("mc_recharge!alipayOrder")) {
			String orderId = query == null ? "" : query.replaceFirst("^.*orderId=", "").replaceFirst("&.*$", "");
			JsonObject order = find("orders", "id", orderId);
			return order == null ? fail("订单不存在") : ok("订单未支付", order);
		}
		JsonObject p = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
		JsonObject member;
		switch (action) {
		case "mc_card_set!getExplain.action": {
			JsonObject cardSet = find("cardSets", "id", get(p, "cardSetId"));
			return cardSet == null ? fail("会员卡不存在") : ok("获取成功", cardSet.get("explain"));
		}
		case "mc_store!page.action":
			return ok("获取成功", page(filter("stores", "cardSetId", get(p, "cardSetId")), p));
		case "captcha!getCaptcha.action": {
			String phone = get(p, "phone");
			if (phone.isEmpty()) {
				return fail("手机号不能为空");
			}
			String code = String.format("%06d", random.nextInt(1000000));
			captchas.put(phone, code);
			System.out.println("[member service] SMS to " + phone + ": " + code);
			return ok("验证码已发送", null);
		}
		case "mc_card_set!initCardSet.action": {
			member = find("members", "termUserId", get(p, "termuserId"));
			JsonObject data = new JsonObject();
			data.add("cardSet", member == null ? store.getAsJsonArray("cardSets").get(0)
					: find("cardSets", "id", get(member, "cardSetId")));
			data.addProperty("isMember", member != null);
			data.add("member", member);
			return ok("获取成功", data);
		}
		case "mc_member!getCard.action": {
			if (find("cardSets", "id", get(p, "cardSetId")) == null) {
				return fail("会员卡不存在");
			}
			if (!checkCaptcha(get(p, "phone"), get(p, "captchaCode"))) {
				return fail("验证码错误");
			}
			member = new JsonObject();
			member.addProperty("id", "m" + (store.getAsJsonArray("members").size() + 1));
			member.addProperty("termUserId", "");
			member.addProperty("cardSetId", get(p, "cardSetId"));
			member.addProperty("name", get(p, "membername"));
			member.addProperty("phone", get(p, "phone"));
			member.addProperty("remark", "");
			member.addProperty("balance", 0);
			member.addProperty("point", 0);
			member.addProperty("experience", 0);
			store.getAsJsonArray("members").add(member);
			return ok("领卡成功", member.get("id"));
		}
		case "mc_member!getProfile":
			member = find("members", "id", get(p, "memberId"));
			return member == null ? fail("会员不存在") : ok("获取成功", member);
		case "mc_member!saveProfile":
			member = find("members", "id", get(p, "memberId"));
			if (member == null) {
				return fail("会员不存在");
			}
			if (!checkCaptcha(get(p, "memberMobile"), get(p, "captchaCode"))) {
				return fail("验证码错误");
			}
			member.addProperty("name", get(p, "memberName"));
			member.addProperty("remark", get(p, "memberRemark"));
			member.addProperty("phone", get(p, "memberMobile"));
			return ok("保存成功", member);
		case "mc_member!saveMemberName":
			member = find("members", "id", get(p, "memberId"));
			if (member == null) {
				return fail("会员不存在");
			}
			member.addProperty("name", get(p, "memberName"));
			return ok("保存成功", member);
		case "mc_member!getAccountBalance":
		case "mc_purchase_use!init.action": {
			member = action.startsWith("mc_member") ? find("members", "id", get(p, "memberId"))
					: find("members", "termUserId", get(p, "termuserId"));
			if (member == null) {
				return fail("会员不存在");
			}
			JsonObject data = new JsonObject();
			data.add("balance", member.get("balance"));
			data.add("point", member.get("point"));
			data.add("experience", member.get("experience"));
			return ok("获取成功", data);
		}
		case "mc_recharge!listRechargeRecord": {
			JsonArray orders = new JsonArray();
			for (JsonElement order : filter("orders", "memberId", get(p, "memberId"))) {
				if (get(p, "type").isEmpty() || get(p, "type").equals(get(order.getAsJsonObject(), "payFlag"))) {
					orders.add(order);
				}
			}
			return ok("获取成功", page(orders, p));
		}
		case "mc_point_log!listPointLog":
			return ok("获取成功", page(filter("pointLogs", "memberId", get(p, "memberId")), p));
		case "mc_experience_level!listExperience":
			return ok("获取成功", page(filter("experienceLogs", "memberId", get(p, "memberId")), p));
		case "mc_recharge!getRechargeDetail": {
			JsonObject order = find("orders", "id", get(p, "id"));
			return order == null || !get(order, "memberId").equals(get(p, "memberId"))
					? fail("订单不存在") : ok("获取成功", order);
		}
		case "mc_recharge!getWaitForConsumeOrder": {
			member = find("members", "termUserId", get(p, "userId"));
			JsonArray waiting = new JsonArray();
			for (JsonElement order : filter("orders", "memberId", member == null ? "" : get(member, "id"))) {
				if (order.getAsJsonObject().has("storeId") && get(order.getAsJsonObject(), "payFlag").equals("0")) {
					waiting.add(order);
				}
			}
			return ok("获取成功", waiting);
		}
		case "mc_recharge!getInitRechargeInfo":
			return ok("获取成功", store.get("offers"));
		case "mc_recharge!submitRechargeOrder": {
			JsonObject offer = find("offers", "id", get(p, "rechargePointSetId"));
			if (offer == null || find("members", "id", get(p, "memberId")) == null) {
				return fail("充值项目或会员不存在");
			}
			JsonObject order = new JsonObject();
			order.addProperty("id", "r" + (store.getAsJsonArray("orders").size() + 1));
			order.addProperty("memberId", get(p, "memberId"));
			order.add("money", offer.get("money"));
			order.addProperty("payFlag", "0");
			order.addProperty("payMethod", get(p, "payMethod"));
			store.getAsJsonArray("orders").add(order);
			return ok("下单成功", order);
		}
		case "mc_experience_level!page.action":
			return ok("获取成功", page(filter("levels", "cardSetId", get(p, "cardSetId")), p));
		case "mc_module_rights!getGradeRights": {
			JsonArray grades = new JsonArray();
			for (JsonElement level : store.getAsJsonArray("levels")) {
				grades.add(rightsOf(level.getAsJsonObject()));
			}
			return ok("获取成功", grades);
		}
		case "mc_module_rights!getLevelRightsByMember.action": {
			member = find("members", "termUserId", get(p, "termuserId"));
			if (member == null) {
				return fail("会员不存在");
			}
			JsonObject reached = null;
			for (JsonElement level : filter("levels", "cardSetId", get(member, "cardSetId"))) {
				int needs = level.getAsJsonObject().get("experience").getAsInt();
				if (needs <= member.get("experience").getAsInt()
						&& (reached == null || needs > reached.get("experience").getAsInt())) {
					reached = level.getAsJsonObject();
				}
			}
			return reached == null ? fail("未达到任何等级") : ok("获取成功", rightsOf(reached));
		}
		case "mc_purchase_use!getPayConfig": {
			Map<String, String> signed = new TreeMap<String, String>();
			for (Map.Entry<String, JsonElement> e : p.entrySet()) {
				if (!e.getKey().equals("signature")) {
					signed.put(e.getKey(), e.getValue().getAsString());
				}
			}
			StringBuilder joined = new StringBuilder();
			for (Map.Entry<String, String> e : signed.entrySet()) {
				joined.append(joined.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
			}
			StringBuilder md5 = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(joined.toString().getBytes(StandardCharsets.UTF_8))) {
				md5.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
			}
			if (!md5.toString().equals(get(p, "signature"))) {
				return fail("签名错误");
			}
			member = find("members", "termUserId", get(p, "userId"));
			if (member == null) {
				return fail("会员不存在");
			}
			JsonObject data = new JsonObject();
			data.add("balance", member.get("balance"));
			data.addProperty("enough",
					member.get("balance").getAsDouble() >= Double.parseDouble(get(p, "shouldPayMoney")));
			return ok("获取成功", data);
		}
		default:
			return null;
		}
	}

	private boolean checkCaptcha(String phone, String code) {
		if (code.isEmpty() || !code.equals(captchas.get(phone))) {
			return false;
		}
		captchas.remove(phone);
		return true;
	}

	private JsonObject rightsOf(JsonObject level) {
		JsonObject grade = new JsonObject();
		grade.add("level", level);
		JsonArray names = new JsonArray();
		for (JsonElement right : filter("rights", "levelId", get(level, "id"))) {
			names.add(right.getAsJsonObject().get("name"));
		}
		grade.add("rights", names);
		return grade;
	}

	private static JsonObject page(JsonArray all, JsonObject p) {
		int size = p.has("pageSize") ? Integer.parseInt(get(p, "pageSize")) : all.size();
		int from = p.has("curPage") ? (Integer.parseInt(get(p, "curPage")) - 1) * size : 0;
		JsonArray list = new JsonArray();
		for (int i = Math.max(from, 0); i < Math.min(from + size, all.size()); i++) {
			list.add(all.get(i));
		}
		JsonObject page = new JsonObject();
		page.addProperty("totalCount", all.size());
		page.add("list", list);
		return page;
	}

	private JsonArray filter(String table, String field, String value) {
		JsonArray rows = new JsonArray();
		for (JsonElement row : store.getAsJsonArray(table)) {
			if (get(row.getAsJsonObject(), field).equals(value)) {
				rows.add(row);
			}
		}
		return rows;
	}

	private JsonObject find(String table, String field, String value) {
		JsonArray rows = filter(table, field, value);
		return rows.size() == 0 ? null : rows.get(0).getAsJsonObject();
	}

	private static String get(JsonObject object, String field) {
		JsonElement value = object.get(field);
		return value == null || value.isJsonNull() ? "" : value.getAsString();
	}

	private static JsonObject ok(String message, JsonElement data) {
		return reply(true, message, data);
	}

	private static JsonObject fail(String message) {
		return reply(false, message, null);
	}

	private static JsonObject reply(boolean success, String message, JsonElement data) {
		JsonObject answer = new JsonObject();
		answer.addProperty("success", success);
		answer.addProperty("message", message);
		answer.add("data", data);
		return answer;
	}
}
