package com.veltevan.datingtreasure.app.db.model;

/** 品位评分  */
public class GetRankModel extends BaseModel {
	/** 品位分数 */
	public int rank;
}
