package com.veltevan.datingtreasure.app.db.model.detail;

/**
 * 评论
 * 
 */
public class CommentModel {

	/**	id */
	public int id;
	/**	约会id */
	public int d_id;
	/**	评论内容 */
	public String content = "";
	/**	评论时间	*/
	public long create_time;
	/**	服务器时间 */
	public long server_time;
	/**	回复的昵称 */
	public String reply_nickname = "";
	/**	回复的x_id*/
	public int reply_uin;
	/**	用户资料 */
	public UserInfoModel mUserInfoModel;
}
