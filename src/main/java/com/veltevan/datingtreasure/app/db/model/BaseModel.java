package com.veltevan.datingtreasure.app.db.model;

/** 基础返回 */
public class BaseModel {
	/* 返回结果:-1没有更多了，0 成功，其他，相应错误码 */
	public int retcode;
	/** 失败消息 */
	public String msg;
	/** 变更头币 */
	public int coin;
	/** RongCloud token */
	public String token;
	/** 服务器时间 */
	public long server_time;

	/**
	 * These defaults mean a failed load until a response overwrites them, so an unfilled result
	 * never reads as success (0).
	 */
	public BaseModel() {
		retcode = -1;
		msg = "加载失败";
		token = "";
	}
}
