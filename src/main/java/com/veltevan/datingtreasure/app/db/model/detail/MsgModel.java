/*
 * Holds one message list entry: user id, name, plain and styled text, URL, a count and a time.
 */
package com.veltevan.datingtreasure.app.db.model.detail;

import android.text.SpannableStringBuilder;

public class MsgModel {

	public String userId = "";
	public String name = "";
	public String content = "";
	public String url="";
	public int num;
	public long time;
	public SpannableStringBuilder txt_content;
	
	public MsgModel() {
	}

	/**
	 * Fills txt_content but not content, so content stays an empty string.
	 */
	public MsgModel(String user_id, String _name, SpannableStringBuilder _txt_content, String _url,
			int _num, long _time) {
		super();
		userId = user_id;
		name = _name;
		txt_content = _txt_content;
		url=_url;
		num = _num;
		time = _time;
	}

}
