package com.veltevan.datingtreasure.app.db.model.detail;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息
 * 
 */
public class UserInfoModel {

	/** 用户id */
	public int uin;
	/** 新注册用户首次审核 */
	public String auth_pic_url;
	/** 是否线下验证标志（0：没有 1：线下验证）（可为空） */
	public int is_auth_offline;
	/** 是否金卡用户（0:没有 1：金卡用户）（可为空） */
	public int is_vip;
	/** 许愿绑定手机号 （可为空）*/
	public String attache_mobile="";
	/** 用户坐标 */
	public int distance;
	/** 个性签名 */
	public String signature="";
	/** 邀请码 */
	public String invite_code="";
	/** 更新时间	*/
	public long update_time;
	/** 服务器时间	*/
	public long server_time;
	/** 出生日期	 */
	public String birth_date="";
	/** 职业（0：白领 1：商务人士 2：公务员 3：老板 4：艺术家 5：学生 6：工人 7：文员 8：模特 9：保安分员）*/
	public int job;
	/** 收入（0：6万-8万 1：10万-15万 2：15万-30万 3：30万-50万 4：50万-80万 5：80万-100万 6：100万-200万 7：200万-500万 8：500万-：） */
	public int income;
	/** 工作地(可为空) */
	public String work_area="0";
	/** 常活动区 */
	public String freq_place;
	/** 星座（0：白羊:03.21-04.19 1：金牛:04.20-05.20 2：双子:05.21-06.21 3：巨蟹:06.22-07.22 4：狮子:07.23-08.22 5：处女:08.23-09.22 6：天秤:09.23-10.23 7：天蝎:10.24-11.22 8：人马:11.23-12.21 9：摩羯:12.22-01.20 10：水瓶:01.21-02.19 11：双鱼:02.20-03.20）*/
	public String constellat;
	/** 用户logo（可为空） */
	public String logo_url = "";
	/** 用户小logo（可为空）*/
	public String s_logo_url = "";
	/** 昵称 */
	public String nick_name = "";
	
	/** 个人模块 年龄*/
	public int age;
	/** 约会模块 性别 1:男 2:女 */
	public int genter;
	/** 皮肤类型*/
	public int theme;
	/** 被拨打次数有新会员*/
	public int is_sys_user;
	/** 是否助理 标识 */
	public int is_attache;
	/** 个人自述*/
	public SoundInfoModel mSoundInfoModel= new SoundInfoModel();
	/** 照片墙*/
	public ArrayList<PhotoModel> phos;
	/** 答问*/
	public List<QuestionModel> questions;
	/** 标签*/
	public ArrayList<String> labels;
	/** 兴趣*/
	public InterestModel mInterestModel;
	/**	最近浏览信息 */
	public ArrayList<UserInfoModel> visits;
	/**	vip类型 */
	public int vip_type;
	/**	vip到期时间 */
	public long vip_e_time;
	/**	用户持有金币数量*/
	public int coins;
	public UserInfoModel() {
	}
	public UserInfoModel(int uin, String logo_url, String s_logo_url,
			String nick_name, int genter) {
		super();
		this.uin = uin;
		this.logo_url = logo_url;
		this.s_logo_url = s_logo_url;
		this.nick_name = nick_name;
		this.genter = genter;
	}
	
	
}
