/*
 * Creates and versions theme.db, which holds table_theme with an integer primary key id, a theme
 * URL and a use type. On any version change, onUpgrade drops the table and recreates it, so stored
 * themes are lost.
 */
package com.veltevan.datingtreasure.app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ThemeDBHelper extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "theme.db";
	private static final int DATABASE_VERSION = 1;
	private static final String TABLE_THEME = "table_theme";

	private String CREATE_TABLE_THEME = "CREATE TABLE IF NOT EXISTS " + TABLE_THEME + "(id INTEGER PRIMARY KEY,"
			+ "theme_url VARCHAR,"
			+ "use_type INTEGER)";

	public ThemeDBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE_THEME);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_THEME);
		onCreate(db);
	}

}
