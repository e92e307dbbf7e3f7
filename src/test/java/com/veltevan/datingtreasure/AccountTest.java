/*
 * Drives the app's screens under Robolectric from the login activity onwards, typing into fields
 * and clicking buttons as a user would. It then checks the resulting account through the base
 * class's server helpers. The flows chain the helpers at the end: register screen, SMS code,
 * profile completion with avatar, nickname, gender, birthday and city, then the main screen.
 * Several steps wait for a toast or a condition before reading results, and drain clears leftover
 * started screens between logins.
 */
package com.veltevan.datingtreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.veltevan.datingtreasure.activity.ChooseCityActivity;
import com.veltevan.datingtreasure.activity.CompleteInfoActivity;
import com.veltevan.datingtreasure.activity.LoginActivity;
import com.veltevan.datingtreasure.activity.MainActivity;
import com.veltevan.datingtreasure.activity.SetImageActivity;
import com.veltevan.datingtreasure.helper.MD5;
import com.veltevan.datingtreasure.helper.SharedPreferencesUtil;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Registering by phone or email, completing the profile, third-party login, a forgotten password. */
public class AccountTest extends AppTestBase {

	/**
	 * Phone flow: the server's code, a 60-second lock on the code button, then profile completion.
	 * It checks nickname, gender 2 for the female choice, the popup's preset birthday, the city id
	 * and a stored RY token, and that the new password logs in with retcode 0.
	 */
	@Test
	public void registerByPhone() throws Exception {
		Activity reg = registerScreen(R.id.phone_btn);
		fillRegister(reg, "13900000001", smsCode(reg, "13900000001"), "secret1");
		assertFalse(reg.findViewById(R.id.get_code_btn).isEnabled()); // 60 秒倒计时
		// idleFor advances the main looper's clock and runs the countdown's delayed tasks, so the
		// button re-enables without real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertTrue(reg.findViewById(R.id.get_code_btn).isEnabled());
		Activity info = openNext(reg);
		fillInfo(info, "小红", "上海");
		Activity main = click(info, R.id.right_txt);
		assertEquals(MainActivity.class, main.getClass());
		JsonObject me = myself(SharedPreferencesUtil.getToken(main));
		assertEquals("小红", me.get("nick_name").getAsString());
		assertEquals(2, me.get("genter").getAsInt());
		// 1990-01-01 is the DatePicker's preset date, since fillInfo accepts the popup unchanged.
		assertEquals("1990-01-01", me.getAsJsonObject("infos").get("birth_date").getAsString());
		assertEquals("2", me.getAsJsonObject("infos").get("work_area").getAsString());
		assertNotNull(SharedPreferencesUtil.getRYToken(main));
		assertTrue(me.get("logo_url").getAsString().startsWith("http://media.example/"));
		assertEquals(0, loginCall("13900000001", "secret1"));
	}

	/**
	 * Email accounts skip the code: the code row is not shown and an empty code is accepted.
	 */
	@Test
	public void registerByEmail() throws Exception {
		Activity reg = registerScreen(R.id.email_btn);
		assertFalse(reg.findViewById(R.id.code_view).isShown());
		fillRegister(reg, "amy@example.com", "", "secret2");
		Activity info = openNext(reg);
		fillInfo(info, "Amy", "北京");
		info.findViewById(R.id.right_txt).performClick();
		assertEquals(MainActivity.class, openNext(info).getClass());
		assertEquals(0, loginCall("amy@example.com", "secret2"));
	}

	/**
	 * Without show_all the whole-country row is absent. With it, that row comes first, and picking
	 * it finishes the screen with that name and localtion "0" as its result.
	 */
	@Test
	public void chooseCityListsWholeCountryFirstWhenAsked() throws Exception {
		Activity plain = open(new Intent(RuntimeEnvironment.getApplication(), ChooseCityActivity.class));
		assertFalse(cities(plain).contains("全国"));
		Activity choose = open(new Intent(RuntimeEnvironment.getApplication(), ChooseCityActivity.class).putExtra("show_all", true));
		assertEquals("全国", cities(choose).get(0));
		pickCity(choose, "全国");
		assertTrue(choose.isFinishing());
		Intent result = shadowOf(choose).getResultIntent();
		assertEquals("全国", result.getStringExtra("city_name"));
		assertEquals("0", result.getStringExtra("localtion"));
	}

	/**
	 * The first login button's account is new on the first press and known on the second, so the
	 * same press leads first to profile completion and then straight to the main screen.
	 * third_type in the intent carries the provider code: 101 for the first button and 103 for the
	 * second.
	 */
	@Test
	public void qqAndWeiboSignIn() throws Exception {
		// 未注册的QQ账号: 完善资料 → registerThirdparty → 主页
		Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		Activity info = click(login, R.id.qq_login_btn);
		assertEquals(CompleteInfoActivity.class, info.getClass());
		assertEquals(101, info.getIntent().getIntExtra("third_type", 0));
		assertNotNull(info.getIntent().getStringExtra("openid"));
		assertNotNull(info.getIntent().getStringExtra("access_token"));
		fillInfo(info, "QQ用户", "上海");
		info.findViewById(R.id.right_txt).performClick();
		assertEquals(MainActivity.class, openNext(info).getClass());
		// drain drops the screens the main screen started, so openNext after the next login reads
		// that login's screen.
		drain();
		// 已注册: 直接登录
		login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.qq_login_btn).performClick();
		assertEquals(MainActivity.class, openNext(login).getClass());
		drain();
		// 微博: 新账号去完善资料
		login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.sina_login_btn).performClick();
		info = openNext(login);
		assertEquals(CompleteInfoActivity.class, info.getClass());
		assertEquals(103, info.getIntent().getIntExtra("third_type", 0));
		// 微信: 请求交给微信
		login.findViewById(R.id.wx_login_btn).performClick();
		assertEquals("snsapi_userinfo", WXAPIFactory.getLastReq().scope);
	}

	@Test
	public void setImageJoins() throws Exception {
		// A code is requested first so that server.lastCode has one to pass in the registration
		// extras.
		call(null, "api.GetSmsCodeService.getRegSmsCode", "{\"mobile\":\"13900000005\"}");
		Activity setImg = open(new Intent(RuntimeEnvironment.getApplication(), SetImageActivity.class)
				.putExtra("account", "13900000005").putExtra("type", 1).putExtra("code", server.lastCode("13900000005"))
				.putExtra("pwd", "secret5").putExtra("nick_name", "小五").putExtra("gender", 1)
				.putExtra("localtion", "2").putExtra("birth_date", "1991-02-03"));
		// 相册给的图片查不到：提示没找到，还留在这页
		setImg.findViewById(R.id.avatar_img).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_album).performClick();
		// The provider is registered under the authority the returned content URI names. Its query
		// returns no rows, so the screen finds no picture.
		Robolectric.buildContentProvider(NoPictures.class).create("pictures.test");
		// receiveResult answers the gallery intent the screen started with that URI.
		shadowOf(setImg).receiveResult(shadowOf(setImg).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://pictures.test/1")));
		assertEquals(setImg.getString(R.string.dlg_pic_not_find), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(setImg).getNextStartedActivity());
		pickPicture(setImg, setImg.findViewById(R.id.avatar_img), R.id.btn_album, 64);
		Activity main = click(setImg, R.id.join_btn);
		assertEquals(MainActivity.class, main.getClass());
		JsonObject me = myself(SharedPreferencesUtil.getToken(main));
		assertEquals("小五", me.get("nick_name").getAsString());
		assertTrue(me.get("logo_url").getAsString().startsWith("http://media.example/"));
	}

	@Test
	public void forgottenPasswordByPhoneAndEmail() throws Exception {
		registerUser("13900000006", "oldpwd1", "阿六", 1);
		resetPassword("13900000006", "newpwd1", true);
		assertEquals(MainActivity.class, login("13900000006", "newpwd1").getClass());
		drain();
		// The email account is created by a direct register call carrying the password's MD5, then
		// reset without resending.
		call(null, "api.UserInfoService.register", "{\"account\":\"six@example.com\",\"type\":2,\"nick_name\":\"小六\","
				+ "\"pwd\":\"" + new MD5().getMD5ofStr("oldpwd2") + "\",\"gender\":2}");
		resetPassword("six@example.com", "newpwd2", false);
		assertEquals(MainActivity.class, login("six@example.com", "newpwd2").getClass());
	}

	/**
	 * Checks the rejections along the way. A 5-character password is refused with a toast and no
	 * screen opens. A nickname already in use and then a wrong code are each reported by toast,
	 * with the dialog closed and no screen opened.
	 */
	@Test
	public void registerRules() throws Exception {
		registerUser("13900000007", "secret7", "阿明", 1);
		Activity reg = registerScreen(R.id.phone_btn);
		// The returned code is not used; the typed 000000 is what the server later reports as
		// wrong.
		smsCode(reg, "13900000008");
		// 太短的密码
		fillRegister(reg, "13900000008", "000000", "12345");
		assertEquals("请设置6~16位密码", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(reg).peekNextStartedActivity());
		type(reg, R.id.pwd_edit, "secret8");
		Activity info = click(reg, R.id.next_btn);
		// 已被使用的昵称
		fillInfo(info, "阿明", "上海");
		info.findViewById(R.id.right_txt).performClick();
		waitToast("昵称已存在");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// 错误的验证码: 服务器的提示
		type(info, R.id.nick_edit, "阿亮");
		info.findViewById(R.id.right_txt).performClick();
		waitToast("验证码错误");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNull(shadowOf(info).peekNextStartedActivity());
	}

	// ---------------------------------------------------------------- helpers

	/** A gallery whose query finds no picture. */
	public static class NoPictures extends ContentProvider {
		public boolean onCreate() {
			return true;
		}

		/**
		 * Returns a cursor with the requested columns and no rows, so any lookup of the picture
		 * finds nothing.
		 */
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return new MatrixCursor(projection);
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** login screen → phone_btn or email_btn → RegisterActivity */
	private static Activity registerScreen(int button) throws Exception {
		Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(button).performClick();
		return openNext(login);
	}

	/** asks for the SMS code on RegisterActivity; the code the server sent */
	private String smsCode(Activity reg, String mobile) throws Exception {
		type(reg, R.id.account_edit, mobile);
		// The reset makes sure waitToast cannot match a success toast left by an earlier request.
		ShadowToast.reset();
		reg.findViewById(R.id.get_code_btn).performClick();
		waitToast(reg.getString(R.string.dlg_send_success));
		return server.lastCode(mobile);
	}

	private static void fillRegister(Activity reg, String account, String code, String pwd) {
		type(reg, R.id.account_edit, account);
		type(reg, R.id.code_edit, code);
		type(reg, R.id.pwd_edit, pwd);
		reg.findViewById(R.id.next_btn).performClick();
	}

	/** login screen → forget_pwd_btn → step 1 (account) → step 2 (the code sent; sent again after the countdown) → step 3 (new password) → login screen */
	private void resetPassword(String account, String pwd, boolean resend) throws Exception {
		Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		Activity step1 = click(login, R.id.forget_pwd_btn);
		type(step1, R.id.account_edit, account);
		ShadowToast.reset();
		Activity step2 = click(step1, R.id.right_txt);
		waitToast(step2.getString(R.string.dlg_send_success));
		if (resend) {
			// After the clock passes the countdown the button is pressed again, and the test waits
			// until it disables, which shows the second request has begun; lastCode then reads the
			// resent code.
			final View getCode = step2.findViewById(R.id.get_code_btn);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
			getCode.performClick();
			waitUntil(new Callable<Boolean>() {
				public Boolean call() {
					return !getCode.isEnabled();
				}
			});
		}
		type(step2, R.id.code_edit, server.lastCode(account));
		Activity step3 = click(step2, R.id.right_txt);
		type(step3, R.id.pwd_edit, pwd);
		step3.findViewById(R.id.right_txt).performClick();
		assertEquals(LoginActivity.class, openNext(step3).getClass());
	}

	/** CompleteInfoActivity: avatar from the album (cropped), nickname, female, birthday (the popup's default), city */
	private static void fillInfo(Activity info, String nick, String city) throws Exception {
		pickPicture(info, info.findViewById(R.id.avatar_img), R.id.btn_album, 64);
		type(info, R.id.nick_edit, nick);
		info.findViewById(R.id.femail_view).performClick();
		info.findViewById(R.id.birth_view).performClick();
		PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((ViewGroup) pop.getContentView()).getChildAt(1).performClick();
		Activity choose = click(info, R.id.loc_txt_view);
		pickCity(choose, city);
		back(info, choose);
	}

	/** the rows that ChooseCityActivity shows, once listed */
	private static List<String> cities(Activity choose) throws Exception {
		// Waits until the list has rows, then reads only the rows currently laid out, so cities
		// further down the list are not included.
		final ListView list = (ListView) choose.findViewById(R.id.city_list_view);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return list.getChildCount() > 0;
			}
		});
		List<String> cities = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++)
			cities.add(text(list.getChildAt(i).findViewById(R.id.label_txt)));
		return cities;
	}

	private static int loginCall(String account, String pwd) {
		// The password is sent as its MD5 hex, and only retcode is returned.
		return call(null, "api.UserInfoService.login", "{\"account\":\"" + account + "\",\"pwd\":\""
				+ new MD5().getMD5ofStr(pwd) + "\"}").get("retcode").getAsInt();
	}

	/** forgets the screens that opened screens started (e.g. MainActivity's bind-mobile prompt) */
	private static void drain() {
		// Reads until null; the loop body is empty because getNextStartedActivity removes each
		// entry it returns.
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null)
			;
	}
}
