package com.veltevan.datingtreasure.app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens friend.db with table_friend: one row per chat partner (uin, logo_url, s_logo_url,
 * nick_name, genter).
 */
public class FriendDBHelper extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "friend.db";
	private static final int DATABASE_VERSION = 1;
	private static final String TABLE_FRIEND = "table_friend";

	/**
	 * FriendDBManager.add inserts five values without a column list, so the table has exactly
	 * these five columns in this order.
	 */
	private String CREATE_TABLE_FRIEND = "CREATE TABLE IF NOT EXISTS " + TABLE_FRIEND + "(uin INTEGER PRIMARY KEY,"
			+ "logo_url VARCHAR,"
			+ "s_logo_url VARCHAR,"
			+ "nick_name VARCHAR,"
			+ "genter INTEGER)";

	public FriendDBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE_FRIEND);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_FRIEND);
		onCreate(db);
	}

}
