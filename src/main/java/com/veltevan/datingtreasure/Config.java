/*
 * Holds app-wide flags and values read by pages, plus a logout helper that overwrites the stored
 * credentials with empty strings rather than removing the keys.
 */
package com.veltevan.datingtreasure;

import android.content.Context;
import android.os.Build;

import com.veltevan.datingtreasure.helper.SharedPreferencesUtil;

/**
 * 全局配置
 */
public class Config {

	/** Android 4.4 及以上（图库返回 document Uri） */
	public static final boolean mIsKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

	/** 圆角头像的圆角半径（像素） */
	public static final int round = 10;

	/** 约会页广告图地址（活动列表第一条），我的魅力豆页也显示 */
	public static String ad_title_url = "";

	/** 退出登录：清除登录令牌、融云令牌和保存的密码（保留登录账号） */
	public static void logout(Context context) {
		SharedPreferencesUtil.saveToken(context, "");
		SharedPreferencesUtil.saveRYToken(context, "");
		SharedPreferencesUtil.saveLoginPwd(context, "");
	}
}
