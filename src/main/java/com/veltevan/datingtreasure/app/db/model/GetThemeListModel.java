package com.veltevan.datingtreasure.app.db.model;

import com.veltevan.datingtreasure.app.db.model.detail.ThemeModel;

import java.util.List;

/** 获取意向动态列表  */
public class GetThemeListModel extends BaseModel {
	/** 是否有下页（ture有0没有） */
	public boolean have_next;
	/** 下页起点 */
	public long next_start;
	/** 意向动态列表 */
	public List<ThemeModel> theme_list;
}
