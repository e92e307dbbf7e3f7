/*
 * Stores cached friend profiles in table_friend through FriendDBHelper's database. The constructor
 * opens that database writable once, and every method shares it until closeDB. add inserts a row
 * in a transaction, updateUser and the delete methods change rows matched by uin, and the query
 * methods read uin, logo_url, s_logo_url, nick_name and genter back into UserInfoModel objects.
 * The methods that return a Cursor leave closing it to the caller; the model-returning ones close
 * their cursors themselves.
 */
package com.veltevan.datingtreasure.app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.veltevan.datingtreasure.app.db.model.detail.UserInfoModel;
import com.veltevan.datingtreasure.helper.ConfigUtil;

import java.util.ArrayList;
import java.util.List;

public class FriendDBManager {
	private FriendDBHelper helper;
	private SQLiteDatabase db;
	private static final String TABLE_FRIEND = "table_friend";

	public FriendDBManager(Context context) {
		helper = new FriendDBHelper(context);
		// 因为getWritableDatabase内部调用了mContext.openOrCreateDatabase(mName, 0,
		// mFactory);
		// 所以要确保context已初始化,我们可以把实例化DBManager(FriendDBManager
		// mgr)的步骤放在Activity的onCreate里
		db = helper.getWritableDatabase();
	}

	public void add(UserInfoModel user) {
		db.beginTransaction(); // 开始事务
		try {
			// The five values are positional, so their order must match table_friend's column
			// order. If execSQL throws, endTransaction in finally runs without the success mark
			// and the insert is rolled back.
			db.execSQL("INSERT INTO " + TABLE_FRIEND + " VALUES(?,?," + " ?, ?, ?)",
					new Object[] {
							user.uin,
							user.logo_url,
							user.s_logo_url,
							user.nick_name,
							user.genter
							});
			db.setTransactionSuccessful(); // 设置事务成功完成
		} finally {
			db.endTransaction(); // 结束事务
		}
	}

	public void updateUser(int uin, UserInfoModel user) {
		ContentValues cv = new ContentValues();
		cv.put("logo_url", user.logo_url);
		cv.put("s_logo_url", user.s_logo_url);
		cv.put("nick_name", user.nick_name);
		cv.put("genter", user.genter);
		// mSoundInfoModel must be non-null here. The voice columns are written only when its url
		// is non-empty; table_friend has no voice columns, so such an update would fail.
		// Callers pass friends built without a voice.
		if (!ConfigUtil.isEmpty(user.mSoundInfoModel.url)) {
		cv.put("voice_url", user.mSoundInfoModel.url);	
		cv.put("voice_time", user.mSoundInfoModel.time);
		}

		// Rows are matched by the uin argument, not user.uin. A uin with no row changes nothing
		// and raises no error.
		db.update(TABLE_FRIEND, cv, "uin = ?", new String[] { String.valueOf(uin) });
	}

	public void deleteUser(UserInfoModel user) {
		db.delete(TABLE_FRIEND, "uin = ?",
				new String[] { String.valueOf(user.uin) });
	}

	public void deleteAll() {
		// This condition keeps any row whose uin is -1 or lower and removes all others.
		db.delete(TABLE_FRIEND, "uin >-1", null);
	}

	/**
	 * Reads the five columns of every row.
	 */
	public List<UserInfoModel> query() {
		ArrayList<UserInfoModel> chat_list = new ArrayList<UserInfoModel>();
		Cursor c = queryTheCursor();
		while (c.moveToNext()) {
			UserInfoModel user = new UserInfoModel();
			user.uin = c.getInt(c.getColumnIndex("uin"));
			user.logo_url = c.getString(c.getColumnIndex("logo_url"));
			user.s_logo_url = c.getString(c.getColumnIndex("s_logo_url"));
			user.nick_name = c.getString(c.getColumnIndex("nick_name"));
			user.genter = c.getInt(c.getColumnIndex("genter"));

			chat_list.add(user);
		}
		c.close();
		return chat_list;
	}

	/**
	 * Returns only the first row the unordered SELECT gives, or null for an empty table.
	 */
	public UserInfoModel getUser() {
		Cursor c = queryTheCursor();
		c.moveToFirst();
		UserInfoModel user;
		if (c.getCount() == 0) {
			user = null;
			c.close();
		} else {
			user = new UserInfoModel();
			user.uin = c.getInt(c.getColumnIndex("uin"));
			user.logo_url = c.getString(c.getColumnIndex("logo_url"));
			user.s_logo_url = c.getString(c.getColumnIndex("s_logo_url"));
			user.nick_name = c.getString(c.getColumnIndex("nick_name"));
			user.genter = c.getInt(c.getColumnIndex("genter"));
			c.close();
		}

		return user;
	}

	/**
	 * Returns an open cursor over every row, which the caller must close.
	 */
	public Cursor queryTheCursor() {
		return db.rawQuery("SELECT * FROM " + TABLE_FRIEND, null);
	}
	
	public UserInfoModel queryUserByUin(int uin) {
		// This object is replaced by null when no row matches. With several matches only the first
		// is read.
		UserInfoModel user = new UserInfoModel();
		Cursor c = queryByUinTheCursor(uin);
		if (c.getCount() == 0) {
			user = null;
			c.close();
		}else {
			c.moveToFirst();
			user.uin = c.getInt(c.getColumnIndex("uin"));
			user.logo_url = c.getString(c.getColumnIndex("logo_url"));
			user.s_logo_url = c.getString(c.getColumnIndex("s_logo_url"));
			user.nick_name = c.getString(c.getColumnIndex("nick_name"));
			user.genter = c.getInt(c.getColumnIndex("genter"));
			c.close();
		}
		
		
		return user;
	}
	
	public Cursor queryByUinTheCursor(int uin) {
		String sql = "SELECT * FROM " + TABLE_FRIEND +" WHERE uin = ?";
		// The uin is bound as a string parameter. The returned cursor is open, and the caller must
		// close it.
		return db.rawQuery(sql, new String[] { uin + "" });
	}

	/**
	 * After this the shared db is closed, and every other method of this manager throws when
	 * called.
	 */
	public void closeDB() {
		db.close();
	}
}
