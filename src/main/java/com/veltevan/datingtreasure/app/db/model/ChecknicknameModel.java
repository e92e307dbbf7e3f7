/*
 * Nickname-check response that adds the exist flag to the base result fields.
 */
package com.veltevan.datingtreasure.app.db.model;

/** 校验昵称 */
public class ChecknicknameModel extends BaseModel {
	/* 是否已存在-1无效的昵称1昵称已存在0昵称不存在 */
	public int exist;

	public ChecknicknameModel() {
		exist = -1;
	}
}
