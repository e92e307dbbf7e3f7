package com.veltevan.datingtreasure.app.db.model;

import com.veltevan.datingtreasure.app.db.model.detail.ActivityListModel;

import java.util.List;

/** 获取精彩活动列表   */
public class GetActivityListModel extends BaseModel {
	/** 是否有下页（ture有0没有） */
	public boolean have_next;
	/** 下页起点 */
	public long next_start;
	/** 活动列表 */
	public List<ActivityListModel> activity_list;
}
