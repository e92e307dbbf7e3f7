package com.veltevan.datingtreasure;

public final class R {

	public static final class layout {
		public static final int activity_about_getcoin = 2130903040;

		public static final int activity_about_getcoin_apply = 2130903041;

		public static final int activity_about_getcoin_complete = 2130903042;

		public static final int activity_about_getcoin_invite = 2130903043;

		public static final int activity_about_getcoin_public = 2130903044;

		public static final int activity_about_getcoin_recharge = 2130903045;

		public static final int activity_about_getcoin_regist = 2130903046;

		public static final int activity_about_getcoin_share = 2130903047;

		public static final int activity_about_us = 2130903048;

		public static final int activity_answer = 2130903049;

		public static final int activity_apply_success = 2130903050;

		public static final int activity_apply_user = 2130903051;

		public static final int activity_bind_mobile = 2130903052;

		public static final int activity_charm = 2130903053;

		public static final int activity_chat = 2130903054;

		public static final int activity_choose_city = 2130903055;

		public static final int activity_choose_labels = 2130903056;

		public static final int activity_choose_question = 2130903057;

		public static final int activity_choose_recharge = 2130903058;

		public static final int activity_comment = 2130903059;

		public static final int activity_complete_info = 2130903060;

		public static final int activity_contact = 2130903061;

		public static final int activity_cropper = 2130903062;

		public static final int activity_dating = 2130903063;

		public static final int activity_dating_detail = 2130903064;

		public static final int activity_dating_type = 2130903065;

		public static final int activity_edit_info = 2130903066;

		public static final int activity_feedback = 2130903067;

		public static final int activity_forget_pwd_step_1 = 2130903068;

		public static final int activity_forget_pwd_step_2 = 2130903069;

		public static final int activity_forget_pwd_step_3 = 2130903070;

		public static final int activity_home = 2130903071;

		public static final int activity_img_preview = 2130903072;

		public static final int activity_login = 2130903073;

		public static final int activity_main = 2130903074;

		public static final int activity_message = 2130903075;

		public static final int activity_message_new = 2130903076;

		public static final int activity_my = 2130903077;

		public static final int activity_my_black_list = 2130903078;

		public static final int activity_my_dating = 2130903079;

		public static final int activity_my_ml = 2130903080;

		public static final int activity_navigate = 2130903081;

		public static final int activity_nearby = 2130903082;

		public static final int activity_preview = 2130903083;

		public static final int activity_protocol = 2130903084;

		public static final int activity_public_confirm = 2130903085;

		public static final int activity_public_dating = 2130903086;

		public static final int activity_public_success = 2130903087;

		public static final int activity_register = 2130903088;

		public static final int activity_reset_login_passward = 2130903089;

		public static final int activity_set_avatar = 2130903090;

		public static final int activity_set_img = 2130903091;

		public static final int activity_settings = 2130903092;

		public static final int activity_topic = 2130903093;

		public static final int activity_unwrap_mobile = 2130903094;

		public static final int activity_welcome = 2130903095;

		public static final int dlg_bind_mobile = 2130903096;

		public static final int dlg_choose_photo = 2130903097;

		public static final int dlg_choose_report = 2130903098;

		public static final int dlg_date_choose = 2130903099;

		public static final int dlg_del = 2130903100;

		public static final int dlg_double = 2130903101;

		public static final int dlg_double_list = 2130903102;

		public static final int dlg_edit_date = 2130903103;

		public static final int dlg_filter = 2130903104;

		public static final int dlg_getcoin = 2130903105;

		public static final int dlg_more = 2130903106;

		public static final int dlg_my_voice_option = 2130903107;

		public static final int dlg_option_photo = 2130903108;

		public static final int dlg_pic_option = 2130903109;

		public static final int dlg_progress = 2130903110;

		public static final int dlg_record_item = 2130903111;

		public static final int dlg_recording = 2130903112;

		public static final int dlg_report = 2130903113;

		public static final int dlg_reset_public_date = 2130903114;

		public static final int dlg_share = 2130903115;

		public static final int dlg_show_option = 2130903116;

		public static final int dlg_single = 2130903117;

		public static final int dlg_softupdate_progress = 2130903118;

		public static final int dlg_tel = 2130903119;

		public static final int item_ad_pic = 2130903120;

		public static final int item_apply_date_user_view = 2130903121;

		public static final int item_black_list_view = 2130903122;

		public static final int item_choose_label = 2130903123;

		public static final int item_comment_list_view = 2130903124;

		public static final int item_contact_list_view = 2130903125;

		public static final int item_date_content = 2130903126;

		public static final int item_dating_list_view = 2130903127;

		public static final int item_img_container_view = 2130903128;

		public static final int item_img_my_viewpager = 2130903129;

		public static final int item_invite_list_view = 2130903130;

		public static final int item_load_data_err = 2130903131;

		public static final int item_load_view = 2130903132;

		public static final int item_msg_view = 2130903133;

		public static final int item_naviagte_pager_image = 2130903134;

		public static final int item_near_list_view = 2130903135;

		public static final int item_no_data = 2130903136;

		public static final int item_no_data_view = 2130903137;

		public static final int item_question = 2130903138;

		public static final int item_system_msg = 2130903139;

		public static final int item_tab_view = 2130903140;

		public static final int item_topic_img = 2130903141;

		public static final int layout_about_getcoin_invite_top_view = 2130903142;

		public static final int layout_auth = 2130903143;

		public static final int layout_auth_home = 2130903144;

		public static final int layout_datting_title_bar = 2130903145;

		public static final int layout_grid_pager = 2130903146;

		public static final int layout_home = 2130903147;

		public static final int layout_my = 2130903148;

		public static final int layout_my_base_info = 2130903149;

		public static final int layout_my_title_bar = 2130903150;

		public static final int layout_share = 2130903151;

		public static final int layout_title_bar = 2130903152;

		public static final int layout_top_ad = 2130903153;

		public static final int layout_user_info = 2130903154;

		public static final int layout_visitor_list = 2130903155;

		public static final int list_item = 2130903156;

		public static final int listview_header = 2130903157;

		public static final int notification_view = 2130903158;

		public static final int overlay = 2130903159;

		public static final int poisearchdemo = 2130903160;

		public static final int rc_action_bar = 2130903161;

		public static final int rc_activity = 2130903162;

		public static final int rc_calledside_layout = 2130903163;

		public static final int rc_callside_layout = 2130903164;

		public static final int rc_conversation_message_bar = 2130903165;

		public static final int rc_dialog = 2130903166;

		public static final int rc_dialog_loading = 2130903167;

		public static final int rc_dialog_select_item = 2130903168;

		public static final int rc_edit_dialog = 2130903169;

		public static final int rc_emotion = 2130903170;

		public static final int rc_fragment_conversation = 2130903171;

		public static final int rc_fragment_conversation_list = 2130903172;

		public static final int rc_fragment_conversation_setting = 2130903173;

		public static final int rc_fragment_friend_list = 2130903174;

		public static final int rc_fragment_show_dowload_image = 2130903175;

		public static final int rc_fragment_show_image = 2130903176;

		public static final int rc_ic_location = 2130903177;

		public static final int rc_image_text_left = 2130903178;

		public static final int rc_image_text_right = 2130903179;

		public static final int rc_item_conversation = 2130903180;

		public static final int rc_item_conversation_member = 2130903181;

		public static final int rc_item_conversationlist = 2130903182;

		public static final int rc_item_emotion = 2130903183;

		public static final int rc_item_friend = 2130903184;

		public static final int rc_item_friend_index = 2130903185;

		public static final int rc_item_group_list = 2130903186;

		public static final int rc_item_image_conversation = 2130903187;

		public static final int rc_item_image_text_conversation = 2130903188;

		public static final int rc_item_location_conversation = 2130903189;

		public static final int rc_item_notification_message_conversation = 2130903190;

		public static final int rc_item_text_conversation = 2130903191;

		public static final int rc_item_voice_conversation = 2130903192;

		public static final int rc_notification_layout = 2130903193;

		public static final int rc_pinned_item = 2130903194;

		public static final int rc_pull_head = 2130903195;

		public static final int rc_toast = 2130903196;

		public static final int rc_view_emotion = 2130903197;

		public static final int rc_view_headerview_search = 2130903198;

		public static final int rc_view_message_bar = 2130903199;

		public static final int rc_view_rich_text = 2130903200;

		public static final int rc_voice_cover = 2130903201;

		public static final int rc_wi_btn_selector = 2130903202;

		public static final int toast_alert_view = 2130903203;

		public static final int umeng_socialize_actionbar = 2130903204;

		public static final int umeng_socialize_at_item = 2130903205;

		public static final int umeng_socialize_at_overlay = 2130903206;

		public static final int umeng_socialize_at_view = 2130903207;

		public static final int umeng_socialize_base_alert_dialog = 2130903208;

		public static final int umeng_socialize_base_alert_dialog_button = 2130903209;

		public static final int umeng_socialize_bind_select_dialog = 2130903210;

		public static final int umeng_socialize_comment_content = 2130903211;

		public static final int umeng_socialize_comment_detail = 2130903212;

		public static final int umeng_socialize_comment_detail_nomap = 2130903213;

		public static final int umeng_socialize_comment_item = 2130903214;

		public static final int umeng_socialize_comment_more = 2130903215;

		public static final int umeng_socialize_comment_view = 2130903216;

		public static final int umeng_socialize_composer_header = 2130903217;

		public static final int umeng_socialize_failed_load_page = 2130903218;

		public static final int umeng_socialize_full_alert_dialog = 2130903219;

		public static final int umeng_socialize_full_alert_dialog_item = 2130903220;

		public static final int umeng_socialize_full_curtain = 2130903221;

		public static final int umeng_socialize_oauth_dialog = 2130903222;

		public static final int umeng_socialize_post_comment = 2130903223;

		public static final int umeng_socialize_post_comment_platform = 2130903224;

		public static final int umeng_socialize_post_share = 2130903225;

		public static final int umeng_socialize_pull_to_refresh_header = 2130903226;

		public static final int umeng_socialize_shareboard_item = 2130903227;

		public static final int umeng_socialize_simple_spinner_item = 2130903228;

		public static final int umeng_socialize_titile_bar = 2130903229;

		public static final int umeng_socialize_titile_bar_comment = 2130903230;

		public static final int umeng_socialize_ucenter = 2130903231;

		public static final int umeng_socialize_ucenter_platform_item = 2130903232;

		public static final int xlistview_footer = 2130903233;

		public static final int xlistview_header = 2130903234;
	}

	public static final class id {
		public static final int vertical = 2131230721;

		public static final int underline = 2131230729;

		public static final int xlistview = 2131230763;

		public static final int zfb_view = 2131230789;

		public static final int zfb_img = 2131230790;

		public static final int unipay_view = 2131230792;

		public static final int unipay_img = 2131230793;

		public static final int work_area_view = 2131230819;

		public static final int work_area_txt = 2131230820;

		public static final int wx_login_btn = 2131230862;

		public static final int unwrap_btn = 2131230932;

		public static final int viewpager = 2131230880;

		public static final int website_view = 2131230882;

		public static final int upload_btn = 2131230914;

		public static final int update_pwd_view = 2131230916;

		public static final int update_view = 2131230926;

		public static final int update_txt = 2131230927;

		public static final int version_txt = 2131230929;

		public static final int year = 2131230945;

		public static final int user_photo = 2131231079;

		public static final int update_progress = 2131230985;

		public static final int visit_num_txt = 2131231007;

		public static final int warn_view = 2131231026;

		public static final int warn_num_txt = 2131231027;

		public static final int vip_e_time_txt = 2131231035;

		public static final int wx_img = 2131231048;

		public static final int wxcircle_img = 2131231049;

		public static final int warn_icon = 2131231054;

		public static final int visit_view = 2131231064;

		public static final int visits_container_01 = 2131231065;

		public static final int visits_container_02 = 2131231066;

		public static final int voice_round = 2131231069;

		public static final int user_photo_container = 2131231078;

		public static final int user_name = 2131231080;

		public static final int vioce_control_container = 2131231082;

		public static final int voipRichIcon = 2131231094;

		public static final int user_layout = 2131231110;

		public static final int umeng_socialize_funcation_area = 2131231165;

		public static final int umeng_socialize_comment_bt = 2131231166;

		public static final int umeng_socialize_like_bt = 2131231169;

		public static final int umeng_socialize_like_bt_show = 2131231170;

		public static final int umeng_socialize_like_icon = 2131231171;

		public static final int umeng_socialize_action_like_tv = 2131231172;

		public static final int umeng_socialize_like_bt_progress = 2131231173;

		public static final int umeng_socialize_share_bt = 2131231174;

		public static final int umeng_socialize_action_share_im = 2131231175;

		public static final int umeng_socialize_action_share_tv = 2131231176;

		public static final int umeng_socialize_user_center_bt = 2131231177;

		public static final int umeng_socialize_action_user_center_im = 2131231178;

		public static final int umeng_socialize_action_user_center_tv = 2131231179;

		public static final int umeng_socialize_action_pv_im = 2131231180;

		public static final int umeng_socialize_action_pv_tv = 2131231181;

		public static final int umeng_socialize_avatar_imv = 2131231183;

		public static final int umeng_socialize_text_view = 2131231184;

		public static final int umeng_socialize_line_serach = 2131231186;

		public static final int umeng_socialize_progress = 2131231190;

		public static final int umeng_socialize_tipinfo = 2131231191;

		public static final int umeng_socialize_alert_body = 2131231192;

		public static final int umeng_socialize_alert_footer = 2131231193;

		public static final int umeng_socialize_alert_button = 2131231194;

		public static final int umeng_socialize_bind_qzone = 2131231195;

		public static final int umeng_socialize_bind_tel = 2131231196;

		public static final int umeng_socialize_bind_sina = 2131231197;

		public static final int umeng_socialize_bind_renren = 2131231198;

		public static final int umeng_socialize_bind_douban = 2131231199;

		public static final int umeng_socialize_bind_no_tip = 2131231200;

		public static final int umeng_socialize_bind_cancel = 2131231201;

		public static final int umeng_socialize_comment_item = 2131231202;

		public static final int umeng_socialize_comment_item_profile_gp = 2131231203;

		public static final int umeng_socialize_comment_avatar = 2131231204;

		public static final int umeng_socialize_comment_item_name = 2131231205;

		public static final int umeng_socialize_comment_item_content = 2131231206;

		public static final int umeng_socialize_comment_item_time = 2131231207;

		public static final int umeng_socialize_comment_item_has_location = 2131231208;

		public static final int umeng_socialize_map = 2131231209;

		public static final int umeng_socialize_map_invisable = 2131231210;

		public static final int umeng_socialize_info = 2131231211;

		public static final int umeng_socialize_comment_more_root = 2131231212;

		public static final int umeng_socialize_content = 2131231213;

		public static final int umeng_socialize_text = 2131231214;

		public static final int umeng_socialize_pb = 2131231215;

		public static final int umeng_socialize_line_edit = 2131231216;

		public static final int umeng_socialize_comment_write = 2131231217;

		public static final int umeng_socialize_comment_list = 2131231218;

		public static final int umeng_socialize_comment_list_progress = 2131231219;

		public static final int umeng_xp_ScrollView = 2131231222;

		public static final int umeng_socialize_title = 2131231221;

		public static final int umeng_socialize_first_area_title = 2131231223;

		public static final int umeng_socialize_first_area = 2131231224;

		public static final int umeng_socialize_second_area_title = 2131231225;

		public static final int umeng_socialize_second_area = 2131231226;

		public static final int umeng_socialize_full_alert_dialog_item_icon = 2131231227;

		public static final int umeng_socialize_full_alert_dialog_item_text = 2131231228;

		public static final int umeng_socialize_full_alert_dialog_item_status = 2131231229;

		public static final int umeng_socialize_full_alert_dialog_divider = 2131231230;

		public static final int umeng_socialize_titlebar = 2131231231;

		public static final int umeng_socialize_follow = 2131231232;

		public static final int umeng_socialize_follow_check = 2131231233;

		public static final int webView = 2131231234;

		public static final int umeng_socialize_post_comment_titlebar = 2131231236;

		public static final int umeng_socialize_post_comment_bottom_area = 2131231237;

		public static final int umeng_socialize_post_comment_fetch_img = 2131231238;

		public static final int umeng_socialize_post_comment_location = 2131231239;

		public static final int umeng_socialize_post_comment_previewImg = 2131231240;

		public static final int umeng_socialize_location_ic = 2131231241;

		public static final int umeng_socialize_location_progressbar = 2131231242;

		public static final int umeng_socialize_post_ws_area = 2131231243;

		public static final int umeng_socialize_post_comment_edittext = 2131231244;

		public static final int umeng_socialize_post_cws_ic = 2131231245;

		public static final int umeng_socialize_post_cws_selected = 2131231246;

		public static final int umeng_socialize_share_root = 2131231247;

		public static final int umeng_socialize_share_titlebar = 2131231248;

		public static final int umeng_socialize_share_bottom_area = 2131231249;

		public static final int umeng_socialize_post_fetch_image = 2131231250;

		public static final int umeng_socialize_follow_layout = 2131231251;

		public static final int umeng_socialize_share_location = 2131231252;

		public static final int umeng_socialize_share_at = 2131231253;

		public static final int umeng_socialize_share_previewImg = 2131231254;

		public static final int umeng_socialize_share_previewImg_remove = 2131231255;

		public static final int umeng_socialize_share_previewImg_progressbar = 2131231256;

		public static final int umeng_socialize_share_edittext = 2131231257;

		public static final int umeng_socialize_share_word_num = 2131231258;

		public static final int umeng_socialize_shareboard_image = 2131231263;

		public static final int umeng_socialize_shareboard_pltform_name = 2131231264;

		public static final int umeng_socialize_spinner_img = 2131231265;

		public static final int umeng_socialize_spinner_txt = 2131231266;

		public static final int umeng_socialize_title_bar_leftBt = 2131231267;

		public static final int umeng_socialize_title_bar_middleTv = 2131231268;

		public static final int umeng_socialize_title_bar_middle_tab = 2131231269;

		public static final int umeng_socialize_title_middle_left = 2131231270;

		public static final int umeng_socialize_title_middle_right = 2131231271;

		public static final int umeng_socialize_title_bar_rightBt = 2131231272;

		public static final int umeng_socialize_title_bar_rightBt_progress = 2131231273;

		public static final int umeng_socialize_ucenter_info = 2131231275;

		public static final int umeng_socialize_load_error = 2131231274;

		public static final int umeng_socialize_ic = 2131231276;

		public static final int umeng_socialize_title_tv = 2131231277;

		public static final int umeng_socialize_loginNm = 2131231278;

		public static final int umeng_socialize_login_switch = 2131231279;

		public static final int umeng_socialize_loginButton = 2131231280;

		public static final int umeng_socialize_loginAddr = 2131231281;

		public static final int umeng_socialize_share_area = 2131231282;

		public static final int umeng_socialize_share_tv = 2131231283;

		public static final int umeng_socialize_share_config_area = 2131231284;

		public static final int umeng_socialize_icon = 2131231285;

		public static final int umeng_socialize_msg = 2131231286;

		public static final int umeng_socialize_toggle = 2131231287;

		public static final int umeng_socialize_divider = 2131231288;

		public static final int xlistview_footer_content = 2131231289;

		public static final int xlistview_footer_progressbar = 2131231290;

		public static final int xlistview_footer_hint_textview = 2131231291;

		public static final int xlistview_header_content = 2131231292;

		public static final int xlistview_header_arrow = 2131231293;

		public static final int xlistview_header_progressbar = 2131231294;

		public static final int xlistview_header_hint_textview = 2131231295;

		public static final int volume_animation = 2131231296;
	}


	public static final class integer {
		public static final int default_circle_indicator_orientation = 2131361792;

		public static final int default_title_indicator_footer_indicator_style = 2131361793;

		public static final int default_title_indicator_line_position = 2131361794;

		public static final int default_underline_indicator_fade_delay = 2131361795;

		public static final int default_underline_indicator_fade_length = 2131361796;
	}

}
