package com.veltevan.datingtreasure.app.db.model;

import com.veltevan.datingtreasure.app.db.model.detail.UserInfoModel;

import java.util.List;

/** 获取联系列表  */
public class GetContactListModel extends BaseModel {
	/** 是否有下页（ture有0没有） */
	public boolean have_next;
	/** 下页起点 */
	public long next_start;
	/** 联系列表 */
	public List<UserInfoModel> contact_list;
}
