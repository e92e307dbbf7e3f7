/*
 * Drives the login screen under Robolectric against the local server and checks what a successful
 * login leaves behind: a working session token, the IM token, the stored password digest and the
 * user's own row in the local user table. Each test first registers its own phone number, so the
 * tests share no account. The failure tests click with bad input and assert that no dialog opens,
 * no activity starts and no token is saved. The last two tests log in once, then start the
 * launcher again to see whether the welcome screen moves on to the main screen or back to login,
 * depending on whether the saved login is still accepted.
 */
package com.veltevan.datingtreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.veltevan.datingtreasure.activity.LoginActivity;
import com.veltevan.datingtreasure.activity.MainActivity;
import com.veltevan.datingtreasure.activity.WelcomeActivity;
import com.veltevan.datingtreasure.app.db.UserDBManager;
import com.veltevan.datingtreasure.app.db.model.detail.UserInfoModel;
import com.veltevan.datingtreasure.helper.MD5;
import com.veltevan.datingtreasure.helper.SharedPreferencesUtil;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Logging in on the login screen against the local server, and the next start's auto-login. */
public class LoginTest extends AppTestBase {

	@Test
	public void loginOpensMain() throws Exception {
		registerUser("13800000001", "secret1", "阿明", 1);
		Activity main = login("13800000001", "secret1");
		assertEquals(MainActivity.class, main.getClass());

		// 保存的登录令牌可用，IM 令牌是服务器为此人发的，自己的资料存进了用户表
		String token = SharedPreferencesUtil.getToken(main);
		// The server must accept the saved token; a retcode of 0 is what these tests count as
		// success.
		JsonObject me = call(token, "api.UserInfoService.getMyself", "");
		assertEquals(0, me.get("retcode").getAsInt());
		JsonObject im = call(token, "api.RongyunService.token", "");
		// Compared with a fresh answer from the server rather than a fixed string, so the check
		// holds whatever token the server hands out.
		assertEquals(im.getAsJsonObject("data").get("token").getAsString(), SharedPreferencesUtil.getRYToken(main));
		UserInfoModel saved = new UserDBManager(main).getUser();
		// The uin must equal the server's own record, so a stale row from another account would
		// fail here.
		assertEquals(me.getAsJsonObject("data").getAsJsonObject("user_infos").get("uin").getAsInt(), saved.uin);
		assertEquals("阿明", saved.nick_name);
	}

	@Test
	public void emptyFieldDoesNothing() throws Exception {
		registerUser("13800000002", "secret2", "阿亮", 1);
		Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.phone_edit, "13800000002");
		// The first click has the password still empty and the second has the phone emptied, so
		// both halves of the empty-field rule run before the checks below.
		login.findViewById(R.id.login_btn).performClick();
		type(login, R.id.phone_edit, "");
		type(login, R.id.pwd_edit, "secret2");
		login.findViewById(R.id.login_btn).performClick();
		// No dialog at all means neither click started a request, not even one showing a waiting
		// dialog.
		assertNull(ShadowDialog.getLatestDialog());
		assertNull(shadowOf(login).getNextStartedActivity());
		assertTrue(SharedPreferencesUtil.getToken(login).isEmpty());
	}

	@Test
	public void wrongPasswordShowsServerMessage() throws Exception {
		registerUser("13800000003", "secret3", "阿强", 1);
		final Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.phone_edit, "13800000003");
		type(login, R.id.pwd_edit, "wrong-pwd");
		login.findViewById(R.id.login_btn).performClick();
		// The refusal comes back asynchronously, so the test polls until the server's message,
		// passed through unchanged, is the latest toast.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return "账号或密码错误".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		assertNull(shadowOf(login).getNextStartedActivity());
		assertTrue(SharedPreferencesUtil.getToken(login).isEmpty());
	}

	@Test
	public void nextStartLogsInBySavedLogin() throws Exception {
		registerUser("13800000004", "secret4", "阿伟", 2);
		Activity main = login("13800000004", "secret4");
		String firstToken = SharedPreferencesUtil.getToken(main);
		// 存下的是密码的 MD5，不是明文
		assertEquals(new MD5().getMD5ofStr("secret4"), SharedPreferencesUtil.getLoginPwd(main));

		// Drops the intents queued by the first login, so openNext on the welcome screen sees only
		// what the welcome screen itself starts.
		shadowOf(main).clearNextStartedActivities();
		Activity welcome = open(launcher());
		assertEquals(WelcomeActivity.class, welcome.getClass());
		Activity next = openNext(welcome);
		assertEquals(MainActivity.class, next.getClass());
		assertTrue(welcome.isFinishing());
		String token = SharedPreferencesUtil.getToken(next);
		// A different token proves the welcome screen really logged in again with the saved phone
		// and digest instead of reusing the old session.
		assertNotEquals(firstToken, token);
		assertEquals(0, call(token, "api.UserInfoService.getMyself", "").get("retcode").getAsInt());
	}

	@Test
	public void nextStartWithRefusedLoginOpensLogin() throws Exception {
		registerUser("13800000005", "secret5", "阿华", 1);
		Activity main = login("13800000005", "secret5");
		// 密码在别处改了：保存的登录被拒
		ok(call(SharedPreferencesUtil.getToken(main), "api.UserInfoService.modifyPwd", "{\"old_pwd\":\""
				+ new MD5().getMD5ofStr("secret5") + "\",\"new_pwd\":\"" + new MD5().getMD5ofStr("secret6") + "\"}"));
		shadowOf(main).clearNextStartedActivities();
		Activity welcome = open(launcher());
		assertEquals(LoginActivity.class, openNext(welcome).getClass());
		assertTrue(welcome.isFinishing());
	}
}
