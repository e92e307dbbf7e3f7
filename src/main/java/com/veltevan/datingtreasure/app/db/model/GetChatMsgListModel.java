package com.veltevan.datingtreasure.app.db.model;

import com.veltevan.datingtreasure.app.db.model.detail.MsgModel;

import io.rong.imlib.RongIMClient;

import java.util.List;

/** 获取聊天消息列表  */
public class GetChatMsgListModel extends BaseModel {
	/** 编辑数据  */
	public List<MsgModel> msg_list;

	/** RongCloud会话数据  */
	public List<RongIMClient.Conversation> conversation_list;
}
