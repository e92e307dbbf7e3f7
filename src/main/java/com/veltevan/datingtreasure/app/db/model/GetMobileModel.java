/*
 * Phone-number response whose mobile defaults to an empty string rather than null.
 */
package com.veltevan.datingtreasure.app.db.model;

/** 获取手机号码  */
public class GetMobileModel extends BaseModel {
	/** 手机号码 */
	public String mobile;

	public GetMobileModel() {
		mobile = "";
	}
}
