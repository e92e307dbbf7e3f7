package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veltevan.datingtreasure.AppTestBase;

/** The server rules the app relies on, reached the app's way: HttpUtils_2 through the proxy setting. */
public class ApiServerRulesTest {

	private static ApiServer server;

	@BeforeClass
	public static void startServer() {
		server = ApiServer.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	private static JsonObject call(String token, String api, String data) {
		return AppTestBase.call(token, api, data);
	}

	private static int retcode(JsonObject reply) {
		return reply.get("retcode").getAsInt();
	}

	@Test
	public void badTokenAnswers9999() {
		assertEquals(9999, retcode(call("no-such-token", "api.UserInfoService.getMyself", null)));
		assertEquals(9999, retcode(call(null, "api.UserAccountService.myCoin", "")));
	}

	@Test
	public void registerChecksSmsCodeThenLoginWorks() {
		String mobile = "13700000001";
		String pwd = "E10ADC3949BA59ABBE56E057F20F883E";
		assertEquals(0, retcode(call(null, "api.GetSmsCodeService.getRegSmsCode", "{\"mobile\":\"" + mobile + "\"}")));
		String code = server.lastCode(mobile);
		assertNotNull(code);
		assertTrue(code.matches("\\d{4,6}"));

		String reg = "{\"account\":\"" + mobile + "\",\"type\":1,\"nick_name\":\"规则\",\"pwd\":\"" + pwd
				+ "\",\"gender\":1,\"code\":\"%s\"}";
		JsonObject wrong = call(null, "api.UserInfoService.register", String.format(reg, "x" + code));
		assertNotEquals(0, retcode(wrong));
		assertEquals("验证码错误", wrong.get("msg").getAsString());

		JsonObject ok = call(null, "api.UserInfoService.register", String.format(reg, code));
		assertEquals(0, retcode(ok));
		assertTrue(ok.getAsJsonObject("data").get("token").getAsString().length() > 0);

		JsonObject login = call(null, "api.UserInfoService.login",
				"{\"account\":\"" + mobile + "\",\"pwd\":\"" + pwd + "\"}");
		assertEquals(0, retcode(login));
		String token = login.getAsJsonObject("data").get("token").getAsString();
		JsonObject me = call(token, "api.UserInfoService.getMyself", null);
		assertEquals(0, retcode(me));
		assertEquals("规则", me.getAsJsonObject("data").getAsJsonObject("user_infos").get("nick_name").getAsString());
	}

	@Test
	public void pagingStopsAtTheEnd() {
		JsonObject reg = call(null, "api.UserInfoService.register",
				"{\"account\":\"paging@example.com\",\"type\":2,\"nick_name\":\"翻页\",\"pwd\":\"A\",\"gender\":2}");
		assertEquals(0, retcode(reg));
		String token = reg.getAsJsonObject("data").get("token").getAsString();
		for (int k = 0; k < 3; k++) {
			JsonObject pub = call(token, "api.UserManagerDatesService.publish", "{\"date_type\":1,\"date_text\":\"t"
					+ k + "\",\"date_gender\":0,\"date_content\":1,\"date_location\":\"999\",\"date_coin\":10}");
			assertEquals(0, retcode(pub));
		}
		String list = "{\"start\":%d,\"last_time\":0,\"offset\":2,\"date_location\":\"999\",\"genter\":0}";
		JsonObject first = call(token, "api.DatesService.dateList", String.format(list, 0)).getAsJsonObject("data");
		assertEquals(2, first.getAsJsonArray("items").size());
		assertTrue(first.get("have_next").getAsBoolean());
		long next = first.get("next_start").getAsLong();
		assertEquals(2, next);
		JsonObject second = call(token, "api.DatesService.dateList", String.format(list, next)).getAsJsonObject("data");
		assertEquals(1, second.getAsJsonArray("items").size());
		assertFalse(second.get("have_next").getAsBoolean());
	}
}
