package com.veltevan.datingtreasure.app.db.model;

import com.veltevan.datingtreasure.app.db.model.detail.UserInfoModel;

/** 登陆  */
public class LoginModel extends BaseModel {
	/** 用户数据对象 */
	public UserInfoModel mUserInfoModel;
}
