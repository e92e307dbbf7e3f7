package com.veltevan.datingtreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veltevan.datingtreasure.activity.DatingDetailActivity;
import com.veltevan.datingtreasure.activity.LoginActivity;
import com.veltevan.datingtreasure.helper.MD5;
import com.veltevan.datingtreasure.http.HttpUtils_2;

import android.widget.EditText;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/** Starts the local API server for each test and points the app's hosts at it, as the README's start does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected ApiServer server;

	@Before
	public void startServer() {
		server = ApiServer.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** One api call to the local server, the app's way (HttpUtils_2 through the proxy setting); the reply as JSON. */
	public static JsonObject call(String token, String api, String data) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", token));
		params.add(new BasicNameValuePair("v", "1"));
		params.add(new BasicNameValuePair("device_type", "1"));
		params.add(new BasicNameValuePair("device_id", "test-device"));
		params.add(new BasicNameValuePair("app_version", "1.0"));
		params.add(new BasicNameValuePair("data", data));
		params.add(new BasicNameValuePair("api", api));
		params.add(new BasicNameValuePair("sign", new MD5().getMD5ofStr("tokenvdevice_typedevice_idapp_versiondataapi")));
		String body = HttpUtils_2.doPost("http://api.example/1/rest", params);
		assertNotNull("no reply for " + api, body);
		return JsonParser.parseString(body).getAsJsonObject();
	}

	/** An account on the server made as a phone registration does (SMS code from the server's log); its token. */
	protected String registerUser(String mobile, String pwd, String nick, int gender) {
		call(null, "api.GetSmsCodeService.getRegSmsCode", "{\"mobile\":\"" + mobile + "\"}");
		JsonObject reply = call(null, "api.UserInfoService.register", "{\"account\":\"" + mobile + "\",\"type\":1,\"code\":\""
				+ server.lastCode(mobile) + "\",\"nick_name\":\"" + nick + "\",\"pwd\":\"" + new MD5().getMD5ofStr(pwd)
				+ "\",\"gender\":" + gender + ",\"localtion\":\"1\",\"birth_date\":\"1995-05-05\"}");
		assertEquals(reply.toString(), 0, reply.get("retcode").getAsInt());
		return reply.getAsJsonObject("data").get("token").getAsString();
	}

	/** Logs in through the login screen as a user would; returns the screen that the app opens (MainActivity). */
	protected static Activity login(String mobile, String pwd) throws Exception {
		Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.phone_edit)).setText(mobile);
		((EditText) login.findViewById(R.id.pwd_edit)).setText(pwd);
		login.findViewById(R.id.login_btn).performClick();
		return openNext(login);
	}

	/** Runs the main looper, its clock moving on, until the condition holds (the app's requests answer on worker threads). */
	protected static void waitUntil(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			if (condition.call())
				return;
			Thread.sleep(20);
		}
		throw new AssertionError("condition not reached in time");
	}

	/** Waits until the activity starts another one, then opens that one as the phone would, and returns it. */
	protected static Activity openNext(final Activity activity) throws Exception {
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(activity).peekNextStartedActivity() != null;
			}
		});
		return open(shadowOf(activity).getNextStartedActivity());
	}

	/** Selects a tab of the main screen (tags "0" dates, "1" nearby, "2" messages, "3" mine); returns its activity. */
	protected static Activity tab(Activity main, String tag) {
		((TabActivity) main).getTabHost().setCurrentTabByTag(tag);
		shadowOf(Looper.getMainLooper()).idle();
		return ((TabActivity) main).getLocalActivityManager().getActivity(tag);
	}

	/** Opens the activity that the intent names, through its whole start (create, start, resume). */
	protected static Activity open(Intent intent) throws Exception {
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** The text of a TextView of the screen. */
	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Waits until the latest toast says the text. */
	protected static void waitToast(final String text) throws Exception {
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	/** The date's detail screen as the app opens it (type 1: one's own date), once it shows the date. */
	protected static Activity openDetail(int d, int type) throws Exception {
		final Activity detail = open(new Intent(RuntimeEnvironment.getApplication(), DatingDetailActivity.class)
				.putExtra("d_id", d).putExtra("type", type));
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return ((TextView) detail.findViewById(R.id.xlistview).findViewById(R.id.nick_txt)).length() > 0;
			}
		});
		return detail;
	}

	/** All text that the activity's window shows, for reading a screen as a user would. */
	static String visibleText(Activity activity) {
		StringBuilder sb = new StringBuilder();
		collect(activity.getWindow().getDecorView(), sb);
		return sb.toString();
	}

	private static void collect(View v, StringBuilder sb) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			sb.append(((TextView) v).getText()).append('\n');
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), sb);
	}
}
