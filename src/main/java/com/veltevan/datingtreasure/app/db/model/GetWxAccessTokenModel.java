/*
 * Holds the WeChat OAuth token reply on top of the base fields; the constructor sets all five
 * strings to empty strings, and expires_in is kept as text, not as a number.
 */
package com.veltevan.datingtreasure.app.db.model;

/** 获取微信返回的access_token */
public class GetWxAccessTokenModel extends BaseModel {
	/* 刷新access_token的令牌 */
	public String refresh_token;
	/* 微信用户在公众号的唯一标识 */
	public String openid;
	/* 权限范围 */
	public String scope;
	/* 获取微信用户信息的access_token */
	public String access_token;
	/* token参数的有效时间：秒 */
	public String expires_in;

	public GetWxAccessTokenModel() {
		/* 刷新access_token的令牌 */
		refresh_token = "";
		/* 微信用户在公众号的唯一标识 */
		openid = "";
		/* 权限范围 */
		scope = "";
		/* 获取微信用户信息的access_token */
		access_token = "";
		/* token参数的有效时间：秒 */
		expires_in = "";
	}
}
