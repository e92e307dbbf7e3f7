package com.veltevan.datingtreasure.app.db.model;

import com.veltevan.datingtreasure.app.db.model.detail.CommentModel;

import java.util.List;

/** 获取评论列表  */
public class GetCommentListModel extends BaseModel {
	/** 是否有下页（ture有0没有） */
	public boolean have_next;
	/** 下页起点 */
	public long next_start;
	/** 评论列表 */
	public List<CommentModel> comment_list;
}
