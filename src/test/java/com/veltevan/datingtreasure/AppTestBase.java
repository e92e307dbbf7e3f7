package com.veltevan.datingtreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veltevan.datingtreasure.activity.DatingDetailActivity;
import com.veltevan.datingtreasure.activity.LoginActivity;
import com.veltevan.datingtreasure.activity.MyActivity;
import com.veltevan.datingtreasure.helper.MD5;
import com.veltevan.datingtreasure.http.HttpUtils;

import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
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
		for (String setting : new String[] { "location.latitude", "location.longitude", "location.city",
				"server.newest_version", "server.force_update", "server.ad_count" })
			System.clearProperty(setting);
	}

	/** One api call to the local server, the app's way (HttpUtils through the proxy setting); the reply as JSON. */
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
		String body = HttpUtils.doPost("http://api.example/1/rest", params);
		assertNotNull("no reply for " + api, body);
		return JsonParser.parseString(body).getAsJsonObject();
	}

	public static void ok(JsonObject reply) {
		assertEquals(reply.toString(), 0, reply.get("retcode").getAsInt());
	}

	/** The user's own profile on the server (getMyself's user_infos). */
	public static JsonObject myself(String token) {
		return call(token, "api.UserInfoService.getMyself", "").getAsJsonObject("data").getAsJsonObject("user_infos");
	}

	/** The user's coins on the server (myCoin). */
	protected static int coins(String token) {
		return call(token, "api.UserAccountService.myCoin", "").getAsJsonObject("data").get("coins").getAsInt();
	}

	/** A date of the token's user, published straight to the server; its id. */
	protected static int publish(String token, int type, String location, int gender, int coin, String pic) {
		JsonObject r = call(token, "api.UserManagerDatesService.publish", "{\"date_type\":" + type
				+ ",\"date_text\":\"\",\"date_gender\":" + gender + ",\"date_content\":1,\"date_location\":\"" + location
				+ "\",\"date_remark\":\"周末\",\"date_coin\":" + coin + ",\"date_picurl\":\"" + pic + "\"}");
		ok(r);
		return r.getAsJsonObject("data").get("d_id").getAsInt();
	}

	/** Binds the mobile to the user's account with the code that the server sent. */
	protected void bindMobile(String token, String mobile) {
		ok(call(token, "api.GetSmsCodeService.getAttachedSmsCode", "{\"mobile\":\"" + mobile + "\"}"));
		ok(call(token, "api.UserInfoService.attMobile", "{\"mobile\":\"" + mobile + "\",\"code\":\"" + server.lastCode(mobile) + "\"}"));
	}

	/** The user's IM token, as the app gets it (api.RongyunService.token). */
	protected static String imToken(String token) {
		return call(token, "api.RongyunService.token", "").getAsJsonObject("data").get("token").getAsString();
	}

	/** One POST to the IM relay (through the proxy setting), its reply text. */
	protected static String relay(String path, String... form) throws Exception {
		StringBuilder body = new StringBuilder();
		for (int i = 0; i < form.length; i += 2)
			body.append(i > 0 ? "&" : "").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
		HttpURLConnection conn = (HttpURLConnection) new URL("http://api.example/im/" + path).openConnection();
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		conn.getOutputStream().write(body.toString().getBytes("UTF-8"));
		Scanner in = new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A");
		String reply = in.hasNext() ? in.next() : "";
		in.close();
		return reply;
	}

	/** The position that the location stand-in reports (cleared after each test, as the server's settings are). */
	protected static void setLocation(double lat, double lng, String city) {
		System.setProperty("location.latitude", String.valueOf(lat));
		System.setProperty("location.longitude", String.valueOf(lng));
		System.setProperty("location.city", city);
	}

	/** The intent by which a phone's launcher starts the app. */
	static Intent launcher() {
		Context app = RuntimeEnvironment.getApplication();
		return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
	}

	/** An account on the server made as a phone registration does (SMS code from the server's log); its token. */
	protected String registerUser(String mobile, String pwd, String nick, int gender) {
		call(null, "api.GetSmsCodeService.getRegSmsCode", "{\"mobile\":\"" + mobile + "\"}");
		JsonObject reply = call(null, "api.UserInfoService.register", "{\"account\":\"" + mobile + "\",\"type\":1,\"code\":\""
				+ server.lastCode(mobile) + "\",\"nick_name\":\"" + nick + "\",\"pwd\":\"" + new MD5().getMD5ofStr(pwd)
				+ "\",\"gender\":" + gender + ",\"localtion\":\"1\",\"birth_date\":\"1995-05-05\"}");
		ok(reply);
		return reply.getAsJsonObject("data").get("token").getAsString();
	}

	/** Logs in through the login screen as a user would; returns the screen that the app opens (MainActivity). */
	protected static Activity login(String mobile, String pwd) throws Exception {
		Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.phone_edit, mobile);
		type(login, R.id.pwd_edit, pwd);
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

	/** The "me" tab (tag "3"), once it shows the user's coins. */
	protected static MyActivity mine(Activity main) throws Exception {
		final MyActivity my = (MyActivity) tab(main, "3");
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return text(my, R.id.coins_txt).length() > 0;
			}
		});
		return my;
	}

	/** A click on a view that the screen shows. */
	protected static void tap(Activity a, int id) {
		assertTrue(a.findViewById(id).isShown());
		a.findViewById(id).performClick();
	}

	/** A click on a view that the screen shows; the screen that it opens. */
	protected static Activity click(Activity a, int id) throws Exception {
		tap(a, id);
		return openNext(a);
	}

	protected static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** Waits until the child finishes, then hands its result to the caller as the phone does. */
	protected static void back(Activity caller, final Activity child) throws Exception {
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return child.isFinishing();
			}
		});
		shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	/** The number of the list's rows, headers and footers left out. */
	protected static int rowCount(ListView list) {
		return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	protected static void waitRows(final ListView list, final int n) throws Exception {
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return rowCount(list) == n;
			}
		});
	}

	/** The text of the list's rows (headers and footers left out), one row a line. */
	protected static String rows(ListView list) {
		StringBuilder sb = new StringBuilder();
		for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
			rowText(list.getAdapter().getView(i, null, list), sb);
			sb.append('\n');
		}
		return sb.toString();
	}

	private static void rowText(View v, StringBuilder sb) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView)
			sb.append(((TextView) v).getText()).append(' ');
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				rowText(((ViewGroup) v).getChildAt(i), sb);
	}

	protected static void waitFor(final ListView list, final String text) throws Exception {
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return rows(list).contains(text);
			}
		});
	}

	/** ChooseCityActivity: waits for its list, then clicks the row that shows the city. */
	protected static void pickCity(Activity choose, String city) throws Exception {
		final ListView list = (ListView) choose.findViewById(R.id.city_list_view);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return list.getCount() > 0;
			}
		});
		for (int k = 0; k < list.getCount(); k++)
			if (text(list.getAdapter().getView(k, null, list).findViewById(R.id.label_txt)).equals(city)) {
				list.performItemClick(null, k, k);
				return;
			}
		throw new AssertionError("no city " + city);
	}

	/**
	 * Taps the picture button, picks the album or the camera in the menu it shows, hands back a real JPEG of the
	 * given side as the gallery or camera does, and confirms the crop screen.
	 */
	protected static void pickPicture(Activity screen, View button, int way, int side) throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		button.performClick();
		ShadowDialog.getLatestDialog().findViewById(way).performClick();
		Intent asked = shadowOf(screen).getNextStartedActivity();
		File jpg = way == R.id.btn_album ? File.createTempFile("album", ".jpg")
				: new File(((Uri) asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		FileOutputStream out = new FileOutputStream(jpg);
		Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
		Activity clip = openNext(screen);
		tap(clip, R.id.btn_sure);
		back(screen, clip);
	}

	/** Opens the activity that the intent names, through its whole start (create, start, resume). */
	protected static Activity open(Intent intent) throws Exception {
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** The text of a TextView of the screen. */
	protected static String text(Activity activity, int id) {
		return text(activity.findViewById(id));
	}

	protected static String text(View view) {
		return ((TextView) view).getText().toString();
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
