/*
 * Creates and versions user.db, whose table_user caches a user's profile keyed by uin. The profile
 * covers invite code, income, place fields, avatar URLs, voice clip, coins, verification, VIP and
 * system-user flags. DATABASE_VERSION is 7, so an installed database at any lower version goes
 * through onUpgrade when opened.
 */
package com.veltevan.datingtreasure.app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UserDBHelper extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "user.db";
	private static final int DATABASE_VERSION = 7;
	private static final String TABLE_USER = "table_user";

	private String CREATE_TABLE_USER = "CREATE TABLE IF NOT EXISTS " + TABLE_USER + "(uin INTEGER PRIMARY KEY,"
			+ "invite_code VARCHAR,"
			+ "income INTEGER,"
			+ "signature VARCHAR,"
			+ "birth_date VARCHAR,"
			+ "work_area VARCHAR,"
			+ "job INTEGER,"
			+ "freq_place VARCHAR,"
			+ "age INTEGER,"
			+ "constellat VARCHAR,"
			+ "distance INTEGER,"
			+ "logo_url VARCHAR,"
			+ "s_logo_url VARCHAR,"
			+ "nick_name VARCHAR,"
			+ "genter INTEGER,"
			+ "theme INTEGER,"
			+ "coins INTEGER,"
			+ "voice_url VARCHAR,"
			+ "voice_time INTEGER,"
			+ "is_auth_offline INTEGER,"
			+ "auth_pic_url VARCHAR,"
			+ "vip_type INTEGER,"
			+ "is_vip INTEGER,"
			+ "is_attache INTEGER,"
			+ "attache_mobile VARCHAR,"
			+ "is_sys_user INTEGER)";

	public UserDBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE_USER);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The upgrade drops table_user and rebuilds it from CREATE_TABLE_USER, so every cached row
		// is lost and must be stored again. Because CREATE TABLE IF NOT EXISTS leaves an existing
		// table alone, a new column reaches installed databases only if DATABASE_VERSION is
		// raised.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_USER);
		onCreate(db);
	}

}
