package com.veltevan.datingtreasure.app.db.model;

import com.veltevan.datingtreasure.app.db.model.detail.DateModel;

/** 获取酒局详情  */
public class GetDateDetailModel extends BaseModel {
	/** 酒局详情数据对象 */
	public DateModel mDateModel;
	/** 是否申请(0未申请1已申请) */
	public int is_apply;
}
