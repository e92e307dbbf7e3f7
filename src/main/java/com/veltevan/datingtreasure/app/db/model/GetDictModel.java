package com.veltevan.datingtreasure.app.db.model;

/** 获取字典  */
public class GetDictModel extends BaseModel {
	/** 私信-VIP  */
	public int view_mobile_vip;
	/** 私信-非VIP  */
	public int view_mobile_not_vip;
	/** 换头像扣除头币 */
	public int coin;
}
