package com.veltevan.datingtreasure.app.db.model;

import com.veltevan.datingtreasure.app.db.model.detail.DateModel;

import java.util.List;

/** 获取酒局列表  */
public class GetDateListModel extends BaseModel {
	/** 是否有下页（ture有0没有） */
	public boolean have_next;
	/** 下页起点 */
	public long next_start;
	/** 最新时间 */
	public long last_time;
	/** 酒局列表 */
	public List<DateModel> date_list;
}
