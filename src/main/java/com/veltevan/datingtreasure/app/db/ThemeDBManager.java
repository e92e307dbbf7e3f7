/*
 * Stores themes in table_theme of theme.db. The constructor opens it writable once, and every
 * method shares it until closeDB. add inserts one ThemeModel in a transaction, updateTheme and the
 * delete methods change rows matched by id, and the query methods map id, theme_url and use_type
 * back into ThemeModel objects. The Cursor-returning methods leave closing to the caller.
 */
package com.veltevan.datingtreasure.app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.veltevan.datingtreasure.app.db.model.detail.ThemeModel;

import java.util.ArrayList;
import java.util.List;

public class ThemeDBManager {
	private ThemeDBHelper helper;
	private SQLiteDatabase db;
	private static final String TABLE_THEME = "table_theme";

	public ThemeDBManager(Context context) {
		helper = new ThemeDBHelper(context);
		// 因为getWritableDatabase内部调用了mContext.openOrCreateDatabase(mName, 0,
		// mFactory);
		// 所以要确保context已初始化,我们可以把实例化DBManager(FriendDBManager
		// mgr)的步骤放在Activity的onCreate里
		db = helper.getWritableDatabase();
	}

	public void add(ThemeModel theme) {
		db.beginTransaction(); // 开始事务
		try {
			// Values are positional, in the column order id, theme_url, use_type. Since id is the
			// primary key, inserting an existing id makes execSQL throw, and the finally block
			// ends the transaction without the success mark, rolling it back.
			db.execSQL("INSERT INTO " + TABLE_THEME + " VALUES(?,?," + " ?)",
					new Object[] {
							theme.id,
							theme.theme_url,
							theme.use_type
							});
			db.setTransactionSuccessful(); // 设置事务成功完成
		} finally {
			db.endTransaction(); // 结束事务
		}
	}

	/**
	 * Updates the theme row matched by id. Zero matches changes nothing.
	 */
	public void updateTheme(int id, ThemeModel theme) {
		ContentValues cv = new ContentValues();
		cv.put("theme_url", theme.theme_url);
		cv.put("use_type", theme.use_type);

		db.update(TABLE_THEME, cv, "id = ?", new String[] { String.valueOf(id) });
	}

	public void deleteTheme(ThemeModel theme) {
		db.delete(TABLE_THEME, "id = ?",
				new String[] { String.valueOf(theme.id) });
	}

	public void deleteAll() {
		// This condition keeps rows with an id of -1 or lower.
		db.delete(TABLE_THEME, "id >-1", null);
	}

	public List<ThemeModel> query() {
		ArrayList<ThemeModel> theme_list = new ArrayList<ThemeModel>();
		Cursor c = queryTheCursor();
		while (c.moveToNext()) {
			ThemeModel theme = new ThemeModel();
			theme.id = c.getInt(c.getColumnIndex("id"));
			theme.theme_url = c.getString(c.getColumnIndex("theme_url"));
			theme.use_type = c.getInt(c.getColumnIndex("use_type"));

			theme_list.add(theme);
		}
		c.close();
		return theme_list;
	}

	/**
	 * Reads only the first row the SELECT returns, or gives null for an empty table.
	 */
	public ThemeModel getTheme() {
		Cursor c = queryTheCursor();
		c.moveToFirst();
		ThemeModel theme;
		if (c.getCount() == 0) {
			theme = null;
			c.close();
		} else {
			theme = new ThemeModel();
			theme.id = c.getInt(c.getColumnIndex("id"));
			theme.theme_url = c.getString(c.getColumnIndex("theme_url"));
			theme.use_type = c.getInt(c.getColumnIndex("use_type"));
			c.close();
		}

		return theme;
	}

	/**
	 * Returns an open cursor over all rows; the caller must close it, as query and getTheme do.
	 */
	public Cursor queryTheCursor() {
		return db.rawQuery("SELECT * FROM " + TABLE_THEME, null);
	}
	
	public ThemeModel queryThemeById(int id) {
		// Becomes null when no row has this id. Because id is the primary key, at most one row can
		// match.
		ThemeModel theme = new ThemeModel();
		Cursor c = queryByIdTheCursor(id);
		if (c.getCount() == 0) {
			theme = null;
			c.close();
		}else {
			c.moveToFirst();
			theme.id = c.getInt(c.getColumnIndex("id"));
			theme.theme_url = c.getString(c.getColumnIndex("theme_url"));
			theme.use_type = c.getInt(c.getColumnIndex("use_type"));
			c.close();
		}
		
		
		return theme;
	}
	
	/**
	 * Filters by id and returns an open cursor the caller must close.
	 */
	public Cursor queryByIdTheCursor(int id) {
		String sql = "SELECT * FROM " + TABLE_THEME +" WHERE id = ?";
		return db.rawQuery(sql, new String[] { id + "" });
	}

	/**
	 * Closes the shared database; no other method of this manager can be used after this.
	 */
	public void closeDB() {
		db.close();
	}
}
