package com.veltevan.datingtreasure.app.db.model;

/** 获取充值头币选项  */
public class GetCoinModel extends BaseModel {
	/** 补签要消耗的头币 */
	public int coin;
	/** 补签需要的登录天数 */
	public int login_num;
}
