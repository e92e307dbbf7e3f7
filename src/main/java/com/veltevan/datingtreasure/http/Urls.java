/*
 * Holds the client's endpoint strings as public constants and does nothing else. Three values are
 * full web addresses: a REST base, a policy page and an image upload address. All the others are
 * dotted names of the form "api.<Service>.<method>" with no host part. Sections are marked by
 * service-name comments, though some entries sit outside their section. No state is shared and no
 * call order is needed.
 */
package com.veltevan.datingtreasure.http;

/**
 * Every field is a static final String set from a literal, so each is a compile-time constant.
 * Java copies such values into the classes that read them, so after changing a value, those
 * classes must be recompiled or they keep the old string.
 */
public class Urls {
	/**
	 * The base ends in "/1/rest" with no trailing slash, so anything joined onto it by plain
	 * concatenation has to start with its own separator.
	 */
	public final static String url_pre = "http://api.vendor.example/1/rest";
	/**
	 * Points at a web page on a different host from the REST base, so its value does not follow
	 * url_pre.
	 */
	public final static String regist_policy_url = "http://www.vendor.example/policy.html";//用户注册协议
	/**
	 * A complete address on its own image host rather than a path under url_pre, so changing
	 * url_pre leaves this value untouched.
	 */
	public static final String api_uploadFile = "http://image.vendor.example/uploadFile"; // 图片上传
	
	
	/*UserInfoService 用户服务*/
	public static final String api_UserInfoService_registerThirdparty=	"api.UserInfoService.registerThirdparty";	
	/**
	 * 获取个人信息
	 */
	public static final String api_UserInfoService_getMyself= "api.UserInfoService.getMyself";
	/**
	 * These settings entries have no comments, but they use the same "api.UserInfoService." prefix
	 * as the rest of the user section.
	 */
	public static final String api_UserInfoService_setSound= "api.UserInfoService.setSound";
	public static final String api_UserInfoService_setTheme= "api.UserInfoService.setTheme";
	/**
	 * The value keeps the same capitalisation as the identifier's final segment, getThemeList, as
	 * the neighbouring entries do.
	 */
	public static final String api_UserInfoService_getThemeList= "api.UserInfoService.getThemeList";

	/**
	 * 获取用户个人信息
	 */
	public static final String api_UserInfoService_getUserInfo= "api.UserInfoService.getUserInfo";
	/**
	 * 获取用户概要信息
	 */
	public static final String api_UserInfoService_getUserSimpleInfo= "api.UserInfoService.getUserSimpleInfo";
	/**
	 * 编辑个人信息
	 */
	public static final String api_UserInfoService_modify= "api.UserInfoService.modify";
	/**
	 * 绑定邀请人
	 */
	public static final String api_UserInfoService_attMobile= "api.UserInfoService.attMobile";
    /*获取用户主页*/
	public static final String api_UserInfoService_userHome= "api.UserInfoService.userHome";
	/**
	 * 查看邀请记录
	 */
	public static final String api_UserInfoService_inviteList= "api.UserInfoService.inviteList";
	/**
	 * 解除绑定邀请人
	 */
	public static final String api_UserInfoService_unAttMobile= "api.UserInfoService.unAttMobile";
	
	/**
	 * Unlike its neighbours, this value's method segment is all lowercase, checknickname. Strings
	 * match character for character, so the value must be kept exactly as spelled.
	 */
	public static final String api_UserInfoService_checknickname= "api.UserInfoService.checknickname";
	/*UserInfoService 用户服务*/

	/**
	 * 用户注册服务
	 */
	public static final String api_UserInfoService_register= "api.UserInfoService.register";
	/*===用户注册相关======*/
	public static final String api_GetSmsCodeService_getRegSmsCode = "api.GetSmsCodeService.getRegSmsCode";
	/**
	 * Both password entries belong to the service segment GetSmsCodeService. The second asks for a
	 * mail code, and its service name is still used as it stands.
	 */
	public static final String api_GetSmsCodeService_getPwdSmsCode = "api.GetSmsCodeService.getPwdSmsCode";
	public static final String api_GetSmsCodeService_getPwdMailCode = "api.GetSmsCodeService.getPwdMailCode";
	/**
	 * This is the last entry with the GetSmsCodeService prefix. Each identifier repeats its value
	 * with the dots replaced by underscores.
	 */
	public static final String api_GetSmsCodeService_getAttachedSmsCode = "api.GetSmsCodeService.getAttachedSmsCode";
	/**
	 * 忘记密码
	 */
	public static final String api_UserInfoService_forgetPwd="api.UserInfoService.forgetPwd";
	/*===用户注册相关======*/
	
	/**
	 * 修改密码
	 */
	public static final String api_UserInfoService_modifyPwd= "api.UserInfoService.modifyPwd";
	/**
	 * 用户登陆服务
	 */
	public static final String api_UserInfoService_login= "api.UserInfoService.login";
	
	/**
	 * 第三方登录
	 */
	public static final String api_UserInfoService_thirdpartyLogin ="api.UserInfoService.thirdpartyLogin";
	
	
	/*SystemMsgService 系统经消服务*/
    /**
     * 获取系统资讯
     */
	public static final String	api_SystemMsgService_getMsgList="api.SystemMsgService.getMsgList";
    /**
     * 意见反馈
     */
	public static final String	api_UserFeedbackService_feedback="api.UserFeedbackService.feedback";
    /**
     * 获取七牛上传的文件token
     */
	public static final String	api_UploadPicService_getQiniuToken="api.UploadPicService.getQiniuToken";
    /**
     * 从服务器获取所需参数
     */
	public static final String	api_SystemMsgService_getDict="api.SystemMsgService.getDict";
    /**
     * 检查客户端版本
     */
	public static final String	api_SystemMsgService_checkAppVersion="api.SystemMsgService.checkAppVersion";
	

	/*SystemMsgService 系统经消服务*/
	

    /*UserBlackListService 黑名单服务*/
	public static final String api_UserBlackListService_getBlacklist="api.UserBlackListService.getBlacklist";
    /**
     * 批量添加黑名单
     */
	
	public static final String  api_UserBlackListService_addBlacklist="api.UserBlackListService.addBlacklist";
    /**
     * 删除用户的黑名单
     */
	public static final String  api_UserBlackListService_delete="api.UserBlackListService.delete";
    /**
     * 查看黑名单
     */
	public static final String  api_UserBlackListService_getBlacklistUin="api.UserBlackListService.getBlacklistUin";
	
    /*UserBlackListService 黑名单服务*/
	
	
	/*UserAddressbookService 通讯录服务*/
    /**
     * 上传通讯录
     */
	public static final String api_UserAddressbookService_addAddress="api.UserAddressbookService.addAddress";
    /**
     * 获取通讯录
     */
	public static final String  api_UserAddressbookService_list="api.UserAddressbookService.list";
    /**
     * 搜寻通讯录
     */
	public static final String  api_UserAddressbookService_search="api.UserAddressbookService.search";	
	
	/*UserAddressbookService 通讯录服务*/

	/**
	 * 用户登出
	 */
	public static final String api_UserInfoService_logout="api.UserInfoService.logout";
	
	/*LBSService 地图服务*/
	/**
	 * 上传经纬度
	 */
	public static final String api_LBSService_location="api.LBSService.location";
	/**
	 * 查找附近的人
	 */
	public static final String api_LBSService_near="api.LBSService.near";
	/*LBSService 地图服务*/
	
	
	/*UserPhoService 个人相册服务*/
	/**
	 * 拍照
	 */
	public static final String api_UserPhoService_upload="api.UserPhoService.upload";
	/**
	 * 查看相册订单
	 */
	public static final String api_UserPhoService_order="api.UserPhoService.order";
	/**
	 * 删除相册订单
	 */
	public static final String api_UserPhoService_delete="api.UserPhoService.delete";
	/**
	 * 替换相册订单
	 */
	public static final String api_UserPhoService_replace="api.UserPhoService.replace";
	/*UserPhoService 个人相册服务*/

	/**用户评论服务   **/
	/**
	 * 评论约会
	 */
	public static final String api_CommentService_comment="api.CommentService.comment";
	/**
	 * 查看评论约会接口
	 */
	public static final String api_CommentService_commentList="api.CommentService.commentList";
	/**
	 * 个人评论和被评论的约会接口
	 */
	public static final String api_CommentService_myCmtDateList="api.CommentService.myCmtDateList";
	/**
	 * 删除评论接口
	 */
	public static final String api_CommentService_delete="api.CommentService.delete";
	/**
	 * 举报接口
	 */
	public static final String api_ReportService_report="api.ReportService.report";
	/**
     * 查看他人约会接口
     */
	public static final String api_DatesService_otherRecentDate="api.DatesService.otherRecentDate";
    /**
     * 查看近期约会接口
     */
	public static final String api_DatesService_dateList="api.DatesService.dateList";

    /**
     * 查看个人约会接口
     */
	public static final String api_UserManagerDatesService_myDates="api.UserManagerDatesService.myDates";
    /**
     * 获取融云token
     */
	public static final String api_RongyunService_token="api.RongyunService.token";
    
    /**
     * 获取宝币
     */
	public static final String api_UserAccountService_myCoin="api.UserAccountService.myCoin";
    /**
     * 购买宝币
     */
	public static final String api_GetCoinService_coin="api.GetCoinService.coin";

    /**
     * 接收上传的购买订单
     */
	public static final String api_UserPayService_pay="api.UserPayService.pay";
    /**
     * 用户发布约会
     */
	public static final String api_UserManagerDatesService_publish="api.UserManagerDatesService.publish";
    /**
     * 用户修改约会
     */
	public static final String api_UserManagerDatesService_modify="api.UserManagerDatesService.modify";
    /**
     * 用户删除约会
     */
	public static final String api_UserManagerDatesService_delete="api.UserManagerDatesService.delete";
    /**
     * 报名人员
     */
	public static final String api_ApplyService_dateApplyList="api.ApplyService.dateApplyList";
    /**
     * 查看我报名的约会
     */
	public static final String api_ApplyService_myApplyList="api.ApplyService.myApplyList";
    /**
     * 用户获取排行榜
     */
	public static final String api_UserManagerDatesService_getRank="api.UserManagerDatesService.getRank";

    /**
     * 报名约会
     */
	public static final String api_ApplyService_apply="api.ApplyService.apply";

    /**
     * 用户换购订单
     */
	public static final String api_UserShopService_order="api.UserShopService.order";
    /**
     *  添加宝币日志
     */
	public static final String api_UserManagerDatesService_addCoin="api.UserManagerDatesService.addCoin";
   
    /**
     * 电子时光
     */
	public static final String api_ActivityService_list="api.ActivityService.list";
	
	/**
	 * 访问用户约会
	 */
	public static final String api_DatesService_visitDate="api.DatesService.visitDate";
	
}
