/*
 * Pairs one user profile with one date record, plus a last_time value.
 */
package com.veltevan.datingtreasure.app.db.model.detail;

/**
 * 约会
 * 
 */
public class DateModel {

	/** 用户资料 */
	public UserInfoModel mUserInfoModel;
	/** 约会数据 */
	public DateInfoModel mDateInfoModel;

	public long last_time;

}
