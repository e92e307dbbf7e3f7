/*
 * Static helpers shared across the app's screens: blank checks, starting activities, centered
 * toasts and the recording volume image, keyboard hiding, JSON text building, device and version
 * lookups, screen metrics, phone and email checks, and date formatting from millisecond or second
 * timestamps. They also build display text for dating fields and distances and the pinyin initial
 * of a name. The only state is constant tables. The activity-starting methods choose their flags
 * and result handling by whether the given Context is an Activity.
 */
package com.veltevan.datingtreasure.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.app.db.model.detail.QuestionModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 通用工具：跳转、提示、JSON、日期、屏幕等
 */
public class ConfigUtil {

	/**
	 * One day in milliseconds, the unit for both day-count calculations below.
	 */
	private static final long DAY_MS = 24L * 60 * 60 * 1000;

	// =====================================================================
	// 判空
	// =====================================================================

	public static boolean isEmpty(String str) {
		// Whitespace-only text and the exact literal "null" count as empty, so null, "  " and
		// "null" all give true, while " null " gives false.
		return str == null || str.trim().length() == 0 || "null".equals(str);
	}

	public static boolean isEmpty(Collection<?> list) {
		return list == null || list.size() == 0;
	}

	// =====================================================================
	// 页面跳转
	// =====================================================================

	private static Intent buildIntent(Context context, Class<?> cls, Bundle mBundle) {
		Intent intent = new Intent(context, cls);
		if (mBundle != null) {
			intent.putExtras(mBundle);
		}
		// Starting an activity from a context that is not an Activity requires
		// FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case. Extras are copied only
		// when a bundle is given.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		return intent;
	}

	/** 打开页面 */
	public static void goActivtiy(Context context, Class<?> cls, Bundle mBundle) {
		context.startActivity(buildIntent(context, cls, mBundle));
	}

	/** 打开页面，等待结果（请求码 0） */
	public static void goActivtiyForResult(Context context, Class<?> cls, Bundle mBundle) {
		goActivtiyForResult(context, cls, mBundle, 0);
	}

	/** 打开页面，结果回到 onActivityResult(requestCode) */
	public static void goActivtiyForResult(Context context, Class<?> cls, Bundle mBundle,
			int requestCode) {
		Intent intent = buildIntent(context, cls, mBundle);
		// Only an Activity can receive a result; from any other context the page still opens, but
		// no result comes back.
		if (context instanceof Activity) {
			((Activity) context).startActivityForResult(intent, requestCode);
		} else {
			context.startActivity(intent);
		}
	}

	/** 打开同类的下一个页面（如从主页进入另一个人的主页），当前页保留 */
	public static void goActivtiyNext(Context context, Class<?> cls, Bundle mBundle) {
		context.startActivity(buildIntent(context, cls, mBundle));
	}

	// =====================================================================
	// 提示
	// =====================================================================

	/** 居中显示的提示 */
	public static void showToastCenter(Context context, String msg) {
		Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/** 录音时间太短 */
	public static void showRecordWarnToast(Context context) {
		showToastCenter(context, context.getString(R.string.record_too_short));
	}

	/** 按录音音量（MediaRecorder 最大振幅）切换录音对话框的图片 */
	public static void setDialogImage(double voiceValue, ImageView dialog_img) {
		if (dialog_img == null) {
			return;
		}
		// Amplitude thresholds pick one of five images. For example, 1500 is at least 600 but
		// below 2000 and shows rc_volume_one, while the 0 returned by an idle recorder shows
		// rc_volume_zero.
		if (voiceValue < 600.0) {
			dialog_img.setImageResource(R.drawable.rc_volume_zero);
		} else if (voiceValue < 2000.0) {
			dialog_img.setImageResource(R.drawable.rc_volume_one);
		} else if (voiceValue < 6000.0) {
			dialog_img.setImageResource(R.drawable.rc_volume_two);
		} else if (voiceValue < 12000.0) {
			dialog_img.setImageResource(R.drawable.rc_volume_three);
		} else {
			dialog_img.setImageResource(R.drawable.rc_volume_four);
		}
	}

	/** 收起软键盘 */
	public static void hideKeyboard(Context context) {
		if (!(context instanceof Activity)) {
			return;
		}
		Activity activity = (Activity) context;
		View view = activity.getCurrentFocus();
		// When no view has focus, the decor view's window token still identifies the window for
		// the hide request.
		if (view == null) {
			view = activity.getWindow().getDecorView();
		}
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	// =====================================================================
	// JSON
	// =====================================================================

	/** 接口 data 字段：Map 转 JSON 文本 */
	public static String getJsonStr(Map map) {
		// A null map yields "{}" rather than failing.
		if (map == null) {
			return new JSONObject().toString();
		}
		return new JSONObject(map).toString();
	}

	/** 消息附加信息：Map 转 JSON 文本 */
	public static String getJsonStrCommon(Map map) {
		return getJsonStr(map);
	}

	/** 问答列表转 JSON 数组文本：[{"content":..,"answer":..}] */
	public static String getJsonArrayStr(List<QuestionModel> list) {
		JSONArray array = new JSONArray();
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				QuestionModel model = list.get(i);
				JSONObject json = new JSONObject();
				// A failing put is only logged and the possibly partial object is still added, so
				// the array keeps one element per list item; a null list gives "[]".
				try {
					json.put("content", model.content);
					json.put("answer", model.answer);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				array.put(json);
			}
		}
		return array.toString();
	}

	// =====================================================================
	// 设备与版本
	// =====================================================================

	/** 设备标识：ANDROID_ID，取不到时用 15 个 0 */
	public static String getImei(Context context) {
		String id = null;
		try {
			id = Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.ANDROID_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A null, blank or "null" ID, including the case where the lookup threw, falls back to
		// fifteen zeros, so the result is never empty.
		if (isEmpty(id)) {
			id = "000000000000000";
		}
		return id;
	}

	/** 清单中的 versionName */
	public static String getVersionName(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			if (info.versionName != null) {
				return info.versionName;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns an empty string when the package lookup fails or versionName is unset.
		return "";
	}

	/** 定位是否可用：GPS 或网络定位任一开启即可 */
	public static boolean isLocationEnabled(Context context) {
		LocationManager lm = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		// A missing location service is reported as enabled.
		if (lm == null) {
			return true;
		}
		boolean gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
		boolean network = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		return gps || network;
	}

	// =====================================================================
	// 屏幕
	// =====================================================================

	public static int getScreenWidth(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels;
	}

	public static int getScreenHeight(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.heightPixels;
	}

	/** 状态栏高度（px），取不到为 0 */
	public static int getStatusBarHeight(Context context) {
		// getIdentifier returns 0 when the system has no such dimension, which leads to the 0
		// result.
		int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (id > 0) {
			return context.getResources().getDimensionPixelSize(id);
		}
		return 0;
	}

	// =====================================================================
	// 格式校验
	// =====================================================================

	/** 手机号：1 开头的 11 位数字 */
	public static boolean isMobileNO(String mobiles) {
		if (mobiles == null) {
			return false;
		}
		// The second digit must be 3 to 9 and nine more digits follow, so "13812345678" passes and
		// "12812345678" fails.
		return Pattern.matches("^1[3-9]\\d{9}$", mobiles);
	}

	/** 邮箱格式 */
	public static boolean emailFormat(String email) {
		if (email == null) {
			return false;
		}
		// Pattern.matches checks the whole string: a local part, an @, a domain, then a final dot
		// followed by at least two letters.
		return Pattern.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$", email);
	}

	// =====================================================================
	// 日期
	// =====================================================================

	/** 毫秒时间 → yyyy-MM-dd */
	public static String getDate(long time) {
		// Each call builds its own SimpleDateFormat, so no formatter instance is shared between
		// threads.
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
	}

	/** 今天 yyyy-MM-dd */
	public static String getNowDate() {
		return getDate(System.currentTimeMillis());
	}

	/** 从现在到 time（毫秒）还剩几天，不足一天按一天，已过为 0 */
	public static long getBetweenDays(long time) {
		long diff = time - System.currentTimeMillis();
		if (diff <= 0) {
			return 0;
		}
		// Ceiling division: 1 ms left gives 1 day, exactly DAY_MS gives 1, and DAY_MS + 1 gives 2.
		// A past or present time has already returned 0.
		return (diff + DAY_MS - 1) / DAY_MS;
	}

	/** 两个毫秒时间相隔的自然日数（later 晚于 earlier 为正） */
	private static int calendarDaysBetween(long earlier, long later) {
		Calendar a = Calendar.getInstance();
		a.setTimeInMillis(earlier);
		Calendar b = Calendar.getInstance();
		b.setTimeInMillis(later);
		// Both calendars are moved to local midnight so only their date parts differ.
		a.set(Calendar.HOUR_OF_DAY, 0);
		a.set(Calendar.MINUTE, 0);
		a.set(Calendar.SECOND, 0);
		a.set(Calendar.MILLISECOND, 0);
		b.set(Calendar.HOUR_OF_DAY, 0);
		b.set(Calendar.MINUTE, 0);
		b.set(Calendar.SECOND, 0);
		b.set(Calendar.MILLISECOND, 0);
		// Rounding instead of truncating absorbs 23- or 25-hour days around daylight-saving
		// changes; for example, 23/24 = 0.96 rounds to 1.
		return (int) Math.round((b.getTimeInMillis() - a.getTimeInMillis()) / (double) DAY_MS);
	}

	/**
	 * 秒时间 → 相对时间：刚刚、N分钟前、N小时前、昨天 HH:mm、MM-dd HH:mm（今年）、yyyy-MM-dd
	 */
	public static String formatDateTime(long time) {
		// The input is in seconds. A future time gives a negative diff and so shows "刚刚".
		long ms = time * 1000L;
		long now = System.currentTimeMillis();
		long diff = (now - ms) / 1000L;
		if (diff < 60) {
			return "刚刚";
		}
		if (diff < 60 * 60) {
			return diff / 60 + "分钟前";
		}
		// The hour branch runs before the yesterday check, so a time 5 hours ago that fell on the
		// previous date still shows "5小时前". For example, a diff of 7200 gives 7200/3600 = "2小时前".
		if (diff < 24 * 60 * 60) {
			return diff / 3600 + "小时前";
		}
		Date date = new Date(ms);
		if (calendarDaysBetween(ms, now) == 1) {
			return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
		}
		// The current year is read before the calendar is moved to the given time.
		Calendar c = Calendar.getInstance();
		int year_now = c.get(Calendar.YEAR);
		c.setTimeInMillis(ms);
		if (c.get(Calendar.YEAR) == year_now) {
			return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
		}
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
	}

	/** 秒时间 → 今天、昨天、N天前 */
	public static String todayYesterdayAndMore(long time) {
		// Counts calendar days, not 24-hour spans: 23:00 yesterday viewed at 01:00 today counts as
		// 1 and shows "昨天". Future times give 0 or less and show "今天".
		int days = calendarDaysBetween(time * 1000L, System.currentTimeMillis());
		if (days <= 0) {
			return "今天";
		}
		if (days == 1) {
			return "昨天";
		}
		return days + "天前";
	}

	// =====================================================================
	// 约会与用户显示
	// =====================================================================

	/** 约会类型（1-7）的文字，见 R.array.date_type */
	public static String getDateTypeChar(Context context, int date_type) {
		String[] types = context.getResources().getStringArray(R.array.date_type);
		// date_type is 1-based, so 3 reads types[2]; anything outside 1..length gives an empty
		// string.
		if (date_type >= 1 && date_type <= types.length) {
			return types[date_type - 1];
		}
		return "";
	}

	/** 约会内容（地点类型，0 起）的文字，见 R.array.date_content */
	public static String getDateContentChar(Context context, int date_content) {
		String[] contents = context.getResources().getStringArray(R.array.date_content);
		// Unlike the date type, this index is 0-based; out-of-range values give an empty string.
		if (date_content >= 0 && date_content < contents.length) {
			return contents[date_content];
		}
		return "";
	}

	/** 米 → 公里文字，如 1500 → "1.50km" */
	public static String mTokm(int distance) {
		// Locale.US fixes the decimal point as '.'; 1500 gives "1.50km" and 0 gives "0.00km".
		DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
		return df.format(distance / 1000.0) + "km";
	}

	/** 头像原图地址 → 缩略图地址 */
	public static String get_s_logo(String logo_url) {
		if (isEmpty(logo_url)) {
			return "";
		}
		// A URL that already has a query is returned unchanged, which also keeps the thumbnail
		// suffix from being appended twice.
		if (logo_url.contains("?")) {
			return logo_url;
		}
		return logo_url + "?imageView2/1/w/200/h/200";
	}

	// =====================================================================
	// 拼音首字母（城市排序用）
	// =====================================================================

	// GB2312 一级汉字按拼音排列，各声母第一个字的区位码
	private static final int[] PY_CODES = { 45217, 45253, 45761, 46318, 46826,
			47010, 47297, 47614, 48119, 49062, 49324, 49896, 50371, 50614,
			50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689, 54481,
			55290 };
	/**
	 * Holds 23 letters against 24 codes. Letter i covers codes from PY_CODES[i] up to, but not
	 * including, PY_CODES[i + 1], so the last code serves only as an upper bound. I, U and V are
	 * absent.
	 */
	private static final char[] PY_LETTERS = { 'A', 'B', 'C', 'D', 'E', 'F',
			'G', 'H', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T',
			'W', 'X', 'Y', 'Z' };

	/** 首字的拼音首字母（大写）；英文取首字母；其他为 "#" */
	public static String _getPinYinHeadChar(String str) {
		if (isEmpty(str)) {
			return "#";
		}
		char ch = str.trim().charAt(0);
		if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z')) {
			return String.valueOf(Character.toUpperCase(ch));
		}
		try {
			// A character that GB2312 cannot encode becomes a single replacement byte, so only
			// two-byte results go through the table.
			byte[] bytes = String.valueOf(ch).getBytes("GB2312");
			if (bytes.length == 2) {
				// Combines the two unsigned bytes into one code. For example, bytes 176 and 161
				// give 176*256 + 161 = 45217, the first entry, so the result is "A".
				int code = (bytes[0] & 0xff) * 256 + (bytes[1] & 0xff);
				for (int i = 0; i < PY_LETTERS.length; i++) {
					if (code >= PY_CODES[i] && code < PY_CODES[i + 1]) {
						return String.valueOf(PY_LETTERS[i]);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Digits, symbols, and characters whose code falls below the first entry or at or above
		// the last one end here with "#".
		return "#";
	}
}
