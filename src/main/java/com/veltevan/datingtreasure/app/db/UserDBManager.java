/*
 * Stores user profiles in the local table_user table through one writable SQLiteDatabase, which
 * the constructor opens and every method shares. add writes all 26 columns by position inside a
 * transaction. updateUser rewrites the profile columns of the row with a given uin, and the delete
 * methods remove one row or all rows. The read methods run a raw SELECT, copy each column by name
 * into a UserInfoModel and close the cursor, while the two public cursor methods leave closing to
 * the caller. closeDB ends the shared handle, so it must be the last call on a manager.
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

/** User用户表的 增删改查操作 */
public class UserDBManager
{
	/**　table_user表　*/
	private static final String TABLE_USER = "table_user";

	/**
	 * Used only in the constructor, to obtain the writable database.
	 */
	private UserDBHelper helper;
	/**
	 * The single handle behind every read and write; it cannot be used once closeDB has run.
	 */
	private SQLiteDatabase db;

	public UserDBManager(Context context)
	{
		helper = new UserDBHelper(context);
		// The database is opened here, so a failure to open comes from the constructor rather than
		// from a later call.
		db = helper.getWritableDatabase();
	}

	/** add user data */
	public void add(UserInfoModel user)
	{
		// The insert runs inside a transaction; if execSQL throws, the finally block still ends
		// the transaction and the exception reaches the caller.
		db.beginTransaction();
		try
		{
			// Values bind by position, not by name, so their order must match the table's column
			// order; there are 26 placeholders for the 26 values. user.mSoundInfoModel is
			// dereferenced here, so it must not be null.
			db.execSQL("INSERT INTO table_user VALUES(?,?,?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?, ?,?, ?, ?, ?,?, ?,?,?)",
					new Object[]
					{ user.uin, user.invite_code, user.income, user.signature, user.birth_date, user.work_area, user.job, user.freq_place, user.age, user.constellat, user.distance, user.logo_url,
							user.s_logo_url, user.nick_name, user.genter, user.theme,
							user.coins, user.mSoundInfoModel.url, user.mSoundInfoModel.time, user.is_auth_offline, user.auth_pic_url, user.vip_type, user.is_vip, user.is_attache,
							user.attache_mobile, user.is_sys_user});
			db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
		}
		finally
		{
			db.endTransaction(); // 处理完成
		}
	}

	/** update user data，只更新定义参数 */
	public void updateUser(int uin, UserInfoModel user)
	{
		// Only the keys put here change; uin is not written, so the row keeps its key, and any
		// column left out keeps its stored value.
		ContentValues cv = new ContentValues();
		cv.put("invite_code", user.invite_code);
		cv.put("income", user.income);
		cv.put("signature", user.signature);
		cv.put("birth_date", user.birth_date);
		cv.put("work_area", user.work_area);
		cv.put("job", user.job);
		cv.put("freq_place", user.freq_place);
		cv.put("age", user.age);
		cv.put("constellat", user.constellat);
		cv.put("distance", user.distance);
		cv.put("logo_url", user.logo_url);
		cv.put("s_logo_url", user.s_logo_url);
		cv.put("nick_name", user.nick_name);
		cv.put("genter", user.genter);
		cv.put("theme", user.theme);
		cv.put("coins", user.coins);

		// An empty voice url leaves the stored voice_url and voice_time as they were instead of
		// clearing them.
		if (!ConfigUtil.isEmpty(user.mSoundInfoModel.url))
		{
			cv.put("voice_url", user.mSoundInfoModel.url);
			cv.put("voice_time", user.mSoundInfoModel.time);
		}

		cv.put("is_auth_offline", user.is_auth_offline);
		cv.put("auth_pic_url", user.auth_pic_url);
		cv.put("vip_type", user.vip_type);
		cv.put("is_vip", user.is_vip);
		cv.put("is_attache", user.is_attache);
		cv.put("attache_mobile", user.attache_mobile);
		cv.put("is_sys_user", user.is_sys_user);

		// The row is matched by the uin argument, not by user.uin; if no row has that uin nothing
		// is written or inserted, and the returned row count is discarded.
		db.update(TABLE_USER, cv, "uin = ?", new String[]
		{ String.valueOf(uin) });
	}

	// delete one user
	public void deleteUser(UserInfoModel user)
	{
		// Only user.uin is used; the model's other fields play no part.
		db.delete(TABLE_USER, "uin = ?", new String[]
		{ String.valueOf(user.uin) });
	}

	// delete all
	public void deleteAll()
	{
		// Removes each row whose uin is greater than -1, for example uin 0 or 15; a row with uin
		// -1 or a null uin stays.
		db.delete(TABLE_USER, "uin >-1", null);
	}

	public List<UserInfoModel> query()
	{
		// An empty table gives an empty list, never null.
		ArrayList<UserInfoModel> user_list = new ArrayList<UserInfoModel>();
		Cursor c = queryTheCursor();
		// The cursor starts before the first row, so moveToNext visits each row once.
		while (c.moveToNext())
		{
			UserInfoModel user = new UserInfoModel();
			// Columns are found by name, so reading does not depend on column order the way add
			// does.
			user.uin = c.getInt(c.getColumnIndex("uin"));
			user.invite_code = c.getString(c.getColumnIndex("invite_code"));
			user.income = c.getInt(c.getColumnIndex("income"));
			user.signature = c.getString(c.getColumnIndex("signature"));
			user.birth_date = c.getString(c.getColumnIndex("birth_date"));
			user.logo_url = c.getString(c.getColumnIndex("logo_url"));
			user.work_area = c.getString(c.getColumnIndex("work_area"));
			user.s_logo_url = c.getString(c.getColumnIndex("s_logo_url"));
			user.job = c.getInt(c.getColumnIndex("job"));
			user.freq_place = c.getString(c.getColumnIndex("freq_place"));
			user.age = c.getInt(c.getColumnIndex("age"));
			user.constellat = c.getString(c.getColumnIndex("constellat"));
			user.distance = c.getInt(c.getColumnIndex("distance"));
			user.logo_url = c.getString(c.getColumnIndex("logo_url"));
			user.s_logo_url = c.getString(c.getColumnIndex("s_logo_url"));
			user.nick_name = c.getString(c.getColumnIndex("nick_name"));
			user.genter = c.getInt(c.getColumnIndex("genter"));
			user.theme = c.getInt(c.getColumnIndex("theme"));
			user.coins = c.getInt(c.getColumnIndex("coins"));
			// This writes into user.mSoundInfoModel without creating it, so a newly built
			// UserInfoModel must already hold one.
			user.mSoundInfoModel.url = c.getString(c.getColumnIndex("voice_url"));
			user.mSoundInfoModel.time = c.getInt(c.getColumnIndex("voice_time"));
			user.is_auth_offline = c.getInt(c.getColumnIndex("is_auth_offline"));
			user.auth_pic_url = c.getString(c.getColumnIndex("auth_pic_url"));
			user.vip_type = c.getInt(c.getColumnIndex("vip_type"));
			user.is_vip = c.getInt(c.getColumnIndex("is_vip"));
			user.is_attache = c.getInt(c.getColumnIndex("is_attache"));
			user.attache_mobile = c.getString(c.getColumnIndex("attache_mobile"));
			user.is_sys_user = c.getInt(c.getColumnIndex("is_sys_user"));
			user_list.add(user);
		}
		// The list holds plain models, so the cursor can be closed before the list is returned.
		c.close();
		return user_list;
	}

	/**
	 * get user data
	 */
	public UserInfoModel getUser()
	{
		UserInfoModel user;
		Cursor c = queryTheCursor();
		c.moveToFirst();
		// Returns null when the table is empty; otherwise only the first row is read, even if
		// there are more.
		if (c.getCount() == 0)
		{
			user = null;
			c.close();
		}		
		else
		{
			user = new UserInfoModel();
			user.uin = c.getInt(c.getColumnIndex("uin"));
			user.invite_code = c.getString(c.getColumnIndex("invite_code"));
			user.income = c.getInt(c.getColumnIndex("income"));
			user.signature = c.getString(c.getColumnIndex("signature"));
			user.birth_date = c.getString(c.getColumnIndex("birth_date"));
			user.logo_url = c.getString(c.getColumnIndex("logo_url"));
			user.work_area = c.getString(c.getColumnIndex("work_area"));
			user.s_logo_url = c.getString(c.getColumnIndex("s_logo_url"));
			user.job = c.getInt(c.getColumnIndex("job"));
			user.freq_place = c.getString(c.getColumnIndex("freq_place"));
			user.age = c.getInt(c.getColumnIndex("age"));
			user.constellat = c.getString(c.getColumnIndex("constellat"));
			user.distance = c.getInt(c.getColumnIndex("distance"));
			user.logo_url = c.getString(c.getColumnIndex("logo_url"));
			user.s_logo_url = c.getString(c.getColumnIndex("s_logo_url"));
			user.nick_name = c.getString(c.getColumnIndex("nick_name"));
			user.genter = c.getInt(c.getColumnIndex("genter"));
			user.theme = c.getInt(c.getColumnIndex("theme"));
			user.coins = c.getInt(c.getColumnIndex("coins"));
			user.mSoundInfoModel.url = c.getString(c.getColumnIndex("voice_url"));
			user.mSoundInfoModel.time = c.getInt(c.getColumnIndex("voice_time"));
			user.is_auth_offline = c.getInt(c.getColumnIndex("is_auth_offline"));
			user.auth_pic_url = c.getString(c.getColumnIndex("auth_pic_url"));
			user.vip_type = c.getInt(c.getColumnIndex("vip_type"));
			user.is_vip = c.getInt(c.getColumnIndex("is_vip"));
			user.is_attache = c.getInt(c.getColumnIndex("is_attache"));
			user.attache_mobile = c.getString(c.getColumnIndex("attache_mobile"));
			user.is_sys_user = c.getInt(c.getColumnIndex("is_sys_user"));
			c.close();
		}
		return user;
	}

	/**
	 * Returns an open cursor over every row, which the caller must close, as query and getUser do.
	 */
	public Cursor queryTheCursor()
	{
		return db.rawQuery("SELECT * FROM table_user", null);
	}

	/**
	 * get user by uin handle
	 */
	public UserInfoModel queryUserByUin(int uin)
	{
		UserInfoModel user = new UserInfoModel();
		Cursor c = queryByUinTheCursor(uin);
		// A count of 0 means no row has this uin, and the model made above is dropped in favour of
		// null.
		if (c.getCount() == 0)
		{
			user = null;
			c.close();
		}
		else
		{
			// Only the first matching row is read; if several rows share the uin, the rest are
			// ignored.
			c.moveToFirst();
			user.uin = c.getInt(c.getColumnIndex("uin"));
			user.invite_code = c.getString(c.getColumnIndex("invite_code"));
			user.income = c.getInt(c.getColumnIndex("income"));
			user.signature = c.getString(c.getColumnIndex("signature"));
			user.birth_date = c.getString(c.getColumnIndex("birth_date"));
			user.logo_url = c.getString(c.getColumnIndex("logo_url"));
			user.work_area = c.getString(c.getColumnIndex("work_area"));
			user.s_logo_url = c.getString(c.getColumnIndex("s_logo_url"));
			user.job = c.getInt(c.getColumnIndex("job"));
			user.freq_place = c.getString(c.getColumnIndex("freq_place"));
			user.age = c.getInt(c.getColumnIndex("age"));
			user.constellat = c.getString(c.getColumnIndex("constellat"));
			user.distance = c.getInt(c.getColumnIndex("distance"));
			user.logo_url = c.getString(c.getColumnIndex("logo_url"));
			user.s_logo_url = c.getString(c.getColumnIndex("s_logo_url"));
			user.nick_name = c.getString(c.getColumnIndex("nick_name"));
			user.genter = c.getInt(c.getColumnIndex("genter"));
			user.theme = c.getInt(c.getColumnIndex("theme"));
			user.coins = c.getInt(c.getColumnIndex("coins"));
			user.mSoundInfoModel.url = c.getString(c.getColumnIndex("voice_url"));
			user.mSoundInfoModel.time = c.getInt(c.getColumnIndex("voice_time"));
			user.is_auth_offline = c.getInt(c.getColumnIndex("is_auth_offline"));
			user.auth_pic_url = c.getString(c.getColumnIndex("auth_pic_url"));
			user.vip_type = c.getInt(c.getColumnIndex("vip_type"));
			user.is_vip = c.getInt(c.getColumnIndex("is_vip"));
			user.is_attache = c.getInt(c.getColumnIndex("is_attache"));
			user.attache_mobile = c.getString(c.getColumnIndex("attache_mobile"));
			user.is_sys_user = c.getInt(c.getColumnIndex("is_sys_user"));
			c.close();
		}
		return user;
	}

	/**
	 * uin is bound as a string argument; the caller owns the returned cursor and must close it.
	 */
	public Cursor queryByUinTheCursor(int uin)
	{
		String sql = "SELECT * FROM table_user WHERE uin = ?";
		return db.rawQuery(sql, new String[]
		{ String.valueOf(uin) });
	}

	// close database
	public void closeDB()
	{
		// Any later call on this manager fails on the closed handle; a new manager must be built
		// to use the table again.
		db.close();
	}

}
