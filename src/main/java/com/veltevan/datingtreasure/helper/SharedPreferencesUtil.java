/*
 * Reads and writes small app settings and login data as key/value pairs in one preferences file
 * named by INFOS_SP. Each save method gets the file through getInfoSharedPreferences, puts a
 * single key and calls commit. Each get method reads that key back and returns a fixed default
 * when nothing has been saved. Public key constants let other code read the file directly, while
 * private ones are reachable only through these methods. Task flags are kept as one
 * comma-separated string that saveTaskFlag rewrites by position.
 */
package com.veltevan.datingtreasure.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class SharedPreferencesUtil {

	/**
	 * Name of the single preferences file; renaming it leaves everything saved under the old name
	 * unread.
	 */
	public static final String INFOS_SP = "infos_sp";

	// task status
	private static final String FLAG_TASK_INFO = "flag_task_info";

	public static final String LOGIN_MOBILE = "login_mobile";
	public static final String LOGIN_PWD = "login_pwd";

	public static final String LOGIN_TOKEN = "login_token";

	public static final String RY_TOKEN = "ry_token";
	
	public static final String TOPIC_INFO = "topic_info";
	
	public static final String RECEIVE_MSG_INFO = "receive_msg_info";
	
	public static final String VOICE_INFO = "voice_info";
	
	private static final String DEVICE_INFO = "device_info";
	
	private static final String EMAIL_INFO = "email_info";
	
	/**
	 * The three last-get-coin keys hold long values written by their matching save methods.
	 */
	public static final String LAST_GETCOIN_LOGIN_TIME = "last_get_coin_login_time";
	
	public static final String LAST_GETCOIN_COMMENT_TIME = "last_get_coin_comment_time";
	
	public static final String LAST_GETCOIN_SHARE_TIME = "last_get_coin_share_time";
	
	/** 最爱 */
	private static final String FAV_LOGO = "fav_logo";
	
	/** 是否已经导航过 */
	private static final String NAVIGATE = "navigate";
	
	private static final String FLAG_BIND_ALERT = "flag_bind_alert";
	
	/**
	 * The stored key text differs from the constant's name, as it does for USE_GUIDE_SHOWN;
	 * editing either string loses values already saved under it.
	 */
	private static final String PUBLISH_REMINDER_SHOWN = "pulish_flag";
	
	private static final String USE_GUIDE_SHOWN = "read_flag";
	
	/**
	 * Every method in this class goes through here, so all keys share one MODE_PRIVATE file that
	 * is private to the app.
	 */
	public static SharedPreferences getInfoSharedPreferences(Context context) {
		return context.getSharedPreferences(INFOS_SP, Context.MODE_PRIVATE);
	}

	public static void savePublishReminderShown(Context context, boolean shown) {
		SharedPreferences sp = getInfoSharedPreferences(context);
		Editor editor = sp.edit();

		editor.putBoolean(PUBLISH_REMINDER_SHOWN, shown);
		// commit writes to disk before it returns, and its boolean result is not checked; every
		// save method below follows the same pattern.
		editor.commit();
	}

	public static boolean getPublishReminderShown(Context context) {
		SharedPreferences sp = getInfoSharedPreferences(context);
		// Returns false until a value has been saved; getUseGuideShown behaves the same way.
		return sp.getBoolean(PUBLISH_REMINDER_SHOWN, false);
	}

	public static void saveUseGuideShown(Context context, boolean shown) {
		SharedPreferences sp = getInfoSharedPreferences(context);
		Editor editor = sp.edit();

		editor.putBoolean(USE_GUIDE_SHOWN, shown);
		editor.commit();
	}

	public static boolean getUseGuideShown(Context context) {
		SharedPreferences sp = getInfoSharedPreferences(context);
		return sp.getBoolean(USE_GUIDE_SHOWN, false);
	}

	/**
	 * Replaces the value at position index in the comma-separated task flag string and stores the
	 * result. For example, with the default "1,0,1,0,0,0,0,0", saveTaskFlag(ctx, "1", 3) splits it
	 * into eight parts, sets part 3 to "1" and stores "1,0,1,1,0,0,0,0". index must lie between 0
	 * and the part count minus one; otherwise ArrayIndexOutOfBoundsException is thrown before
	 * anything is saved.
	 */
	public static void saveTaskFlag(Context context, String flag,int index) {
		//原来的flag
		String org_flag = getTaskFlag(context);
		// split drops trailing empty parts, so a stored string that ends in commas yields fewer
		// positions; a flag that contains a comma adds positions on the next read.
		String[] org_flags = org_flag.split(",");
		org_flags[index] = flag;
		// The accumulator restarts empty, and the ConfigUtil.isEmpty check on it decides whether a
		// comma goes before the next part.
		org_flag="";
		for (int i = 0; i < org_flags.length; i++) {
			if (ConfigUtil.isEmpty(org_flag)) {
				org_flag = org_flags[i];
			} else {
				org_flag += ("," + org_flags[i]);
			}
		}
		
		SharedPreferences sp = getInfoSharedPreferences(context);
		Editor editor = sp.edit();

		editor.putString(FLAG_TASK_INFO, org_flag);
		editor.commit();
	}

	public static String getTaskFlag(Context context) {
		SharedPreferences sp = getInfoSharedPreferences(context);
		// This default applies until the first saveTaskFlag, and that first call builds on it.
		return sp.getString(FLAG_TASK_INFO, "1,0,1,0,0,0,0,0");
	}

	public static void saveLoginMobile(Context context, String mobile) {
		SharedPreferences sp = getInfoSharedPreferences(context);
		Editor editor = sp.edit();

		editor.putString(LOGIN_MOBILE, mobile);
		editor.commit();
	}

	public static String getLoginMobile(Context context) {
		SharedPreferences sp = getInfoSharedPreferences(context);
		// Returns null, not an empty string, when no mobile has been saved; getLoginPwd, getToken,
		// getRYToken, getDeviceInfo and getEmailInfo do the same.
		return sp.getString(LOGIN_MOBILE, null);
	}

	public static void saveLoginPwd(Context context, String pwd) {
		SharedPreferences sp = getInfoSharedPreferences(context);
		Editor editor = sp.edit();

		editor.putString(LOGIN_PWD, pwd);
		editor.commit();
	}

	public static String getLoginPwd(Context context) {
		SharedPreferences sp = getInfoSharedPreferences(context);
		return sp.getString(LOGIN_PWD, null);
	}
	
	/**
	 * Stores the time exactly as passed; no unit conversion happens here.
	 */
	public static void saveLastGetCoinLoginTime(Context context, long time) {
		SharedPreferences sp = getInfoSharedPreferences(context);
		Editor editor = sp.edit();

		editor.putLong(LAST_GETCOIN_LOGIN_TIME, time);
		editor.commit();
	}

	public static long getLastGetCoinLoginTime(Context context) {
		SharedPreferences sp = getInfoSharedPreferences(context);
		// Returns 0 until a login time has been saved; the comment and share getters use the same
		// default.
		return sp.getLong(LAST_GETCOIN_LOGIN_TIME, 0);
	}
	
	public static void saveLastGetCoinCommentTime(Context context, long time) {
		SharedPreferences sp = getInfoSharedPreferences(context);
		Editor editor = sp.edit();

		editor.putLong(LAST_GETCOIN_COMMENT_TIME, time);
		editor.commit();
	}

	public static long getLastGetCoinCommentTime(Context context) {
		SharedPreferences sp = getInfoSharedPreferences(context);
		return sp.getLong(LAST_GETCOIN_COMMENT_TIME, 0);
	}
	
	public static void saveLastGetCoinShareTime(Context context, long time) {
		SharedPreferences sp = getInfoSharedPreferences(context);
		Editor editor = sp.edit();

		editor.putLong(LAST_GETCOIN_SHARE_TIME, time);
		editor.commit();
	}

	public static long getLastGetCoinShareTime(Context context) {
		SharedPreferences sp = getInfoSharedPreferences(context);
		return sp.getLong(LAST_GETCOIN_SHARE_TIME, 0);
	}


	public static void saveToken(Context context, String token) {
		SharedPreferences sp = getInfoSharedPreferences(context);
		Editor editor = sp.edit();

		editor.putString(LOGIN_TOKEN, token);
		editor.commit();
	}

	public static String getToken(Context context) {
		SharedPreferences sp = getInfoSharedPreferences(context);
		return sp.getString(LOGIN_TOKEN, null);
	}

	public static void saveRYToken(Context context, String token) {
		SharedPreferences sp = getInfoSharedPreferences(context);
		Editor editor = sp.edit();

		editor.putString(RY_TOKEN, token);
		editor.commit();
	}

	public static String getRYToken(Context context) {
		SharedPreferences sp = getInfoSharedPreferences(context);
		return sp.getString(RY_TOKEN, null);
	}
	
	/**
	 * Stored as an int under TOPIC_INFO; getTopicStyle returns 0 when nothing has been saved.
	 */
	public static void saveTopicStyle(Context context, int skin_type) {
		SharedPreferences sp = getInfoSharedPreferences(context);
		Editor editor = sp.edit();

		editor.putInt(TOPIC_INFO, skin_type);
		editor.commit();
	}

	public static int getTopicStyle(Context context) {
		SharedPreferences sp = getInfoSharedPreferences(context);
		return sp.getInt(TOPIC_INFO,0);
	}
	
	public static void saveMsgReceive(Context context, boolean receive_new_msg) {
		SharedPreferences sp = getInfoSharedPreferences(context);
		Editor editor = sp.edit();

		editor.putBoolean(RECEIVE_MSG_INFO, receive_new_msg);
		editor.commit();
	}

	public static boolean getMsgReceive(Context context) {
		SharedPreferences sp = getInfoSharedPreferences(context);
		// Returns true until false is saved; getVoiceMode defaults to true in the same way.
		return sp.getBoolean(RECEIVE_MSG_INFO,true);
	}
	
	public static void saveVoiceMode(Context context, boolean mode) {
		SharedPreferences sp = getInfoSharedPreferences(context);
		Editor editor = sp.edit();

		editor.putBoolean(VOICE_INFO, mode);
		editor.commit();
	}

	public static boolean getVoiceMode(Context context) {
		SharedPreferences sp = getInfoSharedPreferences(context);
		return sp.getBoolean(VOICE_INFO,true);
	}
	
	/**
	 * Stores whatever string it receives, without checking how many comma-separated entries it
	 * has.
	 */
	public static void saveFavLogo(Context context, String logs) {
		SharedPreferences sp = getInfoSharedPreferences(context);
		Editor editor = sp.edit();

		editor.putString(FAV_LOGO, logs);
		editor.commit();
	}

	public static String getFavLogo(Context context) {
		SharedPreferences sp = getInfoSharedPreferences(context);
		// Until a value is saved, the default is a run of comma-separated zeros.
		return sp.getString(FAV_LOGO, "0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0");
	}
	
	public static void saveNavigate(Context context, boolean has_help) {
		SharedPreferences sp = getInfoSharedPreferences(context);
		Editor editor = sp.edit();

		editor.putBoolean(NAVIGATE, has_help);
		editor.commit();
	}

	public static boolean getNavigate(Context context) {
		SharedPreferences sp = getInfoSharedPreferences(context);
		// Returns false until a value is saved; getBindAlert likewise defaults to false.
		return sp.getBoolean(NAVIGATE, false);
	}
	
	public static void saveBindAlert(Context context, boolean alert) {
		SharedPreferences sp = getInfoSharedPreferences(context);
		Editor editor = sp.edit();

		editor.putBoolean(FLAG_BIND_ALERT, alert);
		editor.commit();
	}

	public static boolean getBindAlert(Context context) {
		SharedPreferences sp = getInfoSharedPreferences(context);
		return sp.getBoolean(FLAG_BIND_ALERT, false);
	}
	
	/**
	 * DEVICE_INFO and EMAIL_INFO are private keys, so they are read and written only through these
	 * two pairs of methods.
	 */
	public static void saveDeviceInfo(Context context, String device_info) {
		SharedPreferences sp = getInfoSharedPreferences(context);
		Editor editor = sp.edit();

		editor.putString(DEVICE_INFO, device_info);
		editor.commit();
	}

	public static String getDeviceInfo(Context context) {
		SharedPreferences sp = getInfoSharedPreferences(context);
		return sp.getString(DEVICE_INFO,null);
	}
	
	public static void saveEmailInfo(Context context, String email_info) {
		SharedPreferences sp = getInfoSharedPreferences(context);
		Editor editor = sp.edit();

		editor.putString(EMAIL_INFO, email_info);
		editor.commit();
	}

	public static String getEmailInfo(Context context) {
		SharedPreferences sp = getInfoSharedPreferences(context);
		return sp.getString(EMAIL_INFO,null);
	}
}
