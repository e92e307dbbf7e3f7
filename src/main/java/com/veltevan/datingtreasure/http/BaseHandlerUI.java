/*
 * Holds only integer constants that tag requests and their results. The class is abstract and
 * declares no methods, so its values are read statically or inherited by subclasses. The numbered
 * service codes use every offset from 0 to 69 once, plus a second use of 2, which gives 20000
 * through 20069. The group markers do not follow numeric order, so find a free value by its
 * offset, not by where it sits in the file.
 */
package com.veltevan.datingtreasure.http;

/**
 * Integer codes for requests and results. Each service code is 20000 plus its own offset, except
 * UserInfoService_registerThirdparty_code, which shares register's.
 */
public abstract class BaseHandlerUI {

    /**
     * At 19999 it sits one below the lowest service code, 20000, so it equals none of the
     * offset-based values.
     */
    public static final int base_request_code = 19999;

    /**
     * Every offset-based code is built on this base. Changing it moves all of them together, while
     * base_request_code, the payment codes and TASK_NOTIFY_RETURN_DATA stay fixed literals.
     */
    private static final int _prefix_code = 20000;

    /**
     * Offset 0 gives 20000, exactly base_request_code plus one.
     */
    public static final int GetCityList_code = _prefix_code + 0;

    // begin SMS_CODE //
    public static final int GetSmsCodeService_getRegSmsCode_code = _prefix_code + 1;

    // end SMS_CODE //

    // begin LOGIN //
    public static final int UserInfoService_register_code = _prefix_code + 2;
    /**
     * Offset 3 is skipped here because GetSmsCodeService_getPwdSmsCode_code uses it further down.
     */
    public static final int UserInfoService_login_code = _prefix_code + 4;
    public static final int UserInfoService_getUserInfo_code = _prefix_code + 5;
    public static final int UserInfoService_modifyPwd_code = _prefix_code + 6;
    public static final int UserInfoService_logout_code = _prefix_code + 7;
    public static final int UserInfoService_forgetPwd_code = _prefix_code + 8;

    /**
     * These four take 20027 to 20030 although they sit inside the login group; their offsets fall
     * between the DatesService and ApplyService codes.
     */
    public static final int CommentService_comment_code = _prefix_code + 27;
    public static final int CommentService_delete_code = _prefix_code + 28;
    public static final int CommentService_commentList_code = _prefix_code + 29;
    public static final int CommentService_myCmtDateList_code = _prefix_code + 30;
    // end LOGIN //

	// begin userinfo //
    public static final int UserInfoService_getMyself_code = _prefix_code + 10;
    public static final int UserInfoService_modify_code = _prefix_code + 9;
    public static final int SystemMsgService_getMsgList_code = _prefix_code + 11;
    public static final int UserFeedbackService_feedback_code = _prefix_code + 12;
    public static final int SystemMsgService_checkAppVersion_code = _prefix_code + 13;
    public static final int UserInfoService_userHome_code = _prefix_code + 20;
    public static final int UserInfoService_getUserSimpleInfo_code = _prefix_code + 59;


    public static final int UploadPicService_getQiniuToken_code = _prefix_code + 14;
	public static final int ActivityService_list_code = _prefix_code + 62;


    // begin coin_shop

    public static final int UserShopService_order_code = _prefix_code + 36;
    public static final int GetCoinService_coin_code = _prefix_code + 34;
    public static final int UserAccountService_myCoin_code = _prefix_code + 35;
    /**
     * Offset 66 gives 20066, far from the other shop codes at 20034 to 20036.
     */
    public static final int UserPayService_pay_code = _prefix_code + 66;



    //end   coin_shop

	// begin date //

	public static final int uploadFile_code = _prefix_code + 18;
    public static final int UserManagerDatesService_publish_code = _prefix_code + 47;
    public static final int UserManagerDatesService_cancel_code = _prefix_code + 49;
    public static final int UserManagerDatesService_addCoin_code = _prefix_code + 51;
    public static final int UserManagerDatesService_modify_code = _prefix_code + 50;
    public static final int UserManagerDatesService_myDates_code = _prefix_code + 52;


	// begin photo and pho order //
	public static final int UserPhotosService_upload_code = _prefix_code + 15;
	public static final int UserPhotosService_order_code = _prefix_code + 16;

    public static final int UserPhoService_delete_code = _prefix_code + 44;
    public static final int UserPhoService_replace_code = _prefix_code + 45;
    public static final int UserPhoService_order_code = _prefix_code + 46;




	/**
	 * Fills the gap at offset 3, giving 20003.
	 */
	public static final int GetSmsCodeService_getPwdSmsCode_code = _prefix_code + 3;
	public static final int getarea_code = _prefix_code + 21;
    public static final int RongyunService_token_code = _prefix_code + 23;
    public static final int GetSmsCodeService_getPwdMailCode_code = _prefix_code + 22;

    public static final int DatesService_dateList_code = _prefix_code + 24;
    public static final int DatesService_visitDate_code = _prefix_code + 25;
    public static final int DatesService_otherRecentDate_code = _prefix_code + 26;


    public static final int ApplyService_apply_code = _prefix_code + 31;
    public static final int ApplyService_dateApplyList_code = _prefix_code + 32;
    public static final int ApplyService_myApplyList_code = _prefix_code + 33;


    public static final int UserInfoService_checknickname_code = _prefix_code + 19;
    public static final int ReportService_report_code = _prefix_code + 17;
    public static final int UserManagerDatesService_getRank_code = _prefix_code +48;




    public static final int UserAddressbookService_list_code = _prefix_code +37;
    public static final int UserAddressbookService_search_code = _prefix_code +38;
    public static final int UserInfoService_setSound_code = _prefix_code +39;
    public static final int UserInfoService_setTheme_code = _prefix_code +40;
    public static final int LBSService_near_code = _prefix_code +41;
    public static final int LBSService_location_code = _prefix_code +42;



    public static final int UserPhoService_upload_code = _prefix_code +43;
    public static final int UserInfoService_getThemeList_code = _prefix_code +67;

    public static final int UserBlackListService_getBlacklist_code=_prefix_code+54;
    public static final int UserBlackListService_addBlacklist_code=_prefix_code+53;
    public static final int UserBlackListService_getBlacklistUin_code=_prefix_code+55;
    public static final int UserBlackListService_delete_code=_prefix_code+56;
    /**
     * Offset 68 gives 20068, between getThemeList at 67 and get_chat_msg_code at 69.
     */
    public static final int SystemMsgService_getDict_code=_prefix_code+68;
    public static final int UserInfoService_inviteList_code=_prefix_code+57;
    public static final int UserAddressbookService_addAddress_code=_prefix_code+58;

	public static final int UserInfoService_thirdpartyLogin_code=_prefix_code+60;
	public static final int get_wx_access_token_code=_prefix_code+61;
	/**
	 * Because this equals UserInfoService_register_code, the two cannot be separate case labels in
	 * one switch, since Java rejects duplicate case constants.
	 */
	public static final int UserInfoService_registerThirdparty_code=_prefix_code+2;// 与 register 同一请求码：两者的返回解析相同
	public static final int UserInfoService_attMobile_code=_prefix_code+63;
	public static final int UserInfoService_unAttMobile_code=_prefix_code+64;
	public static final int GetSmsCodeService_getAttachedSmsCode_code = _prefix_code + 65;


	/**
	 * Plain literals 2 and 3, not built on the prefix, so they never equal a service code; they
	 * also differ from TASK_NOTIFY_RETURN_DATA, which is 1.
	 */
	public static final int ALIPAY_SUCCESS_CODE = 2;
	public static final int ALIPAY_FAILED_CODE = 3;

	// end date //

	// begin chat //
	public static final int get_chat_msg_code =_prefix_code+69;


	// end chat //


	public static final int TASK_NOTIFY_RETURN_DATA = 1;
}
