package com.veltevan.datingtreasure.app.db.model;

/** 获取头币明细  */
public class GetMyCoinModel extends BaseModel {
	/** 头币余额  */
	public int coins;
}
