/*
 * Upserts a friend profile through FriendDBManager: it updates when userid is already stored and
 * adds otherwise.
 */
package com.veltevan.datingtreasure.helper;

import android.app.Activity;

import com.veltevan.datingtreasure.app.db.FriendDBManager;
import com.veltevan.datingtreasure.app.db.model.detail.UserInfoModel;

public class DatabaseHelper {

	public static void setFriends(final Activity context, final int userid,
			FriendDBManager mgr_friend, UserInfoModel friend) {
		int uin = userid;
		// userid picks the row to check and update, while add stores friend as given.
		if (mgr_friend.queryUserByUin(uin) != null) {
			mgr_friend.updateUser(uin, friend);
		} else {
			mgr_friend.add(friend);
		}
	}

}
