/*
 * Upload-token response whose uptoken defaults to an empty string rather than null.
 */
package com.veltevan.datingtreasure.app.db.model;

/** 获取七牛token */
public class GetQiniuTokenModel extends BaseModel {
	/** 上传TOKEN */
	public String uptoken = "";

	public GetQiniuTokenModel() {
		uptoken = "";
	}
}
