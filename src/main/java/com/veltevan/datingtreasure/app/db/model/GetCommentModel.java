package com.veltevan.datingtreasure.app.db.model;

/** 品位评分  */
public class GetCommentModel extends BaseModel {
	/** 评分奖励头币 */
	public int coin;
}
