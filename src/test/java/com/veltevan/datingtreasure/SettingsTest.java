/*
 * Drives the settings screen and the account screens it opens, each test logged in against the
 * local API server that AppTestBase starts. Every test except charmOpensByIntent goes through
 * openSettings, which registers the fixed user, logs in through the login screen and opens
 * settings from the "me" tab, so the fields token, main and settingsCtl hold values only after
 * that call. Each test then clicks views as a user would and checks both what the screens show and
 * what the server stored, through direct api calls or the server's own records.
 */
package com.veltevan.datingtreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.veltevan.datingtreasure.activity.AboutUsActivity;
import com.veltevan.datingtreasure.activity.BindMobileActivity;
import com.veltevan.datingtreasure.activity.CharmActivity;
import com.veltevan.datingtreasure.activity.FeedbackActivity;
import com.veltevan.datingtreasure.activity.LoginActivity;
import com.veltevan.datingtreasure.activity.MainActivity;
import com.veltevan.datingtreasure.activity.ResetLoginPasswardActivity;
import com.veltevan.datingtreasure.activity.SettingsActivity;
import com.veltevan.datingtreasure.activity.UnwrapMobileActivity;
import com.veltevan.datingtreasure.app.db.UserDBManager;
import com.veltevan.datingtreasure.helper.FileUtil;
import com.veltevan.datingtreasure.helper.MD5;
import com.veltevan.datingtreasure.helper.SharedPreferencesUtil;

import io.rong.imkit.RongIM;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The settings screen and the account upkeep it leads to, logged in against the local server. */
public class SettingsTest extends AppTestBase {
	/**
	 * openSettings registers this account, and changePasswordIsUsedByNextAutoLogin types PWD as
	 * the correct old password.
	 */
	private static final String MOBILE = "13900000001", PWD = "secret1";
	private String token;
	private Activity main;
	/**
	 * Kept so that bindMobileFromSettings can pause and resume the same settings screen after the
	 * bind screen closes.
	 */
	private ActivityController<SettingsActivity> settingsCtl;

	/** Logs in, then opens the settings the app's way: the "me" tab's left title button. */
	private SettingsActivity openSettings() throws Exception {
		registerUser(MOBILE, PWD, "小美", 2);
		main = login(MOBILE, PWD);
		token = SharedPreferencesUtil.getToken(main);
		shadowOf(main).clearNextStartedActivities(); // the bind prompt that MainActivity opens when no mobile is bound
		Activity my = tab(main, "3");
		my.findViewById(R.id.left_txt).performClick();
		// The started intent is taken by hand rather than through openNext so the controller stays
		// available for a later pause and resume.
		Intent intent = shadowOf(my).getNextStartedActivity();
		assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
		settingsCtl = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
		return settingsCtl.get();
	}

	/**
	 * Used for screens that close themselves once the server accepts a request; the check runs on
	 * the looper until isFinishing turns true.
	 */
	private static void waitFinish(final Activity a) throws Exception {
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return a.isFinishing();
			}
		});
	}

	@Test
	public void updateCheckRunsUpdateManagerOrSaysLatest() throws Exception {
		// 服务器有新版本：打开设置时的检查点亮提示，点“检查更新”弹出更新对话框
		System.setProperty("server.newest_version", "2.0");
		// The property is set before the screen opens because the new-version marker is expected
		// to light up from the check made on opening.
		final SettingsActivity settings = openSettings();
		assertEquals("v1.0", text(settings, R.id.version_txt));
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return settings.findViewById(R.id.has_new_img).getVisibility() == View.VISIBLE;
			}
		});
		final AlertDialog before = ShadowAlertDialog.getLatestAlertDialog(); // 主页启动时的检查也会提示
		settings.findViewById(R.id.update_view).performClick();
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// The comparison is by identity with the dialog already shown, since the main
				// screen's own start-up check may have raised an update dialog earlier.
				return ShadowAlertDialog.getLatestAlertDialog() != before;
			}
		});
		assertEquals("软件更新", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

		// 已是最新：点“检查更新”只提示
		System.clearProperty("server.newest_version");
		settings.findViewById(R.id.update_view).performClick();
		waitToast("已是最新版本");
		// Once the server reports no newer version, the marker that was lit above is expected to
		// be hidden again.
		assertEquals(View.GONE, settings.findViewById(R.id.has_new_img).getVisibility());
	}

	@Test
	public void clearCacheShowsSizeThenEmpties() throws Exception {
		// Exactly 2048 bytes are written before the screen opens, so the size it reads is expected
		// as "2K", and "0M" once the folder is emptied.
		FileOutputStream out = new FileOutputStream(new File(FileUtil.getCacheDir(), "img.0"));
		out.write(new byte[2048]);
		out.close();
		SettingsActivity settings = openSettings();
		assertEquals("2K", text(settings, R.id.cache_size_txt));
		settings.findViewById(R.id.clear_cache_view).performClick();
		assertEquals("0M", text(settings, R.id.cache_size_txt));
		assertEquals(0, FileUtil.getFolderSize(new File(FileUtil.getCacheDir())));
	}

	@Test
	public void rateAppOpensMarket() throws Exception {
		SettingsActivity settings = openSettings();
		settings.findViewById(R.id.comment_view).performClick();
		Intent market = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.veltevan.datingtreasure", market.getDataString());
	}

	@Test
	public void logoutClearsLoginAndOpensLogin() throws Exception {
		SettingsActivity settings = openSettings();
		// Waiting for the IM user id to be set means the later null check shows that logout
		// cleared a live connection.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return ReflectionHelpers.getField(RongIM.getInstance(), "userId") != null;
			}
		});
		settings.findViewById(R.id.exit_btn).performClick();
		// Logout asks for confirmation in a dialog, and nothing happens until its sure button is
		// clicked.
		ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn).performClick();
		Activity login = openNext(settings);
		assertEquals(LoginActivity.class, login.getClass());
		assertTrue(settings.isFinishing());
		assertTrue(main.isFinishing());
		assertTrue(SharedPreferencesUtil.getToken(login).isEmpty());
		assertTrue(SharedPreferencesUtil.getLoginPwd(login).isEmpty());
		assertNull(new UserDBManager(login).getUser());
		assertNull(ReflectionHelpers.getField(RongIM.getInstance(), "userId"));
		// The token saved before logout must now be refused by the server, which answers with
		// retcode 9999.
		assertEquals(9999, call(token, "api.UserInfoService.getMyself", "").get("retcode").getAsInt());

		// 规则：退出后保存的登录已清除，下次启动不再自动登录，而是到登录页
		assertEquals(LoginActivity.class, openNext(open(launcher())).getClass());
	}

	@Test
	public void changePasswordIsUsedByNextAutoLogin() throws Exception {
		Activity reset = click(openSettings(), R.id.update_pwd_view);
		assertEquals(ResetLoginPasswardActivity.class, reset.getClass());
		// A wrong old password is tried first; it must give the error toast and leave the screen
		// open so the retry below can reuse it.
		type(reset, R.id.old_pwd_edit, "bad-old");
		type(reset, R.id.new_pwd_edit, "newpass1");
		reset.findViewById(R.id.sub_btn).performClick();
		waitToast("原密码错误");
		assertFalse(reset.isFinishing());

		type(reset, R.id.old_pwd_edit, PWD);
		reset.findViewById(R.id.sub_btn).performClick();
		waitFinish(reset);
		// The saved login password is the MD5 of the new one, and the launcher's automatic login
		// with it is expected to reach MainActivity.
		assertEquals(new MD5().getMD5ofStr("newpass1"), SharedPreferencesUtil.getLoginPwd(reset));

		assertEquals(MainActivity.class, openNext(open(launcher())).getClass());
	}

	@Test
	public void bindMobileFromSettings() throws Exception {
		SettingsActivity settings = openSettings();
		assertEquals("绑定", text(settings, R.id.bind_txt));
		Activity bind = click(settings, R.id.bind_mobile_view);
		assertEquals(BindMobileActivity.class, bind.getClass());
		bindOn(bind, "13900000009");
		waitFinish(bind);
		assertEquals(1, myself(token).get("is_attache").getAsInt());
		assertEquals("13900000009", myself(token).get("attache_mobile").getAsString());
		// Pausing and resuming makes the screen run its resume step again, where it is expected to
		// show the new binding as "重新绑定".
		settingsCtl.pause().resume();
		assertEquals("重新绑定", text(settings, R.id.bind_txt));
		Activity rebind = click(settings, R.id.bind_mobile_view);
		// The rebind screen receives the bound number as its "mobile" extra and shows a different
		// title.
		assertEquals("13900000009", rebind.getIntent().getStringExtra("mobile"));
		assertEquals("重新绑定手机", text(rebind, R.id.title_txt));
	}

	/**
	 * Asks for a code, waits until the server has logged one for this mobile, then types it and
	 * confirms; the caller checks whether the bind worked.
	 */
	private void bindOn(final Activity bind, final String mobile) throws Exception {
		type(bind, R.id.phone_edit, mobile);
		bind.findViewById(R.id.get_code_btn).performClick();
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return server.lastCode(mobile) != null;
			}
		});
		type(bind, R.id.code_edit, server.lastCode(mobile));
		bind.findViewById(R.id.sure_btn).performClick();
	}

	@Test
	public void mobileBoundByAnotherIsRefused() throws Exception {
		// A second account binds the number first, so the settings user's attempt with the same
		// number must fail and leave is_attache at 0.
		String other = registerUser("13900000002", "secret2", "小丽", 2);
		bindMobile(other, "13900000009");
		Activity bind = click(openSettings(), R.id.bind_mobile_view);
		bindOn(bind, "13900000009");
		waitToast("该手机号已被绑定");
		assertFalse(bind.isFinishing());
		assertEquals(0, myself(token).get("is_attache").getAsInt());
	}

	@Test
	public void unbindMobile() throws Exception {
		openSettings();
		bindMobile(token, "13900000009");
		// The unbind screen is opened straight from an intent carrying the number, after the bind
		// was done through the api.
		Activity unwrap = open(new Intent(main, UnwrapMobileActivity.class).putExtra("mobile", "13900000009"));
		assertEquals("13900000009", text(unwrap, R.id.mobile_txt));
		unwrap.findViewById(R.id.unwrap_btn).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn).performClick();
		waitFinish(unwrap);
		assertEquals(0, myself(token).get("is_attache").getAsInt());
	}

	@Test
	public void feedbackReachesServerAndTooShortIsRefused() throws Exception {
		Activity feedback = click(openSettings(), R.id.feedback_view);
		assertEquals(FeedbackActivity.class, feedback.getClass());
		// Three characters is under the five-character minimum, so the toast appears at once and
		// nothing reaches the server.
		type(feedback, R.id.content_edit, "太短了");
		feedback.findViewById(R.id.sub_btn).performClick();
		assertEquals("内容太短，至少5个字", ShadowToast.getTextOfLatestToast());
		assertTrue(server.feedbacks().isEmpty());

		type(feedback, R.id.content_edit, "希望多一些附近的约会");
		feedback.findViewById(R.id.sub_btn).performClick();
		waitFinish(feedback);
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		// The feedback list was empty before, so the accepted text is its first entry.
		assertEquals("希望多一些附近的约会", server.feedbacks().get(0));
	}

	@Test
	public void aboutShowsNameAndVersion() throws Exception {
		Activity about = click(openSettings(), R.id.about_us_view);
		assertEquals(AboutUsActivity.class, about.getClass());
		String shown = visibleText(about);
		// The version shown here matches the "v1.0" that the settings screen shows.
		assertTrue(shown, shown.contains("DatingTreasure") && shown.contains("当前版本：1.0"));
	}

	@Test
	public void charmOpensByIntent() throws Exception {
		// No login is needed here; the screen is opened directly by intent.
		Activity charm = open(new Intent(RuntimeEnvironment.getApplication(), CharmActivity.class));
		assertTrue(visibleText(charm).contains("魅力值"));
	}
}
