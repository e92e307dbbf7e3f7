/*
 * Response for the current user's profile; invite_code starts empty, while mUserInfoModel stays
 * null until it is set.
 */
package com.veltevan.datingtreasure.app.db.model;

import com.veltevan.datingtreasure.app.db.model.detail.UserInfoModel;

/** 获取我的信息  */
public class GetMyselfModel extends BaseModel {
	/** 用户数据对象 */
	public UserInfoModel mUserInfoModel;
	/** 渠道邀请码 */
	public String invite_code;

	public GetMyselfModel() {
		/** 渠道邀请码 */
		invite_code = "";
	}
}
