package com.veltevan.datingtreasure;

/**
 * Resource-constant class.
 */
public final class R {
    public static final class anim {
        public static final int center_menu_btn_hide=0x7f040000;
        public static final int center_menu_btn_show=0x7f040001;
        public static final int center_menu_show_down=0x7f040002;
        public static final int center_menu_show_up=0x7f040003;
        public static final int fade=0x7f040004;
        public static final int fade_in=0x7f040005;
        public static final int fade_out=0x7f040006;
        public static final int hide_down=0x7f040007;
        public static final int hide_up=0x7f040008;
        public static final int hold=0x7f040009;
        public static final int loading_pro=0x7f04000a;
        public static final int popup_enter=0x7f04000b;
        public static final int popup_exit=0x7f04000c;
        public static final int push_bottom_in=0x7f04000d;
        public static final int push_bottom_out=0x7f04000e;
        public static final int push_dlg_bottom_in=0x7f04000f;
        public static final int push_dlg_bottom_out=0x7f040010;
        public static final int push_top_in=0x7f040011;
        public static final int push_top_out=0x7f040012;
        public static final int push_up_in=0x7f040013;
        public static final int show_down=0x7f040014;
        public static final int show_up=0x7f040015;
        public static final int slide_to_left=0x7f040016;
        public static final int slide_to_right=0x7f040017;
        public static final int umeng_socialize_fade_in=0x7f040018;
        public static final int umeng_socialize_fade_out=0x7f040019;
        public static final int umeng_socialize_shareboard_animation_in=0x7f04001a;
        public static final int umeng_socialize_shareboard_animation_out=0x7f04001b;
        public static final int umeng_socialize_slide_in_from_bottom=0x7f04001c;
        public static final int umeng_socialize_slide_out_from_bottom=0x7f04001d;
    }
    public static final class array {
        public static final int age_scope_type=0x7f070008;
        public static final int book_array=0x7f07001e;
        public static final int bust_type=0x7f070005;
        public static final int cost_type=0x7f070012;
        public static final int date=0x7f070018;
        public static final int date_content=0x7f070017;
        public static final int date_type=0x7f070013;
        public static final int edu_scope_type=0x7f070011;
        public static final int food_array=0x7f070021;
        public static final int height_scope_type=0x7f070009;
        public static final int hips_type=0x7f070007;
        public static final int income_array=0x7f07001b;
        public static final int income_scope_type=0x7f070010;
        public static final int job_array=0x7f07001a;
        public static final int label_array_=0x7f070016;
        public static final int label_femail_array=0x7f070015;
        public static final int label_mail_array=0x7f070014;
        public static final int marry_scope_type=0x7f07000b;
        public static final int movie_array=0x7f07001f;
        public static final int music_array=0x7f07001c;
        public static final int photo_scope_type=0x7f07000c;
        public static final int pic_status_type=0x7f070004;
        public static final int profession_scope_type=0x7f07000f;
        public static final int questions=0x7f070019;
        public static final int rc_emoji_array=0x7f070001;
        public static final int rc_emoji_code=0x7f070002;
        public static final int rc_emoji_int=0x7f070003;
        public static final int rc_search_letters=0x7f070000;
        public static final int sport_array=0x7f07001d;
        public static final int travel_array=0x7f070020;
        public static final int video_scope_type=0x7f07000d;
        public static final int vip_scope_type=0x7f07000e;
        public static final int waistline_type=0x7f070006;
        public static final int weight_scope_type=0x7f07000a;
        public static final int navigate_pages=0x7f070022;
    }
    public static final class attr {
        public static final int Inside_Interval=0x7f01001b;
        public static final int Paint_Color=0x7f01001a;
        public static final int Paint_Width=0x7f010019;
        public static final int abstractWheelViewStyle=0x7f010055;
        public static final int centered_=0x7f010031;
        public static final int clipPadding=0x7f01003c;
        public static final int coverView=0x7f010028;
        public static final int defDrawable=0x7f010024;
        public static final int fadeDelay=0x7f010048;
        public static final int fadeLength=0x7f010049;
        public static final int fades=0x7f010047;
        public static final int fill=0x7f010018;
        public static final int fillColor=0x7f010035;
        public static final int fontFamily=0x7f01000f;
        public static final int footerColor=0x7f01003d;
        public static final int footerIndicatorHeight=0x7f010040;
        public static final int footerIndicatorStyle=0x7f01003f;
        public static final int footerIndicatorUnderlinePadding=0x7f010041;
        public static final int footerLineHeight=0x7f01003e;
        public static final int footerPadding=0x7f010042;
        public static final int gapWidth=0x7f01003b;
        public static final int header=0x7f010014;
        public static final int headerHeight=0x7f010015;
        public static final int headerVisibleHeight=0x7f010016;
        public static final int headimage=0x7f010000;
        public static final int hold_adjust_type=0x7f010022;
        public static final int isAllVisible=0x7f01004b;
        public static final int isCyclic=0x7f010052;
        public static final int itemOffsetPercent=0x7f01004c;
        public static final int itemsDimmedAlpha=0x7f010051;
        public static final int itemsPadding=0x7f01004d;
        public static final int linePosition=0x7f010043;
        public static final int lineWidth=0x7f01003a;
        public static final int max=0x7f010017;
        public static final int orientation=0x7f01001c;
        public static final int pageColor=0x7f010036;
        public static final int pinned_item=0x7f01001e;
        public static final int pinned_item_array=0x7f01001f;
        public static final int pinned_view=0x7f01001d;
        public static final int pull_limit=0x7f010020;
        public static final int radius_=0x7f010037;
        public static final int selectedBold=0x7f010044;
        public static final int selectedColor_=0x7f010032;
        public static final int selectionDivider=0x7f010050;
        public static final int selectionDividerActiveAlpha=0x7f01004f;
        public static final int selectionDividerDimmedAlpha=0x7f01004e;
        public static final int selectionDividerHeight=0x7f010053;
        public static final int selectionDividerWidth=0x7f010054;
        public static final int shape=0x7f010023;
        public static final int slipButtonBG=0x7f010025;
        public static final int slipButtonOff=0x7f010026;
        public static final int slipButtonOn=0x7f010027;
        public static final int snap=0x7f010038;
        public static final int strokeColor=0x7f010039;
        public static final int strokeWidth_=0x7f010033;
        public static final int support_over=0x7f010021;
        public static final int switchMinWidth=0x7f010008;
        public static final int switchPadding=0x7f010009;
        public static final int switchStyle=0x7f010001;
        public static final int switchTextAppearance=0x7f010007;
        public static final int textAllCaps=0x7f010013;
        public static final int textAppearance=0x7f01000a;
        public static final int textColor=0x7f01000b;
        public static final int textColorHighlight=0x7f010010;
        public static final int textColorHint=0x7f010011;
        public static final int textColorLink=0x7f010012;
        public static final int textOff=0x7f010005;
        public static final int textOn=0x7f010004;
        public static final int textSize=0x7f01000c;
        public static final int textStyle=0x7f01000d;
        public static final int thumb=0x7f010002;
        public static final int thumbTextPadding=0x7f010006;
        public static final int titlePadding=0x7f010045;
        public static final int topPadding=0x7f010046;
        public static final int track=0x7f010003;
        public static final int triggerLimit=0x7f01002a;
        public static final int triggerView=0x7f010029;
        public static final int typeface=0x7f01000e;
        public static final int unselectedColor_=0x7f010034;
        public static final int visibleItems=0x7f01004a;
        public static final int vpiCirclePageIndicatorStyle=0x7f01002b;
        public static final int vpiIconPageIndicatorStyle=0x7f01002c;
        public static final int vpiLinePageIndicatorStyle=0x7f01002d;
        public static final int vpiTabPageIndicatorStyle=0x7f01002f;
        public static final int vpiTitlePageIndicatorStyle=0x7f01002e;
        public static final int vpiUnderlinePageIndicatorStyle=0x7f010030;
    }
    public static final class bool {
        public static final int default_circle_indicator_centered=0x7f090000;
        public static final int default_circle_indicator_snap=0x7f090001;
        public static final int default_line_indicator_centered=0x7f090002;
        public static final int default_title_indicator_selected_bold=0x7f090003;
        public static final int default_underline_indicator_fades=0x7f090004;
    }
    public static final class color {
        public static final int app_bg=0x7f05000c;
        public static final int black=0x7f050002;
        public static final int black_qian=0x7f050003;
        public static final int black_txt=0x7f050000;
        public static final int color_blue=0x7f050012;
        public static final int color_default_empty_pic=0x7f050025;
        public static final int color_empty_pic=0x7f050024;
        public static final int color_play_purple=0x7f050014;
        public static final int color_purple=0x7f050015;
        public static final int color_purple_pressed=0x7f050016;
        public static final int color_purple_tran=0x7f050013;
        public static final int color_qianhui=0x7f050011;
        public static final int color_search_bg=0x7f050023;
        public static final int color_txt_fen=0x7f05001d;
        public static final int cz_color=0x7f050029;
        public static final int default_circle_indicator_fill_color=0x7f050047;
        public static final int default_circle_indicator_page_color=0x7f050048;
        public static final int default_circle_indicator_stroke_color=0x7f050049;
        public static final int default_line_indicator_selected_color=0x7f05004a;
        public static final int default_line_indicator_unselected_color=0x7f05004b;
        public static final int default_title_indicator_footer_color=0x7f05004c;
        public static final int default_title_indicator_selected_color=0x7f05004d;
        public static final int default_title_indicator_text_color=0x7f05004e;
        public static final int default_underline_indicator_selected_color=0x7f05004f;
        public static final int dialog_conversation_line_color=0x7f050037;
        public static final int gg_color=0x7f050026;
        public static final int gl_background=0x7f05001e;
        public static final int gray=0x7f050006;
        public static final int gray_bg=0x7f050007;
        public static final int gray_logo_bg=0x7f050005;
        public static final int gray_s=0x7f050008;
        public static final int gray_search_bg=0x7f05001c;
        public static final int gray_txt=0x7f050001;
        public static final int gray_txt_01=0x7f05000d;
        public static final int gray_txt_02=0x7f05000e;
        public static final int gray_txt_03=0x7f05000f;
        public static final int green=0x7f050009;
        public static final int hz_color=0x7f05002c;
        public static final int item_filter_selected_bg=0x7f05001a;
        public static final int item_gray_color=0x7f050018;
        public static final int item_gray_line_color=0x7f050019;
        public static final int line_color=0x7f050017;
        public static final int ly_color=0x7f05002b;
        public static final int orange=0x7f050010;
        public static final int party_color=0x7f05002a;
        public static final int radiobg_normal=0x7f050022;
        public static final int radiobg_press=0x7f050021;
        public static final int rc_bg_highlight=0x7f050045;
        public static final int rc_bg_toolbar=0x7f050046;
        public static final int rc_bottom_toolbar_bg=0x7f050042;
        public static final int rc_btn_submit=0x7f050044;
        public static final int rc_item_conversation_recevier_color=0x7f050034;
        public static final int rc_item_conversation_send_color=0x7f050033;
        public static final int rc_list_item_hover_color=0x7f050039;
        public static final int rc_list_item_istop_bg_color=0x7f05003a;
        public static final int rc_list_item_normal_color=0x7f050038;
        public static final int rc_list_item_selector=0x7f05005d;
        public static final int rc_message_bar_control_color=0x7f050036;
        public static final int rc_message_bar_edit_color=0x7f050035;
        public static final int rc_rich_add_bg_color=0x7f050032;
        public static final int rc_rich_image_bg_color=0x7f05002e;
        public static final int rc_rich_location_bg_color=0x7f050030;
        public static final int rc_rich_take_photo_bg_color=0x7f05002f;
        public static final int rc_rich_voice_bg_color=0x7f050031;
        public static final int rc_switch_text_selector=0x7f05005e;
        public static final int rc_text_color_primary=0x7f05003b;
        public static final int rc_text_color_primary_inverse=0x7f05003e;
        public static final int rc_text_color_secondary=0x7f05003c;
        public static final int rc_text_color_secondary_inverse=0x7f05003f;
        public static final int rc_text_color_select_btn_disable=0x7f050043;
        public static final int rc_text_color_tertiary=0x7f05003d;
        public static final int rc_text_color_tertiary_inverse=0x7f050040;
        public static final int rc_text_color_warning=0x7f050041;
        public static final int rc_title_bg=0x7f05002d;
        public static final int red=0x7f050004;
        public static final int scan_text_color=0x7f05001b;
        public static final int sy_color=0x7f050027;
        public static final int text_bg_color_pressed=0x7f050020;
        public static final int transparent=0x7f05001f;
        public static final int tt_color=0x7f050028;
        public static final int umeng_socialize_color_group=0x7f050051;
        public static final int umeng_socialize_comments_bg=0x7f050050;
        public static final int umeng_socialize_divider=0x7f050054;
        public static final int umeng_socialize_edit_bg=0x7f05005b;
        public static final int umeng_socialize_grid_divider_line=0x7f05005c;
        public static final int umeng_socialize_list_item_bgcolor=0x7f050053;
        public static final int umeng_socialize_list_item_textcolor=0x7f050052;
        public static final int umeng_socialize_text_friends_list=0x7f050057;
        public static final int umeng_socialize_text_share_content=0x7f050058;
        public static final int umeng_socialize_text_time=0x7f050055;
        public static final int umeng_socialize_text_title=0x7f050056;
        public static final int umeng_socialize_text_ucenter=0x7f05005a;
        public static final int umeng_socialize_ucenter_bg=0x7f050059;
        public static final int white=0x7f05000a;
        public static final int white_qian=0x7f05000b;
        public static final int bg_gray=0x7f05005f;
        public static final int translucent_black=0x7f050060;
    }
    public static final class dimen {
        public static final int activity_h_padding=0x7f060013;
        public static final int activity_h_padding_add=0x7f060014;
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_v_padding=0x7f060002;
        public static final int activity_vertical_margin=0x7f060001;
        public static final int ad_top_height=0x7f060016;
        public static final int alphabet_size=0x7f060382;
        public static final int common_padding=0x7f060003;
        public static final int common_padding_max=0x7f060005;
        public static final int common_padding_small=0x7f060004;
        public static final int default_circle_indicator_radius=0x7f06001d;
        public static final int default_circle_indicator_stroke_width=0x7f06001e;
        public static final int default_line_indicator_gap_width=0x7f060020;
        public static final int default_line_indicator_line_width=0x7f06001f;
        public static final int default_line_indicator_stroke_width=0x7f060021;
        public static final int default_title_indicator_clip_padding=0x7f060022;
        public static final int default_title_indicator_footer_indicator_height=0x7f060024;
        public static final int default_title_indicator_footer_indicator_underline_padding=0x7f060025;
        public static final int default_title_indicator_footer_line_height=0x7f060023;
        public static final int default_title_indicator_footer_padding=0x7f060026;
        public static final int default_title_indicator_text_size=0x7f060027;
        public static final int default_title_indicator_title_padding=0x7f060028;
        public static final int default_title_indicator_top_padding=0x7f060029;
        public static final int divider_height=0x7f06000b;
        public static final int dlg_padding=0x7f06000d;
        public static final int edit_padding=0x7f06000c;
        public static final int grid_h_margin=0x7f060006;
        public static final int grid_v_margin=0x7f060007;
        public static final int item_height=0x7f06000e;
        public static final int item_height_large=0x7f060010;
        public static final int listview_padding=0x7f060011;
        public static final int one_dp=0x7f060012;
        public static final int padding=0x7f06000a;
        public static final int padding_home=0x7f060009;
        public static final int padding_record=0x7f060008;
        public static final int profile_img_height=0x7f06000f;
        public static final int px_to_dip_0=0x7f06002a;
        public static final int px_to_dip_1=0x7f06002b;
        public static final int px_to_dip_10=0x7f060034;
        public static final int px_to_dip_100=0x7f06008e;
        public static final int px_to_dip_101=0x7f06008f;
        public static final int px_to_dip_102=0x7f060090;
        public static final int px_to_dip_103=0x7f060091;
        public static final int px_to_dip_104=0x7f060092;
        public static final int px_to_dip_105=0x7f060093;
        public static final int px_to_dip_106=0x7f060094;
        public static final int px_to_dip_107=0x7f060095;
        public static final int px_to_dip_108=0x7f060096;
        public static final int px_to_dip_109=0x7f060097;
        public static final int px_to_dip_11=0x7f060035;
        public static final int px_to_dip_110=0x7f060098;
        public static final int px_to_dip_111=0x7f060099;
        public static final int px_to_dip_112=0x7f06009a;
        public static final int px_to_dip_113=0x7f06009b;
        public static final int px_to_dip_114=0x7f06009c;
        public static final int px_to_dip_115=0x7f06009d;
        public static final int px_to_dip_116=0x7f06009e;
        public static final int px_to_dip_117=0x7f06009f;
        public static final int px_to_dip_118=0x7f0600a0;
        public static final int px_to_dip_119=0x7f0600a1;
        public static final int px_to_dip_12=0x7f060036;
        public static final int px_to_dip_120=0x7f0600a2;
        public static final int px_to_dip_121=0x7f0600a3;
        public static final int px_to_dip_122=0x7f0600a4;
        public static final int px_to_dip_123=0x7f0600a5;
        public static final int px_to_dip_124=0x7f0600a6;
        public static final int px_to_dip_125=0x7f0600a7;
        public static final int px_to_dip_126=0x7f0600a8;
        public static final int px_to_dip_127=0x7f0600a9;
        public static final int px_to_dip_128=0x7f0600aa;
        public static final int px_to_dip_129=0x7f0600ab;
        public static final int px_to_dip_13=0x7f060037;
        public static final int px_to_dip_130=0x7f0600ac;
        public static final int px_to_dip_131=0x7f0600ad;
        public static final int px_to_dip_132=0x7f0600ae;
        public static final int px_to_dip_133=0x7f0600af;
        public static final int px_to_dip_134=0x7f0600b0;
        public static final int px_to_dip_135=0x7f0600b1;
        public static final int px_to_dip_136=0x7f0600b2;
        public static final int px_to_dip_137=0x7f0600b3;
        public static final int px_to_dip_138=0x7f0600b4;
        public static final int px_to_dip_139=0x7f0600b5;
        public static final int px_to_dip_14=0x7f060038;
        public static final int px_to_dip_140=0x7f0600b6;
        public static final int px_to_dip_141=0x7f0600b7;
        public static final int px_to_dip_142=0x7f0600b8;
        public static final int px_to_dip_143=0x7f0600b9;
        public static final int px_to_dip_144=0x7f0600ba;
        public static final int px_to_dip_145=0x7f0600bb;
        public static final int px_to_dip_146=0x7f0600bc;
        public static final int px_to_dip_147=0x7f0600bd;
        public static final int px_to_dip_148=0x7f0600be;
        public static final int px_to_dip_149=0x7f0600bf;
        public static final int px_to_dip_15=0x7f060039;
        public static final int px_to_dip_150=0x7f0600c0;
        public static final int px_to_dip_151=0x7f0600c1;
        public static final int px_to_dip_152=0x7f0600c2;
        public static final int px_to_dip_153=0x7f0600c3;
        public static final int px_to_dip_154=0x7f0600c4;
        public static final int px_to_dip_155=0x7f0600c5;
        public static final int px_to_dip_156=0x7f0600c6;
        public static final int px_to_dip_157=0x7f0600c7;
        public static final int px_to_dip_158=0x7f0600c8;
        public static final int px_to_dip_159=0x7f0600c9;
        public static final int px_to_dip_16=0x7f06003a;
        public static final int px_to_dip_160=0x7f0600ca;
        public static final int px_to_dip_161=0x7f0600cb;
        public static final int px_to_dip_162=0x7f0600cc;
        public static final int px_to_dip_163=0x7f0600cd;
        public static final int px_to_dip_164=0x7f0600ce;
        public static final int px_to_dip_165=0x7f0600cf;
        public static final int px_to_dip_166=0x7f0600d0;
        public static final int px_to_dip_167=0x7f0600d1;
        public static final int px_to_dip_168=0x7f0600d2;
        public static final int px_to_dip_169=0x7f0600d3;
        public static final int px_to_dip_17=0x7f06003b;
        public static final int px_to_dip_170=0x7f0600d4;
        public static final int px_to_dip_171=0x7f0600d5;
        public static final int px_to_dip_172=0x7f0600d6;
        public static final int px_to_dip_173=0x7f0600d7;
        public static final int px_to_dip_174=0x7f0600d8;
        public static final int px_to_dip_175=0x7f0600d9;
        public static final int px_to_dip_176=0x7f0600da;
        public static final int px_to_dip_177=0x7f0600db;
        public static final int px_to_dip_178=0x7f0600dc;
        public static final int px_to_dip_179=0x7f0600dd;
        public static final int px_to_dip_18=0x7f06003c;
        public static final int px_to_dip_180=0x7f0600de;
        public static final int px_to_dip_181=0x7f0600df;
        public static final int px_to_dip_182=0x7f0600e0;
        public static final int px_to_dip_183=0x7f0600e1;
        public static final int px_to_dip_184=0x7f0600e2;
        public static final int px_to_dip_185=0x7f0600e3;
        public static final int px_to_dip_186=0x7f0600e4;
        public static final int px_to_dip_187=0x7f0600e5;
        public static final int px_to_dip_188=0x7f0600e6;
        public static final int px_to_dip_189=0x7f0600e7;
        public static final int px_to_dip_19=0x7f06003d;
        public static final int px_to_dip_20=0x7f06003e;
        public static final int px_to_dip_21=0x7f06003f;
        public static final int px_to_dip_22=0x7f060040;
        public static final int px_to_dip_23=0x7f060041;
        public static final int px_to_dip_24=0x7f060042;
        public static final int px_to_dip_25=0x7f060043;
        public static final int px_to_dip_26=0x7f060044;
        public static final int px_to_dip_27=0x7f060045;
        public static final int px_to_dip_28=0x7f060046;
        public static final int px_to_dip_29=0x7f060047;
        public static final int px_to_dip_30=0x7f060048;
        public static final int px_to_dip_31=0x7f060049;
        public static final int px_to_dip_32=0x7f06004a;
        public static final int px_to_dip_33=0x7f06004b;
        public static final int px_to_dip_34=0x7f06004c;
        public static final int px_to_dip_35=0x7f06004d;
        public static final int px_to_dip_36=0x7f06004e;
        public static final int px_to_dip_37=0x7f06004f;
        public static final int px_to_dip_38=0x7f060050;
        public static final int px_to_dip_39=0x7f060051;
        public static final int px_to_dip_40=0x7f060052;
        public static final int px_to_dip_41=0x7f060053;
        public static final int px_to_dip_42=0x7f060054;
        public static final int px_to_dip_43=0x7f060055;
        public static final int px_to_dip_44=0x7f060056;
        public static final int px_to_dip_45=0x7f060057;
        public static final int px_to_dip_46=0x7f060058;
        public static final int px_to_dip_47=0x7f060059;
        public static final int px_to_dip_48=0x7f06005a;
        public static final int px_to_dip_49=0x7f06005b;
        public static final int px_to_dip_50=0x7f06005c;
        public static final int px_to_dip_51=0x7f06005d;
        public static final int px_to_dip_52=0x7f06005e;
        public static final int px_to_dip_2=0x7f06002c;
        public static final int px_to_dip_3=0x7f06002d;
        public static final int px_to_dip_4=0x7f06002e;
        public static final int px_to_dip_5=0x7f06002f;
        public static final int px_to_dip_190=0x7f0600e8;
        public static final int px_to_dip_191=0x7f0600e9;
        public static final int px_to_dip_192=0x7f0600ea;
        public static final int px_to_dip_193=0x7f0600eb;
        public static final int px_to_dip_194=0x7f0600ec;
        public static final int px_to_dip_195=0x7f0600ed;
        public static final int px_to_dip_196=0x7f0600ee;
        public static final int px_to_dip_197=0x7f0600ef;
        public static final int px_to_dip_198=0x7f0600f0;
        public static final int px_to_dip_199=0x7f0600f1;
        public static final int px_to_dip_200=0x7f0600f2;
        public static final int px_to_dip_201=0x7f0600f3;
        public static final int px_to_dip_202=0x7f0600f4;
        public static final int px_to_dip_203=0x7f0600f5;
        public static final int px_to_dip_204=0x7f0600f6;
        public static final int px_to_dip_205=0x7f0600f7;
        public static final int px_to_dip_206=0x7f0600f8;
        public static final int px_to_dip_207=0x7f0600f9;
        public static final int px_to_dip_208=0x7f0600fa;
        public static final int px_to_dip_209=0x7f0600fb;
        public static final int px_to_dip_210=0x7f0600fc;
        public static final int px_to_dip_211=0x7f0600fd;
        public static final int px_to_dip_212=0x7f0600fe;
        public static final int px_to_dip_213=0x7f0600ff;
        public static final int px_to_dip_214=0x7f060100;
        public static final int px_to_dip_215=0x7f060101;
        public static final int px_to_dip_216=0x7f060102;
        public static final int px_to_dip_217=0x7f060103;
        public static final int px_to_dip_218=0x7f060104;
        public static final int px_to_dip_219=0x7f060105;
        public static final int px_to_dip_220=0x7f060106;
        public static final int px_to_dip_221=0x7f060107;
        public static final int px_to_dip_222=0x7f060108;
        public static final int px_to_dip_223=0x7f060109;
        public static final int px_to_dip_224=0x7f06010a;
        public static final int px_to_dip_225=0x7f06010b;
        public static final int px_to_dip_226=0x7f06010c;
        public static final int px_to_dip_227=0x7f06010d;
        public static final int px_to_dip_228=0x7f06010e;
        public static final int px_to_dip_229=0x7f06010f;
        public static final int px_to_dip_230=0x7f060110;
        public static final int px_to_dip_231=0x7f060111;
        public static final int px_to_dip_232=0x7f060112;
        public static final int px_to_dip_233=0x7f060113;
        public static final int px_to_dip_234=0x7f060114;
        public static final int px_to_dip_235=0x7f060115;
        public static final int px_to_dip_236=0x7f060116;
        public static final int px_to_dip_237=0x7f060117;
        public static final int px_to_dip_238=0x7f060118;
        public static final int px_to_dip_239=0x7f060119;
        public static final int px_to_dip_240=0x7f06011a;
        public static final int px_to_dip_241=0x7f06011b;
        public static final int px_to_dip_242=0x7f06011c;
        public static final int px_to_dip_243=0x7f06011d;
        public static final int px_to_dip_244=0x7f06011e;
        public static final int px_to_dip_245=0x7f06011f;
        public static final int px_to_dip_246=0x7f060120;
        public static final int px_to_dip_247=0x7f060121;
        public static final int px_to_dip_248=0x7f060122;
        public static final int px_to_dip_249=0x7f060123;
        public static final int px_to_dip_250=0x7f060124;
        public static final int px_to_dip_251=0x7f060125;
        public static final int px_to_dip_252=0x7f060126;
        public static final int px_to_dip_253=0x7f060127;
        public static final int px_to_dip_254=0x7f060128;
        public static final int px_to_dip_255=0x7f060129;
        public static final int px_to_dip_256=0x7f06012a;
        public static final int px_to_dip_257=0x7f06012b;
        public static final int px_to_dip_258=0x7f06012c;
        public static final int px_to_dip_259=0x7f06012d;
        public static final int px_to_dip_260=0x7f06012e;
        public static final int px_to_dip_261=0x7f06012f;
        public static final int px_to_dip_262=0x7f060130;
        public static final int px_to_dip_263=0x7f060131;
        public static final int px_to_dip_264=0x7f060132;
        public static final int px_to_dip_265=0x7f060133;
        public static final int px_to_dip_266=0x7f060134;
        public static final int px_to_dip_267=0x7f060135;
        public static final int px_to_dip_268=0x7f060136;
        public static final int px_to_dip_269=0x7f060137;
        public static final int px_to_dip_270=0x7f060138;
        public static final int px_to_dip_271=0x7f060139;
        public static final int px_to_dip_272=0x7f06013a;
        public static final int px_to_dip_273=0x7f06013b;
        public static final int px_to_dip_274=0x7f06013c;
        public static final int px_to_dip_275=0x7f06013d;
        public static final int px_to_dip_276=0x7f06013e;
        public static final int px_to_dip_277=0x7f06013f;
        public static final int px_to_dip_278=0x7f060140;
        public static final int px_to_dip_279=0x7f060141;
        public static final int px_to_dip_280=0x7f060142;
        public static final int px_to_dip_281=0x7f060143;
        public static final int px_to_dip_282=0x7f060144;
        public static final int px_to_dip_283=0x7f060145;
        public static final int px_to_dip_284=0x7f060146;
        public static final int px_to_dip_285=0x7f060147;
        public static final int px_to_dip_286=0x7f060148;
        public static final int px_to_dip_287=0x7f060149;
        public static final int px_to_dip_288=0x7f06014a;
        public static final int px_to_dip_289=0x7f06014b;
        public static final int px_to_dip_290=0x7f06014c;
        public static final int px_to_dip_291=0x7f06014d;
        public static final int px_to_dip_292=0x7f06014e;
        public static final int px_to_dip_293=0x7f06014f;
        public static final int px_to_dip_294=0x7f060150;
        public static final int px_to_dip_295=0x7f060151;
        public static final int px_to_dip_296=0x7f060152;
        public static final int px_to_dip_297=0x7f060153;
        public static final int px_to_dip_298=0x7f060154;
        public static final int px_to_dip_299=0x7f060155;
        public static final int px_to_dip_300=0x7f060156;
        public static final int px_to_dip_301=0x7f060157;
        public static final int px_to_dip_302=0x7f060158;
        public static final int px_to_dip_303=0x7f060159;
        public static final int px_to_dip_304=0x7f06015a;
        public static final int px_to_dip_305=0x7f06015b;
        public static final int px_to_dip_306=0x7f06015c;
        public static final int px_to_dip_307=0x7f06015d;
        public static final int px_to_dip_308=0x7f06015e;
        public static final int px_to_dip_309=0x7f06015f;
        public static final int px_to_dip_310=0x7f060160;
        public static final int px_to_dip_311=0x7f060161;
        public static final int px_to_dip_312=0x7f060162;
        public static final int px_to_dip_313=0x7f060163;
        public static final int px_to_dip_314=0x7f060164;
        public static final int px_to_dip_315=0x7f060165;
        public static final int px_to_dip_316=0x7f060166;
        public static final int px_to_dip_317=0x7f060167;
        public static final int px_to_dip_318=0x7f060168;
        public static final int px_to_dip_319=0x7f060169;
        public static final int px_to_dip_320=0x7f06016a;
        public static final int px_to_dip_321=0x7f06016b;
        public static final int px_to_dip_322=0x7f06016c;
        public static final int px_to_dip_323=0x7f06016d;
        public static final int px_to_dip_324=0x7f06016e;
        public static final int px_to_dip_325=0x7f06016f;
        public static final int px_to_dip_326=0x7f060170;
        public static final int px_to_dip_327=0x7f060171;
        public static final int px_to_dip_328=0x7f060172;
        public static final int px_to_dip_329=0x7f060173;
        public static final int px_to_dip_330=0x7f060174;
        public static final int px_to_dip_331=0x7f060175;
        public static final int px_to_dip_332=0x7f060176;
        public static final int px_to_dip_333=0x7f060177;
        public static final int px_to_dip_334=0x7f060178;
        public static final int px_to_dip_335=0x7f060179;
        public static final int px_to_dip_336=0x7f06017a;
        public static final int px_to_dip_337=0x7f06017b;
        public static final int px_to_dip_338=0x7f06017c;
        public static final int px_to_dip_339=0x7f06017d;
        public static final int px_to_dip_340=0x7f06017e;
        public static final int px_to_dip_341=0x7f06017f;
        public static final int px_to_dip_342=0x7f060180;
        public static final int px_to_dip_343=0x7f060181;
        public static final int px_to_dip_344=0x7f060182;
        public static final int px_to_dip_345=0x7f060183;
        public static final int px_to_dip_346=0x7f060184;
        public static final int px_to_dip_347=0x7f060185;
        public static final int px_to_dip_348=0x7f060186;
        public static final int px_to_dip_349=0x7f060187;
        public static final int px_to_dip_350=0x7f060188;
        public static final int px_to_dip_351=0x7f060189;
        public static final int px_to_dip_352=0x7f06018a;
        public static final int px_to_dip_353=0x7f06018b;
        public static final int px_to_dip_354=0x7f06018c;
        public static final int px_to_dip_355=0x7f06018d;
        public static final int px_to_dip_356=0x7f06018e;
        public static final int px_to_dip_357=0x7f06018f;
        public static final int px_to_dip_358=0x7f060190;
        public static final int px_to_dip_359=0x7f060191;
        public static final int px_to_dip_360=0x7f060192;
        public static final int px_to_dip_361=0x7f060193;
        public static final int px_to_dip_362=0x7f060194;
        public static final int px_to_dip_363=0x7f060195;
        public static final int px_to_dip_364=0x7f060196;
        public static final int px_to_dip_365=0x7f060197;
        public static final int px_to_dip_366=0x7f060198;
        public static final int px_to_dip_367=0x7f060199;
        public static final int px_to_dip_368=0x7f06019a;
        public static final int px_to_dip_369=0x7f06019b;
        public static final int px_to_dip_370=0x7f06019c;
        public static final int px_to_dip_371=0x7f06019d;
        public static final int px_to_dip_372=0x7f06019e;
        public static final int px_to_dip_373=0x7f06019f;
        public static final int px_to_dip_374=0x7f0601a0;
        public static final int px_to_dip_375=0x7f0601a1;
        public static final int px_to_dip_376=0x7f0601a2;
        public static final int px_to_dip_377=0x7f0601a3;
        public static final int px_to_dip_378=0x7f0601a4;
        public static final int px_to_dip_379=0x7f0601a5;
        public static final int px_to_dip_380=0x7f0601a6;
        public static final int px_to_dip_381=0x7f0601a7;
        public static final int px_to_dip_382=0x7f0601a8;
        public static final int px_to_dip_383=0x7f0601a9;
        public static final int px_to_dip_384=0x7f0601aa;
        public static final int px_to_dip_385=0x7f0601ab;
        public static final int px_to_dip_386=0x7f0601ac;
        public static final int px_to_dip_387=0x7f0601ad;
        public static final int px_to_dip_388=0x7f0601ae;
        public static final int px_to_dip_389=0x7f0601af;
        public static final int px_to_dip_390=0x7f0601b0;
        public static final int px_to_dip_391=0x7f0601b1;
        public static final int px_to_dip_392=0x7f0601b2;
        public static final int px_to_dip_393=0x7f0601b3;
        public static final int px_to_dip_394=0x7f0601b4;
        public static final int px_to_dip_395=0x7f0601b5;
        public static final int px_to_dip_396=0x7f0601b6;
        public static final int px_to_dip_397=0x7f0601b7;
        public static final int px_to_dip_398=0x7f0601b8;
        public static final int px_to_dip_399=0x7f0601b9;
        public static final int px_to_dip_400=0x7f0601ba;
        public static final int px_to_dip_401=0x7f0601bb;
        public static final int px_to_dip_402=0x7f0601bc;
        public static final int px_to_dip_403=0x7f0601bd;
        public static final int px_to_dip_404=0x7f0601be;
        public static final int px_to_dip_405=0x7f0601bf;
        public static final int px_to_dip_406=0x7f0601c0;
        public static final int px_to_dip_407=0x7f0601c1;
        public static final int px_to_dip_408=0x7f0601c2;
        public static final int px_to_dip_409=0x7f0601c3;
        public static final int px_to_dip_410=0x7f0601c4;
        public static final int px_to_dip_411=0x7f0601c5;
        public static final int px_to_dip_412=0x7f0601c6;
        public static final int px_to_dip_413=0x7f0601c7;
        public static final int px_to_dip_414=0x7f0601c8;
        public static final int px_to_dip_415=0x7f0601c9;
        public static final int px_to_dip_416=0x7f0601ca;
        public static final int px_to_dip_417=0x7f0601cb;
        public static final int px_to_dip_418=0x7f0601cc;
        public static final int px_to_dip_419=0x7f0601cd;
        public static final int px_to_dip_420=0x7f0601ce;
        public static final int px_to_dip_421=0x7f0601cf;
        public static final int px_to_dip_422=0x7f0601d0;
        public static final int px_to_dip_423=0x7f0601d1;
        public static final int px_to_dip_424=0x7f0601d2;
        public static final int px_to_dip_425=0x7f0601d3;
        public static final int px_to_dip_426=0x7f0601d4;
        public static final int px_to_dip_427=0x7f0601d5;
        public static final int px_to_dip_428=0x7f0601d6;
        public static final int px_to_dip_429=0x7f0601d7;
        public static final int px_to_dip_430=0x7f0601d8;
        public static final int px_to_dip_431=0x7f0601d9;
        public static final int px_to_dip_432=0x7f0601da;
        public static final int px_to_dip_433=0x7f0601db;
        public static final int px_to_dip_434=0x7f0601dc;
        public static final int px_to_dip_435=0x7f0601dd;
        public static final int px_to_dip_436=0x7f0601de;
        public static final int px_to_dip_437=0x7f0601df;
        public static final int px_to_dip_438=0x7f0601e0;
        public static final int px_to_dip_439=0x7f0601e1;
        public static final int px_to_dip_440=0x7f0601e2;
        public static final int px_to_dip_441=0x7f0601e3;
        public static final int px_to_dip_442=0x7f0601e4;
        public static final int px_to_dip_443=0x7f0601e5;
        public static final int px_to_dip_444=0x7f0601e6;
        public static final int px_to_dip_445=0x7f0601e7;
        public static final int px_to_dip_446=0x7f0601e8;
        public static final int px_to_dip_447=0x7f0601e9;
        public static final int px_to_dip_448=0x7f0601ea;
        public static final int px_to_dip_449=0x7f0601eb;
        public static final int px_to_dip_450=0x7f0601ec;
        public static final int px_to_dip_451=0x7f0601ed;
        public static final int px_to_dip_452=0x7f0601ee;
        public static final int px_to_dip_453=0x7f0601ef;
        public static final int px_to_dip_454=0x7f0601f0;
        public static final int px_to_dip_455=0x7f0601f1;
        public static final int px_to_dip_456=0x7f0601f2;
        public static final int px_to_dip_457=0x7f0601f3;
        public static final int px_to_dip_458=0x7f0601f4;
        public static final int px_to_dip_459=0x7f0601f5;
        public static final int px_to_dip_460=0x7f0601f6;
        public static final int px_to_dip_461=0x7f0601f7;
        public static final int px_to_dip_462=0x7f0601f8;
        public static final int px_to_dip_463=0x7f0601f9;
        public static final int px_to_dip_464=0x7f0601fa;
        public static final int px_to_dip_465=0x7f0601fb;
        public static final int px_to_dip_466=0x7f0601fc;
        public static final int px_to_dip_467=0x7f0601fd;
        public static final int px_to_dip_468=0x7f0601fe;
        public static final int px_to_dip_469=0x7f0601ff;
        public static final int px_to_dip_470=0x7f060200;
        public static final int px_to_dip_471=0x7f060201;
        public static final int px_to_dip_472=0x7f060202;
        public static final int px_to_dip_473=0x7f060203;
        public static final int px_to_dip_474=0x7f060204;
        public static final int px_to_dip_475=0x7f060205;
        public static final int px_to_dip_476=0x7f060206;
        public static final int px_to_dip_477=0x7f060207;
        public static final int px_to_dip_478=0x7f060208;
        public static final int px_to_dip_479=0x7f060209;
        public static final int px_to_dip_480=0x7f06020a;
        public static final int px_to_dip_481=0x7f06020b;
        public static final int px_to_dip_482=0x7f06020c;
        public static final int px_to_dip_483=0x7f06020d;
        public static final int px_to_dip_484=0x7f06020e;
        public static final int px_to_dip_485=0x7f06020f;
        public static final int px_to_dip_486=0x7f060210;
        public static final int px_to_dip_487=0x7f060211;
        public static final int px_to_dip_488=0x7f060212;
        public static final int px_to_dip_489=0x7f060213;
        public static final int px_to_dip_490=0x7f060214;
        public static final int px_to_dip_491=0x7f060215;
        public static final int px_to_dip_492=0x7f060216;
        public static final int px_to_dip_493=0x7f060217;
        public static final int px_to_dip_494=0x7f060218;
        public static final int px_to_dip_495=0x7f060219;
        public static final int px_to_dip_496=0x7f06021a;
        public static final int px_to_dip_497=0x7f06021b;
        public static final int px_to_dip_498=0x7f06021c;
        public static final int px_to_dip_499=0x7f06021d;
        public static final int px_to_dip_500=0x7f06021e;
        public static final int px_to_dip_501=0x7f06021f;
        public static final int px_to_dip_502=0x7f060220;
        public static final int px_to_dip_503=0x7f060221;
        public static final int px_to_dip_504=0x7f060222;
        public static final int px_to_dip_505=0x7f060223;
        public static final int px_to_dip_506=0x7f060224;
        public static final int px_to_dip_507=0x7f060225;
        public static final int px_to_dip_508=0x7f060226;
        public static final int px_to_dip_509=0x7f060227;
        public static final int px_to_dip_510=0x7f060228;
        public static final int px_to_dip_511=0x7f060229;
        public static final int px_to_dip_512=0x7f06022a;
        public static final int px_to_dip_513=0x7f06022b;
        public static final int px_to_dip_514=0x7f06022c;
        public static final int px_to_dip_515=0x7f06022d;
        public static final int px_to_dip_516=0x7f06022e;
        public static final int px_to_dip_517=0x7f06022f;
        public static final int px_to_dip_518=0x7f060230;
        public static final int px_to_dip_519=0x7f060231;
        public static final int px_to_dip_520=0x7f060232;
        public static final int px_to_dip_521=0x7f060233;
        public static final int px_to_dip_522=0x7f060234;
        public static final int px_to_dip_523=0x7f060235;
        public static final int px_to_dip_524=0x7f060236;
        public static final int px_to_dip_525=0x7f060237;
        public static final int px_to_dip_526=0x7f060238;
        public static final int px_to_dip_527=0x7f060239;
        public static final int px_to_dip_528=0x7f06023a;
        public static final int px_to_dip_529=0x7f06023b;
        public static final int px_to_dip_53=0x7f06005f;
        public static final int px_to_dip_530=0x7f06023c;
        public static final int px_to_dip_531=0x7f06023d;
        public static final int px_to_dip_532=0x7f06023e;
        public static final int px_to_dip_533=0x7f06023f;
        public static final int px_to_dip_534=0x7f060240;
        public static final int px_to_dip_535=0x7f060241;
        public static final int px_to_dip_536=0x7f060242;
        public static final int px_to_dip_537=0x7f060243;
        public static final int px_to_dip_538=0x7f060244;
        public static final int px_to_dip_539=0x7f060245;
        public static final int px_to_dip_54=0x7f060060;
        public static final int px_to_dip_540=0x7f060246;
        public static final int px_to_dip_541=0x7f060247;
        public static final int px_to_dip_542=0x7f060248;
        public static final int px_to_dip_543=0x7f060249;
        public static final int px_to_dip_544=0x7f06024a;
        public static final int px_to_dip_545=0x7f06024b;
        public static final int px_to_dip_546=0x7f06024c;
        public static final int px_to_dip_547=0x7f06024d;
        public static final int px_to_dip_548=0x7f06024e;
        public static final int px_to_dip_549=0x7f06024f;
        public static final int px_to_dip_55=0x7f060061;
        public static final int px_to_dip_550=0x7f060250;
        public static final int px_to_dip_551=0x7f060251;
        public static final int px_to_dip_552=0x7f060252;
        public static final int px_to_dip_553=0x7f060253;
        public static final int px_to_dip_554=0x7f060254;
        public static final int px_to_dip_555=0x7f060255;
        public static final int px_to_dip_556=0x7f060256;
        public static final int px_to_dip_557=0x7f060257;
        public static final int px_to_dip_558=0x7f060258;
        public static final int px_to_dip_559=0x7f060259;
        public static final int px_to_dip_56=0x7f060062;
        public static final int px_to_dip_560=0x7f06025a;
        public static final int px_to_dip_561=0x7f06025b;
        public static final int px_to_dip_562=0x7f06025c;
        public static final int px_to_dip_563=0x7f06025d;
        public static final int px_to_dip_564=0x7f06025e;
        public static final int px_to_dip_565=0x7f06025f;
        public static final int px_to_dip_566=0x7f060260;
        public static final int px_to_dip_567=0x7f060261;
        public static final int px_to_dip_568=0x7f060262;
        public static final int px_to_dip_569=0x7f060263;
        public static final int px_to_dip_57=0x7f060063;
        public static final int px_to_dip_570=0x7f060264;
        public static final int px_to_dip_571=0x7f060265;
        public static final int px_to_dip_572=0x7f060266;
        public static final int px_to_dip_573=0x7f060267;
        public static final int px_to_dip_574=0x7f060268;
        public static final int px_to_dip_575=0x7f060269;
        public static final int px_to_dip_576=0x7f06026a;
        public static final int px_to_dip_577=0x7f06026b;
        public static final int px_to_dip_578=0x7f06026c;
        public static final int px_to_dip_579=0x7f06026d;
        public static final int px_to_dip_58=0x7f060064;
        public static final int px_to_dip_580=0x7f06026e;
        public static final int px_to_dip_581=0x7f06026f;
        public static final int px_to_dip_582=0x7f060270;
        public static final int px_to_dip_583=0x7f060271;
        public static final int px_to_dip_584=0x7f060272;
        public static final int px_to_dip_585=0x7f060273;
        public static final int px_to_dip_586=0x7f060274;
        public static final int px_to_dip_587=0x7f060275;
        public static final int px_to_dip_588=0x7f060276;
        public static final int px_to_dip_589=0x7f060277;
        public static final int px_to_dip_59=0x7f060065;
        public static final int px_to_dip_590=0x7f060278;
        public static final int px_to_dip_591=0x7f060279;
        public static final int px_to_dip_592=0x7f06027a;
        public static final int px_to_dip_593=0x7f06027b;
        public static final int px_to_dip_594=0x7f06027c;
        public static final int px_to_dip_595=0x7f06027d;
        public static final int px_to_dip_596=0x7f06027e;
        public static final int px_to_dip_597=0x7f06027f;
        public static final int px_to_dip_598=0x7f060280;
        public static final int px_to_dip_599=0x7f060281;
        public static final int px_to_dip_6=0x7f060030;
        public static final int px_to_dip_60=0x7f060066;
        public static final int px_to_dip_600=0x7f060282;
        public static final int px_to_dip_601=0x7f060283;
        public static final int px_to_dip_602=0x7f060284;
        public static final int px_to_dip_603=0x7f060285;
        public static final int px_to_dip_604=0x7f060286;
        public static final int px_to_dip_605=0x7f060287;
        public static final int px_to_dip_606=0x7f060288;
        public static final int px_to_dip_607=0x7f060289;
        public static final int px_to_dip_608=0x7f06028a;
        public static final int px_to_dip_609=0x7f06028b;
        public static final int px_to_dip_61=0x7f060067;
        public static final int px_to_dip_610=0x7f06028c;
        public static final int px_to_dip_611=0x7f06028d;
        public static final int px_to_dip_612=0x7f06028e;
        public static final int px_to_dip_613=0x7f06028f;
        public static final int px_to_dip_614=0x7f060290;
        public static final int px_to_dip_615=0x7f060291;
        public static final int px_to_dip_616=0x7f060292;
        public static final int px_to_dip_617=0x7f060293;
        public static final int px_to_dip_618=0x7f060294;
        public static final int px_to_dip_619=0x7f060295;
        public static final int px_to_dip_62=0x7f060068;
        public static final int px_to_dip_620=0x7f060296;
        public static final int px_to_dip_621=0x7f060297;
        public static final int px_to_dip_622=0x7f060298;
        public static final int px_to_dip_623=0x7f060299;
        public static final int px_to_dip_624=0x7f06029a;
        public static final int px_to_dip_625=0x7f06029b;
        public static final int px_to_dip_626=0x7f06029c;
        public static final int px_to_dip_627=0x7f06029d;
        public static final int px_to_dip_628=0x7f06029e;
        public static final int px_to_dip_629=0x7f06029f;
        public static final int px_to_dip_63=0x7f060069;
        public static final int px_to_dip_630=0x7f0602a0;
        public static final int px_to_dip_631=0x7f0602a1;
        public static final int px_to_dip_632=0x7f0602a2;
        public static final int px_to_dip_633=0x7f0602a3;
        public static final int px_to_dip_634=0x7f0602a4;
        public static final int px_to_dip_635=0x7f0602a5;
        public static final int px_to_dip_636=0x7f0602a6;
        public static final int px_to_dip_637=0x7f0602a7;
        public static final int px_to_dip_638=0x7f0602a8;
        public static final int px_to_dip_639=0x7f0602a9;
        public static final int px_to_dip_64=0x7f06006a;
        public static final int px_to_dip_640=0x7f0602aa;
        public static final int px_to_dip_641=0x7f0602ab;
        public static final int px_to_dip_642=0x7f0602ac;
        public static final int px_to_dip_643=0x7f0602ad;
        public static final int px_to_dip_644=0x7f0602ae;
        public static final int px_to_dip_645=0x7f0602af;
        public static final int px_to_dip_646=0x7f0602b0;
        public static final int px_to_dip_647=0x7f0602b1;
        public static final int px_to_dip_648=0x7f0602b2;
        public static final int px_to_dip_649=0x7f0602b3;
        public static final int px_to_dip_65=0x7f06006b;
        public static final int px_to_dip_650=0x7f0602b4;
        public static final int px_to_dip_651=0x7f0602b5;
        public static final int px_to_dip_652=0x7f0602b6;
        public static final int px_to_dip_653=0x7f0602b7;
        public static final int px_to_dip_654=0x7f0602b8;
        public static final int px_to_dip_655=0x7f0602b9;
        public static final int px_to_dip_656=0x7f0602ba;
        public static final int px_to_dip_657=0x7f0602bb;
        public static final int px_to_dip_658=0x7f0602bc;
        public static final int px_to_dip_659=0x7f0602bd;
        public static final int px_to_dip_66=0x7f06006c;
        public static final int px_to_dip_660=0x7f0602be;
        public static final int px_to_dip_661=0x7f0602bf;
        public static final int px_to_dip_662=0x7f0602c0;
        public static final int px_to_dip_663=0x7f0602c1;
        public static final int px_to_dip_664=0x7f0602c2;
        public static final int px_to_dip_665=0x7f0602c3;
        public static final int px_to_dip_666=0x7f0602c4;
        public static final int px_to_dip_667=0x7f0602c5;
        public static final int px_to_dip_668=0x7f0602c6;
        public static final int px_to_dip_669=0x7f0602c7;
        public static final int px_to_dip_67=0x7f06006d;
        public static final int px_to_dip_670=0x7f0602c8;
        public static final int px_to_dip_671=0x7f0602c9;
        public static final int px_to_dip_672=0x7f0602ca;
        public static final int px_to_dip_673=0x7f0602cb;
        public static final int px_to_dip_674=0x7f0602cc;
        public static final int px_to_dip_675=0x7f0602cd;
        public static final int px_to_dip_676=0x7f0602ce;
        public static final int px_to_dip_677=0x7f0602cf;
        public static final int px_to_dip_678=0x7f0602d0;
        public static final int px_to_dip_679=0x7f0602d1;
        public static final int px_to_dip_68=0x7f06006e;
        public static final int px_to_dip_680=0x7f0602d2;
        public static final int px_to_dip_681=0x7f0602d3;
        public static final int px_to_dip_682=0x7f0602d4;
        public static final int px_to_dip_683=0x7f0602d5;
        public static final int px_to_dip_684=0x7f0602d6;
        public static final int px_to_dip_685=0x7f0602d7;
        public static final int px_to_dip_686=0x7f0602d8;
        public static final int px_to_dip_687=0x7f0602d9;
        public static final int px_to_dip_688=0x7f0602da;
        public static final int px_to_dip_689=0x7f0602db;
        public static final int px_to_dip_69=0x7f06006f;
        public static final int px_to_dip_690=0x7f0602dc;
        public static final int px_to_dip_691=0x7f0602dd;
        public static final int px_to_dip_692=0x7f0602de;
        public static final int px_to_dip_693=0x7f0602df;
        public static final int px_to_dip_694=0x7f0602e0;
        public static final int px_to_dip_695=0x7f0602e1;
        public static final int px_to_dip_696=0x7f0602e2;
        public static final int px_to_dip_697=0x7f0602e3;
        public static final int px_to_dip_698=0x7f0602e4;
        public static final int px_to_dip_699=0x7f0602e5;
        public static final int px_to_dip_7=0x7f060031;
        public static final int px_to_dip_70=0x7f060070;
        public static final int px_to_dip_700=0x7f0602e6;
        public static final int px_to_dip_701=0x7f0602e7;
        public static final int px_to_dip_702=0x7f0602e8;
        public static final int px_to_dip_703=0x7f0602e9;
        public static final int px_to_dip_704=0x7f0602ea;
        public static final int px_to_dip_705=0x7f0602eb;
        public static final int px_to_dip_706=0x7f0602ec;
        public static final int px_to_dip_707=0x7f0602ed;
        public static final int px_to_dip_708=0x7f0602ee;
        public static final int px_to_dip_709=0x7f0602ef;
        public static final int px_to_dip_71=0x7f060071;
        public static final int px_to_dip_710=0x7f0602f0;
        public static final int px_to_dip_711=0x7f0602f1;
        public static final int px_to_dip_712=0x7f0602f2;
        public static final int px_to_dip_713=0x7f0602f3;
        public static final int px_to_dip_714=0x7f0602f4;
        public static final int px_to_dip_715=0x7f0602f5;
        public static final int px_to_dip_716=0x7f0602f6;
        public static final int px_to_dip_717=0x7f0602f7;
        public static final int px_to_dip_718=0x7f0602f8;
        public static final int px_to_dip_719=0x7f0602f9;
        public static final int px_to_dip_72=0x7f060072;
        public static final int px_to_dip_720=0x7f0602fa;
        public static final int px_to_dip_721=0x7f0602fb;
        public static final int px_to_dip_722=0x7f0602fc;
        public static final int px_to_dip_723=0x7f0602fd;
        public static final int px_to_dip_724=0x7f0602fe;
        public static final int px_to_dip_725=0x7f0602ff;
        public static final int px_to_dip_726=0x7f060300;
        public static final int px_to_dip_727=0x7f060301;
        public static final int px_to_dip_728=0x7f060302;
        public static final int px_to_dip_729=0x7f060303;
        public static final int px_to_dip_73=0x7f060073;
        public static final int px_to_dip_730=0x7f060304;
        public static final int px_to_dip_731=0x7f060305;
        public static final int px_to_dip_732=0x7f060306;
        public static final int px_to_dip_733=0x7f060307;
        public static final int px_to_dip_734=0x7f060308;
        public static final int px_to_dip_735=0x7f060309;
        public static final int px_to_dip_736=0x7f06030a;
        public static final int px_to_dip_737=0x7f06030b;
        public static final int px_to_dip_738=0x7f06030c;
        public static final int px_to_dip_739=0x7f06030d;
        public static final int px_to_dip_74=0x7f060074;
        public static final int px_to_dip_740=0x7f06030e;
        public static final int px_to_dip_741=0x7f06030f;
        public static final int px_to_dip_742=0x7f060310;
        public static final int px_to_dip_743=0x7f060311;
        public static final int px_to_dip_744=0x7f060312;
        public static final int px_to_dip_745=0x7f060313;
        public static final int px_to_dip_746=0x7f060314;
        public static final int px_to_dip_747=0x7f060315;
        public static final int px_to_dip_748=0x7f060316;
        public static final int px_to_dip_749=0x7f060317;
        public static final int px_to_dip_75=0x7f060075;
        public static final int px_to_dip_750=0x7f060318;
        public static final int px_to_dip_751=0x7f060319;
        public static final int px_to_dip_752=0x7f06031a;
        public static final int px_to_dip_753=0x7f06031b;
        public static final int px_to_dip_754=0x7f06031c;
        public static final int px_to_dip_755=0x7f06031d;
        public static final int px_to_dip_756=0x7f06031e;
        public static final int px_to_dip_757=0x7f06031f;
        public static final int px_to_dip_758=0x7f060320;
        public static final int px_to_dip_759=0x7f060321;
        public static final int px_to_dip_76=0x7f060076;
        public static final int px_to_dip_760=0x7f060322;
        public static final int px_to_dip_761=0x7f060323;
        public static final int px_to_dip_762=0x7f060324;
        public static final int px_to_dip_763=0x7f060325;
        public static final int px_to_dip_764=0x7f060326;
        public static final int px_to_dip_765=0x7f060327;
        public static final int px_to_dip_766=0x7f060328;
        public static final int px_to_dip_767=0x7f060329;
        public static final int px_to_dip_768=0x7f06032a;
        public static final int px_to_dip_769=0x7f06032b;
        public static final int px_to_dip_77=0x7f060077;
        public static final int px_to_dip_770=0x7f06032c;
        public static final int px_to_dip_771=0x7f06032d;
        public static final int px_to_dip_772=0x7f06032e;
        public static final int px_to_dip_773=0x7f06032f;
        public static final int px_to_dip_774=0x7f060330;
        public static final int px_to_dip_775=0x7f060331;
        public static final int px_to_dip_776=0x7f060332;
        public static final int px_to_dip_777=0x7f060333;
        public static final int px_to_dip_778=0x7f060334;
        public static final int px_to_dip_779=0x7f060335;
        public static final int px_to_dip_78=0x7f060078;
        public static final int px_to_dip_780=0x7f060336;
        public static final int px_to_dip_781=0x7f060337;
        public static final int px_to_dip_782=0x7f060338;
        public static final int px_to_dip_783=0x7f060339;
        public static final int px_to_dip_784=0x7f06033a;
        public static final int px_to_dip_785=0x7f06033b;
        public static final int px_to_dip_786=0x7f06033c;
        public static final int px_to_dip_787=0x7f06033d;
        public static final int px_to_dip_788=0x7f06033e;
        public static final int px_to_dip_789=0x7f06033f;
        public static final int px_to_dip_79=0x7f060079;
        public static final int px_to_dip_790=0x7f060340;
        public static final int px_to_dip_791=0x7f060341;
        public static final int px_to_dip_792=0x7f060342;
        public static final int px_to_dip_793=0x7f060343;
        public static final int px_to_dip_794=0x7f060344;
        public static final int px_to_dip_795=0x7f060345;
        public static final int px_to_dip_796=0x7f060346;
        public static final int px_to_dip_797=0x7f060347;
        public static final int px_to_dip_798=0x7f060348;
        public static final int px_to_dip_799=0x7f060349;
        public static final int px_to_dip_8=0x7f060032;
        public static final int px_to_dip_80=0x7f06007a;
        public static final int px_to_dip_800=0x7f06034a;
        public static final int px_to_dip_801=0x7f06034b;
        public static final int px_to_dip_802=0x7f06034c;
        public static final int px_to_dip_803=0x7f06034d;
        public static final int px_to_dip_804=0x7f06034e;
        public static final int px_to_dip_805=0x7f06034f;
        public static final int px_to_dip_806=0x7f060350;
        public static final int px_to_dip_807=0x7f060351;
        public static final int px_to_dip_808=0x7f060352;
        public static final int px_to_dip_809=0x7f060353;
        public static final int px_to_dip_81=0x7f06007b;
        public static final int px_to_dip_810=0x7f060354;
        public static final int px_to_dip_811=0x7f060355;
        public static final int px_to_dip_812=0x7f060356;
        public static final int px_to_dip_813=0x7f060357;
        public static final int px_to_dip_814=0x7f060358;
        public static final int px_to_dip_815=0x7f060359;
        public static final int px_to_dip_816=0x7f06035a;
        public static final int px_to_dip_817=0x7f06035b;
        public static final int px_to_dip_818=0x7f06035c;
        public static final int px_to_dip_819=0x7f06035d;
        public static final int px_to_dip_82=0x7f06007c;
        public static final int px_to_dip_820=0x7f06035e;
        public static final int px_to_dip_821=0x7f06035f;
        public static final int px_to_dip_822=0x7f060360;
        public static final int px_to_dip_823=0x7f060361;
        public static final int px_to_dip_824=0x7f060362;
        public static final int px_to_dip_825=0x7f060363;
        public static final int px_to_dip_826=0x7f060364;
        public static final int px_to_dip_827=0x7f060365;
        public static final int px_to_dip_828=0x7f060366;
        public static final int px_to_dip_829=0x7f060367;
        public static final int px_to_dip_83=0x7f06007d;
        public static final int px_to_dip_830=0x7f060368;
        public static final int px_to_dip_831=0x7f060369;
        public static final int px_to_dip_832=0x7f06036a;
        public static final int px_to_dip_833=0x7f06036b;
        public static final int px_to_dip_834=0x7f06036c;
        public static final int px_to_dip_835=0x7f06036d;
        public static final int px_to_dip_836=0x7f06036e;
        public static final int px_to_dip_837=0x7f06036f;
        public static final int px_to_dip_838=0x7f060370;
        public static final int px_to_dip_839=0x7f060371;
        public static final int px_to_dip_84=0x7f06007e;
        public static final int px_to_dip_840=0x7f060372;
        public static final int px_to_dip_841=0x7f060373;
        public static final int px_to_dip_842=0x7f060374;
        public static final int px_to_dip_843=0x7f060375;
        public static final int px_to_dip_844=0x7f060376;
        public static final int px_to_dip_845=0x7f060377;
        public static final int px_to_dip_846=0x7f060378;
        public static final int px_to_dip_847=0x7f060379;
        public static final int px_to_dip_848=0x7f06037a;
        public static final int px_to_dip_849=0x7f06037b;
        public static final int px_to_dip_85=0x7f06007f;
        public static final int px_to_dip_86=0x7f060080;
        public static final int px_to_dip_87=0x7f060081;
        public static final int px_to_dip_88=0x7f060082;
        public static final int px_to_dip_89=0x7f060083;
        public static final int px_to_dip_9=0x7f060033;
        public static final int px_to_dip_90=0x7f060084;

		public static final int rdo1 = 0x7f060017;
		public static final int rdo2 = 0x7f060018;
		public static final int rdo3 = 0x7f060019;
		public static final int rdo4 = 0x7f06001a;
		public static final int rdo5 = 0x7f06001b;
		public static final int regist_box_size = 0x7f060015;
		public static final int size_default_height = 0x7f06001c;
		public static final int px_to_dip_91 = 0x7f060085;
		public static final int px_to_dip_92 = 0x7f060086;
		public static final int px_to_dip_93 = 0x7f060087;
		public static final int px_to_dip_94 = 0x7f060088;
		public static final int px_to_dip_95 = 0x7f060089;
		public static final int px_to_dip_96 = 0x7f06008a;
		public static final int px_to_dip_97 = 0x7f06008b;
		public static final int px_to_dip_98 = 0x7f06008c;
		public static final int px_to_dip_99 = 0x7f06008d;
		public static final int px_to_sp_18 = 0x7f06037c;
		public static final int px_to_sp_21 = 0x7f06037d;
		public static final int px_to_sp_22 = 0x7f06037e;
		public static final int px_to_sp_23 = 0x7f06037f;
		public static final int px_to_sp_24 = 0x7f060380;
		public static final int px_to_sp_26 = 0x7f060381;
		public static final int umeng_socialize_pad_window_height = 0x7f060383;
		public static final int umeng_socialize_pad_window_width = 0x7f060384;
    }
    public static final class drawable {
		public static final int add_btn_drawable = 0x7f020000;
		public static final int add_btn_n = 0x7f020001;
		public static final int add_btn_s = 0x7f020002;
		public static final int add_pic_bg_n = 0x7f020003;
		public static final int add_pic_bg_s = 0x7f020004;
		public static final int add_pic_drawable = 0x7f020005;
		public static final int app_bg_drawable = 0x7f020006;
		public static final int back_btn_n = 0x7f020007;
		public static final int back_btn_s = 0x7f020008;
		public static final int back_drawable = 0x7f020009;
		public static final int bg_page_txt = 0x7f02000a;
		public static final int book_label_bg = 0x7f02000b;
		public static final int bot_btn_drawable = 0x7f02000c;
		public static final int bot_btn_n = 0x7f02000d;
		public static final int bot_btn_s = 0x7f02000e;
		public static final int bottom_bar = 0x7f02000f;
		public static final int bottom_bar_bg = 0x7f020010;
		public static final int btn_drawable = 0x7f020011;
		public static final int button_s = 0x7f020012;
		public static final int button_u = 0x7f020013;
		public static final int call_btn_drawable = 0x7f020014;
		public static final int call_btn_n = 0x7f020015;
		public static final int call_btn_s = 0x7f020016;
		public static final int check_box_s = 0x7f020017;
		public static final int check_box_u = 0x7f020018;
		public static final int check_btn_drawable = 0x7f020019;
		public static final int check_btn_n = 0x7f02001a;
		public static final int check_btn_s = 0x7f02001b;
		public static final int check_gou = 0x7f02001c;
		public static final int check_more_btn_drawable = 0x7f02001d;
		public static final int check_more_btn_n = 0x7f02001e;
		public static final int check_more_btn_s = 0x7f02001f;
		public static final int checkbox_drawable = 0x7f020020;
		public static final int close_banner_btn = 0x7f020021;
		public static final int common_btn_drawable = 0x7f020022;
		public static final int common_btn_s = 0x7f020023;
		public static final int common_btn_u = 0x7f020024;
		public static final int common_gray_btn_drawable = 0x7f020025;
		public static final int common_gray_btn_n = 0x7f020026;
		public static final int common_gray_btn_s = 0x7f020027;
		public static final int common_refresh_btn_drawable = 0x7f020028;
		public static final int corners_10_white = 0x7f020029;
		public static final int custom_edit_bg = 0x7f02002a;
		public static final int data = 0x7f02002b;
		public static final int date_01_btn_drawable = 0x7f02002c;
		public static final int date_01_n = 0x7f02002d;
		public static final int date_01_s = 0x7f02002e;
		public static final int date_02_btn_drawable = 0x7f02002f;
		public static final int date_02_n = 0x7f020030;
		public static final int date_02_s = 0x7f020031;
		public static final int date_03_btn_drawable = 0x7f020032;
		public static final int date_03_n = 0x7f020033;
		public static final int date_03_s = 0x7f020034;
		public static final int date_04_btn_drawable = 0x7f020035;
		public static final int date_04_n = 0x7f020036;
		public static final int date_04_s = 0x7f020037;
		public static final int date_05_btn_drawable = 0x7f020038;
		public static final int date_05_n = 0x7f020039;
		public static final int date_05_s = 0x7f02003a;
		public static final int date_06_btn_drawable = 0x7f02003b;
		public static final int date_06_n = 0x7f02003c;
		public static final int date_06_s = 0x7f02003d;
		public static final int date_07_btn_drawable = 0x7f02003e;
		public static final int date_07_n = 0x7f02003f;
		public static final int date_07_s = 0x7f020040;
		public static final int date_0_drawable = 0x7f020041;
		public static final int date_10_drawable = 0x7f020042;
		public static final int date_11_drawable = 0x7f020043;
		public static final int date_12_drawable = 0x7f020044;
		public static final int date_13_drawable = 0x7f020045;
		public static final int date_14_drawable = 0x7f020046;
		public static final int date_15_drawable = 0x7f020047;
		public static final int date_16_drawable = 0x7f020048;
		public static final int date_17_drawable = 0x7f020049;
		public static final int date_18_drawable = 0x7f02004a;
		public static final int date_19_drawable = 0x7f02004b;
		public static final int date_1_drawable = 0x7f02004c;
		public static final int date_20_drawable = 0x7f02004d;
		public static final int date_21_drawable = 0x7f02004e;
		public static final int date_22_drawable = 0x7f02004f;
		public static final int date_23_drawable = 0x7f020050;
		public static final int date_24_drawable = 0x7f020051;
		public static final int date_25_drawable = 0x7f020052;
		public static final int date_2_drawable = 0x7f020053;
		public static final int date_3_drawable = 0x7f020054;
		public static final int date_4_drawable = 0x7f020055;
		public static final int date_5_drawable = 0x7f020056;
		public static final int date_6_drawable = 0x7f020057;
		public static final int date_7_drawable = 0x7f020058;
		public static final int date_8_drawable = 0x7f020059;
		public static final int date_9_drawable = 0x7f02005a;
		public static final int default_user_head = 0x7f02005b;
		public static final int dlg_bg = 0x7f02005c;
		public static final int dlg_public_date_bg = 0x7f02005d;
		public static final int edit_bg_drawable = 0x7f02005e;
		public static final int email_btn_drawable = 0x7f02005f;
		public static final int email_btn_n = 0x7f020060;
		public static final int email_btn_s = 0x7f020061;
		public static final int empty_my_pic = 0x7f020062;
		public static final int femail_top_bg = 0x7f020063;
		public static final int food_label_bg = 0x7f020064;
		public static final int genter_checkbox_drawable = 0x7f020065;
		public static final int genter_femail_bg = 0x7f020066;
		public static final int genter_mail_bg = 0x7f020067;
		public static final int gray_bg_u = 0x7f020068;
		public static final int ic_action_center = 0x7f020069;
		public static final int ic_action_record = 0x7f02006a;
		public static final int ic_activity = 0x7f02006b;
		public static final int ic_add = 0x7f02006c;
		public static final int ic_add_img = 0x7f02006d;
		public static final int ic_add_pic = 0x7f02006e;
		public static final int ic_album = 0x7f02006f;
		public static final int ic_apply_img = 0x7f020070;
		public static final int ic_arrow_right = 0x7f020071;
		public static final int ic_backout = 0x7f020072;
		public static final int ic_book = 0x7f020073;
		public static final int ic_chat = 0x7f020074;
		public static final int ic_chat_friends = 0x7f020075;
		public static final int ic_chat_red_point = 0x7f020076;
		public static final int ic_cinema = 0x7f020077;
		public static final int ic_clear_drawable = 0x7f020078;
		public static final int ic_clear_n = 0x7f020079;
		public static final int ic_clear_s = 0x7f02007a;
		public static final int ic_clock = 0x7f02007b;
		public static final int ic_code = 0x7f02007c;
		public static final int ic_comment_getcoin = 0x7f02007d;
		public static final int ic_comment_img = 0x7f02007e;
		public static final int ic_comment_msg = 0x7f02007f;
		public static final int ic_comment_num = 0x7f020080;
		public static final int ic_date_00_n = 0x7f020081;
		public static final int ic_date_00_s = 0x7f020082;
		public static final int ic_date_10_n = 0x7f020083;
		public static final int ic_date_10_s = 0x7f020084;
		public static final int ic_date_11_n = 0x7f020085;
		public static final int ic_date_11_s = 0x7f020086;
		public static final int ic_date_12_n = 0x7f020087;
		public static final int ic_date_12_s = 0x7f020088;
		public static final int ic_date_13_n = 0x7f020089;
		public static final int ic_date_13_s = 0x7f02008a;
		public static final int ic_date_14_n = 0x7f02008b;
		public static final int ic_date_14_s = 0x7f02008c;
		public static final int ic_date_15_n = 0x7f02008d;
		public static final int ic_date_15_s = 0x7f02008e;
		public static final int ic_date_16_n = 0x7f02008f;
		public static final int ic_date_16_s = 0x7f020090;
		public static final int ic_date_17_n = 0x7f020091;
		public static final int ic_date_17_s = 0x7f020092;
		public static final int ic_date_18_n = 0x7f020093;
		public static final int ic_date_18_s = 0x7f020094;
		public static final int ic_date_19_n = 0x7f020095;
		public static final int ic_date_19_s = 0x7f020096;
		public static final int ic_date_1_n = 0x7f020097;
		public static final int ic_date_1_s = 0x7f020098;
		public static final int ic_date_20_n = 0x7f020099;
		public static final int ic_date_20_s = 0x7f02009a;
		public static final int ic_date_21_n = 0x7f02009b;
		public static final int ic_date_21_s = 0x7f02009c;
		public static final int ic_date_22_n = 0x7f02009d;
		public static final int ic_date_22_s = 0x7f02009e;
		public static final int ic_date_23_n = 0x7f02009f;
		public static final int ic_date_23_s = 0x7f0200a0;
		public static final int ic_date_24_n = 0x7f0200a1;
		public static final int ic_date_24_s = 0x7f0200a2;
		public static final int ic_date_25_n = 0x7f0200a3;
		public static final int ic_date_25_s = 0x7f0200a4;
		public static final int ic_date_2_n = 0x7f0200a5;
		public static final int ic_date_2_s = 0x7f0200a6;
		public static final int ic_date_3_n = 0x7f0200a7;
		public static final int ic_date_3_s = 0x7f0200a8;
		public static final int ic_date_4_n = 0x7f0200a9;
		public static final int ic_date_4_s = 0x7f0200aa;
		public static final int ic_date_5_n = 0x7f0200ab;
		public static final int ic_date_5_s = 0x7f0200ac;
		public static final int ic_date_6_n = 0x7f0200ad;
		public static final int ic_date_6_s = 0x7f0200ae;
		public static final int ic_date_7_n = 0x7f0200af;
		public static final int ic_date_7_s = 0x7f0200b0;
		public static final int ic_date_8_n = 0x7f0200b1;
		public static final int ic_date_8_s = 0x7f0200b2;
		public static final int ic_date_9_n = 0x7f0200b3;
		public static final int ic_date_9_s = 0x7f0200b4;
		public static final int ic_datting_addr = 0x7f0200b5;
		public static final int ic_datting_content = 0x7f0200b6;
		public static final int ic_datting_femail = 0x7f0200b7;
		public static final int ic_datting_mail = 0x7f0200b8;
		public static final int ic_datting_person = 0x7f0200b9;
		public static final int ic_datting_type = 0x7f0200ba;
		public static final int ic_email = 0x7f0200bb;
		public static final int ic_eye = 0x7f0200bc;
		public static final int ic_femail = 0x7f0200bd;
		public static final int ic_food = 0x7f0200be;
		public static final int ic_genter_femail = 0x7f0200bf;
		public static final int ic_genter_mail = 0x7f0200c0;
		public static final int ic_gou = 0x7f0200c1;
		public static final int ic_invite_getcoin = 0x7f0200c2;
		public static final int ic_key = 0x7f0200c3;
		public static final int ic_ku = 0x7f0200c4;
		public static final int ic_label_check = 0x7f0200c5;
		public static final int ic_label_femail_bg = 0x7f0200c6;
		public static final int ic_label_mail_bg = 0x7f0200c7;
		public static final int ic_lable = 0x7f0200c8;
		public static final int ic_launcher = 0x7f0200c9;
		public static final int ic_list_red_bg = 0x7f0200ca;
		public static final int ic_loading = 0x7f0200cb;
		public static final int ic_loc = 0x7f0200cc;
		public static final int ic_loc_now = 0x7f0200cd;
		public static final int ic_login_lock = 0x7f0200ce;
		public static final int ic_mail = 0x7f0200cf;
		public static final int ic_mark = 0x7f0200d0;
		public static final int ic_member = 0x7f0200d1;
		public static final int ic_ml = 0x7f0200d2;
		public static final int ic_music = 0x7f0200d3;
		public static final int ic_near = 0x7f0200d4;
		public static final int ic_new_version = 0x7f0200d5;
		public static final int ic_pause_btn = 0x7f0200d6;
		public static final int ic_phone = 0x7f0200d7;
		public static final int ic_play_btn = 0x7f0200d8;
		public static final int ic_qq_share = 0x7f0200d9;
		public static final int ic_qqkj_share = 0x7f0200da;
		public static final int ic_quarter_member = 0x7f0200db;
		public static final int ic_real_auth = 0x7f0200dc;
		public static final int ic_search = 0x7f0200dd;
		public static final int ic_service = 0x7f0200de;
		public static final int ic_share = 0x7f0200df;
		public static final int ic_share_getcoin = 0x7f0200e0;
		public static final int ic_share_img = 0x7f0200e1;
		public static final int ic_sina_share = 0x7f0200e2;
		public static final int ic_sport = 0x7f0200e3;
		public static final int ic_system_msg = 0x7f0200e4;
		public static final int ic_tencentwb_share = 0x7f0200e5;
		public static final int ic_travel = 0x7f0200e6;
		public static final int ic_unipay = 0x7f0200e7;
		public static final int ic_warn = 0x7f0200e8;
		public static final int ic_wx = 0x7f0200e9;
		public static final int ic_wx_share = 0x7f0200ea;
		public static final int ic_wxcircle_share = 0x7f0200eb;
		public static final int ic_zfb = 0x7f0200ec;
		public static final int img1 = 0x7f0200ed;
		public static final int img2 = 0x7f0200ee;
		public static final int img3 = 0x7f0200ef;
		public static final int img4 = 0x7f0200f0;
		public static final int img5 = 0x7f0200f1;
		public static final int img6 = 0x7f0200f2;
		public static final int img7 = 0x7f0200f3;
		public static final int img8 = 0x7f0200f4;
		public static final int img_public_01 = 0x7f0200f5;
		public static final int img_public_02 = 0x7f0200f6;
		public static final int input_bg_s = 0x7f0200f7;
		public static final int input_box = 0x7f0200f8;
		public static final int input_box_bot = 0x7f0200f9;
		public static final int input_box_drawable = 0x7f0200fa;
		public static final int input_box_mid = 0x7f0200fb;
		public static final int input_box_top = 0x7f0200fc;
		public static final int input_large_bg = 0x7f0200fd;
		public static final int item_bg_drawable = 0x7f0200fe;
		public static final int item_bot_bg_drawable = 0x7f0200ff;
		public static final int item_bottom_home_bg = 0x7f020100;
		public static final int item_choose_recharge_bg_drawable = 0x7f020101;
		public static final int item_choose_recharge_bg_n = 0x7f020102;
		public static final int item_choose_recharge_bg_s = 0x7f020103;
		public static final int item_list_bot_n = 0x7f020104;
		public static final int item_list_bot_s = 0x7f020105;
		public static final int item_list_mid_n = 0x7f020106;
		public static final int item_list_mid_s = 0x7f020107;
		public static final int item_list_top_n = 0x7f020108;
		public static final int item_list_top_s = 0x7f020109;
		public static final int item_mid_bg_drawable = 0x7f02010a;
		public static final int item_top_bg_drawable = 0x7f02010b;
		public static final int item_view_bg_n = 0x7f02010c;
		public static final int item_view_bg_s = 0x7f02010d;
		public static final int label_bg = 0x7f02010e;
		public static final int left_btn_drawable = 0x7f02010f;
		public static final int left_btn_n = 0x7f020110;
		public static final int left_btn_s = 0x7f020111;
		public static final int line_bg = 0x7f020112;
		public static final int line_v = 0x7f020113;
		public static final int loading_01 = 0x7f020114;
		public static final int loading_02 = 0x7f020115;
		public static final int loading_03 = 0x7f020116;
		public static final int loading_bg = 0x7f020117;
		public static final int login_qq_btn_n = 0x7f020118;
		public static final int login_qq_btn_s = 0x7f020119;
		public static final int login_sina_btn_n = 0x7f02011a;
		public static final int login_sina_btn_s = 0x7f02011b;
		public static final int login_wx_btn_n = 0x7f02011c;
		public static final int login_wx_btn_s = 0x7f02011d;
		public static final int mail_top_bg = 0x7f02011e;
		public static final int menu_center_btn_drawable = 0x7f02011f;
		public static final int menu_center_btn_n = 0x7f020120;
		public static final int menu_center_btn_s = 0x7f020121;
		public static final int menu_center_close_btn_drawable = 0x7f020122;
		public static final int menu_center_close_btn_n = 0x7f020123;
		public static final int menu_center_close_btn_s = 0x7f020124;
		public static final int mid_btn_drawable = 0x7f020125;
		public static final int mid_btn_n = 0x7f020126;
		public static final int mid_btn_s = 0x7f020127;
		public static final int movie_label_bg = 0x7f020128;
		public static final int msg_item_drawable = 0x7f020129;
		public static final int music_label_bg = 0x7f02012a;
		public static final int my_name_bg = 0x7f02012b;
		public static final int my_title_bg = 0x7f02012c;
		public static final int my_top_title = 0x7f02012d;
		public static final int my_viewpage_bg = 0x7f02012e;
		public static final int number_bg = 0x7f02012f;
		public static final int point_s = 0x7f020130;
		public static final int point_u = 0x7f020131;
		public static final int progress_dlg_loading_style = 0x7f020132;
		public static final int progress_horizontal = 0x7f020133;
		public static final int progress_loading_style = 0x7f020134;
		public static final int progress_pull_loading_style = 0x7f020135;
		public static final int public_date_txt = 0x7f020136;
		public static final int qq_btn_drawable = 0x7f020137;
		public static final int radio_btn_selector = 0x7f020138;
		public static final int radio_femail_bg_n = 0x7f020139;
		public static final int radio_femail_bg_s = 0x7f02013a;
		public static final int radio_femail_btn_drawable = 0x7f02013b;
		public static final int radio_mail_bg_n = 0x7f02013c;
		public static final int radio_mail_bg_s = 0x7f02013d;
		public static final int radio_mail_btn_drawable = 0x7f02013e;
		public static final int radiobtn_bg = 0x7f02013f;
		public static final int rc_add_people = 0x7f020140;
		public static final int rc_bar_back = 0x7f020141;
		public static final int rc_bar_logo = 0x7f020142;
		public static final int rc_bar_more = 0x7f020143;
		public static final int rc_bg_atfriend = 0x7f020144;
		public static final int rc_bg_select_dialog = 0x7f020145;
		public static final int rc_bg_toast = 0x7f020146;
		public static final int rc_btn_answer_selector = 0x7f020147;
		public static final int rc_btn_finish_selector = 0x7f020148;
		public static final int rc_btn_hands_free_selector = 0x7f020149;
		public static final int rc_btn_over_selector = 0x7f02014a;
		public static final int rc_btn_refuse_selector = 0x7f02014b;
		public static final int rc_btn_show_image = 0x7f02014c;
		public static final int rc_btn_sound_off_selector = 0x7f02014d;
		public static final int rc_call_answer = 0x7f02014e;
		public static final int rc_call_answer_down = 0x7f02014f;
		public static final int rc_call_over = 0x7f020150;
		public static final int rc_call_over_down = 0x7f020151;
		public static final int rc_call_photo_bg = 0x7f020152;
		public static final int rc_call_refuse = 0x7f020153;
		public static final int rc_call_refuse_down = 0x7f020154;
		public static final int rc_cancel_send_voice = 0x7f020155;
		public static final int rc_checkbox_selector = 0x7f020156;
		public static final int rc_co_select_selector = 0x7f020157;
		public static final int rc_collect_voice_short = 0x7f020158;
		public static final int rc_conversation_bubble_blue = 0x7f020159;
		public static final int rc_conversation_bubble_white = 0x7f02015a;
		public static final int rc_conversation_image_text_bubble_blue = 0x7f02015b;
		public static final int rc_conversation_list_msg_send_failure = 0x7f02015c;
		public static final int rc_conversation_list_msg_sending = 0x7f02015d;
		public static final int rc_custom_service_default_portrait = 0x7f02015e;
		public static final int rc_default_discussion_portrait = 0x7f02015f;
		public static final int rc_default_img_text = 0x7f020160;
		public static final int rc_default_portrait = 0x7f020161;
		public static final int rc_dialog_edit_bg = 0x7f020162;
		public static final int rc_edit_bg = 0x7f020163;
		public static final int rc_emotion_bg = 0x7f020164;
		public static final int rc_from_play_voice_one = 0x7f020165;
		public static final int rc_from_play_voice_three = 0x7f020166;
		public static final int rc_from_play_voice_two = 0x7f020167;
		public static final int rc_group_default_portrait = 0x7f020168;
		public static final int rc_hands_free = 0x7f020169;
		public static final int rc_hands_free_disable = 0x7f02016a;
		public static final int rc_hands_free_down = 0x7f02016b;
		public static final int rc_ic_atfriend_search = 0x7f02016c;
		public static final int rc_ic_camera = 0x7f02016d;
		public static final int rc_ic_camera_hover = 0x7f02016e;
		public static final int rc_ic_camera_normal = 0x7f02016f;
		public static final int rc_ic_delete = 0x7f020170;
		public static final int rc_ic_empty_list = 0x7f020171;
		public static final int rc_ic_launcher = 0x7f020172;
		public static final int rc_ic_location = 0x7f020173;
		public static final int rc_ic_location_hover=0x7f020174;
		public static final int rc_ic_location_normal=0x7f020175;
		public static final int rc_ic_message_block=0x7f020176;
		public static final int rc_ic_phone=0x7f020177;
		public static final int rc_ic_phone_hover=0x7f020178;
		public static final int rc_ic_phone_normal=0x7f020179;
		public static final int rc_ic_pic=0x7f02017a;
		public static final int rc_ic_pic_hover=0x7f02017b;
		public static final int rc_ic_pic_normal=0x7f02017c;
		public static final int rc_ic_portrait=0x7f02017d;
		public static final int rc_ic_setting_friends_add=0x7f02017e;
		public static final int rc_ic_setting_friends_delete=0x7f02017f;
		public static final int rc_ic_warning=0x7f020180;
		public static final int rc_image_download_failure=0x7f020181;
		public static final int rc_mebmer_delete=0x7f020182;
		public static final int rc_message_bar_add=0x7f020183;
		public static final int rc_message_bar_keyboard=0x7f020184;
		public static final int rc_message_bar_vioce_icon=0x7f020185;
		public static final int rc_multi_choice_disable=0x7f020186;
		public static final int rc_multi_choice_hover=0x7f020187;
		public static final int rc_multi_choice_normal=0x7f020188;
		public static final int rc_new_message=0x7f020189;
		public static final int rc_progress_rotate=0x7f02018a;
		public static final int rc_progress_round=0x7f02018b;
		public static final int rc_radio_button_off=0x7f02018c;
		public static final int rc_radio_button_on=0x7f02018d;
		public static final int rc_receive_voice_anim=0x7f02018e;
		public static final int rc_select_friend_disable=0x7f02018f;
		public static final int rc_select_friend_hover=0x7f020190;
		public static final int rc_select_friend_normal=0x7f020191;
		public static final int rc_select_friends_selector=0x7f020192;
		public static final int rc_send_hover=0x7f020193;
		public static final int rc_send_normal=0x7f020194;
		public static final int rc_send_selector=0x7f020195;
		public static final int rc_send_voice_anim=0x7f020196;
		public static final int rc_setting_selector=0x7f020197;
		public static final int rc_smiley_hover=0x7f020198;
		public static final int rc_smiley_normal=0x7f020199;
		public static final int rc_smiley_selector=0x7f02019a;
		public static final int rc_sound_off=0x7f02019b;
		public static final int rc_sound_off_disable=0x7f02019c;
		public static final int rc_sound_off_down=0x7f02019d;
		public static final int rc_switch_btn=0x7f02019e;
		public static final int rc_to_play_voice_one=0x7f02019f;
		public static final int rc_to_play_voice_three=0x7f0201a0;
		public static final int rc_to_play_voice_two=0x7f0201a1;
		public static final int rc_vioce_hover=0x7f0201a2;
		public static final int rc_vioce_normal=0x7f0201a3;
		public static final int rc_voice_icon_left=0x7f0201a4;
		public static final int rc_voice_icon_right=0x7f0201a5;
		public static final int rc_voice_message_unread=0x7f0201a6;
		public static final int rc_voice_selector=0x7f0201a7;
		public static final int rc_volume_four=0x7f0201a8;
		public static final int rc_volume_one=0x7f0201a9;
		public static final int rc_volume_three=0x7f0201aa;
		public static final int rc_volume_two=0x7f0201ab;
		public static final int rc_volume_zero=0x7f0201ac;
		public static final int record_bg=0x7f0201ad;
		public static final int red_bg=0x7f0201ae;
		public static final int red_point_bg=0x7f0201af;
		public static final int refresh_btn_n=0x7f0201b0;
		public static final int refresh_btn_s=0x7f0201b1;
		public static final int remind_publish_img=0x7f0201b2;
		public static final int right_btn_drawable=0x7f0201b3;
		public static final int right_btn_n=0x7f0201b4;
		public static final int right_btn_s=0x7f0201b5;
		public static final int set_btn_down_n=0x7f0201b6;
		public static final int set_btn_down_s=0x7f0201b7;
		public static final int set_btn_top_n=0x7f0201b8;
		public static final int set_btn_top_s=0x7f0201b9;
		public static final int set_down_btn_drawable=0x7f0201ba;
		public static final int set_top_btn_drawable=0x7f0201bb;
		public static final int settings_check_n=0x7f0201bc;
		public static final int settings_check_s=0x7f0201bd;
		public static final int settings_checkbox_drawable=0x7f0201be;
		public static final int sina_btn_drawable=0x7f0201bf;
		public static final int skip_btn=0x7f0201c0;
		public static final int smile_n=0x7f0201c1;
		public static final int smile_s=0x7f0201c2;
		public static final int sport_label_bg=0x7f0201c3;
		public static final int start_btn_drawable=0x7f0201c4;
		public static final int start_btn_n=0x7f0201c5;
		public static final int start_btn_s=0x7f0201c6;
		public static final int tab_01_drawable=0x7f0201c7;
		public static final int tab_01_n=0x7f0201c8;
		public static final int tab_01_s=0x7f0201c9;
		public static final int tab_02_drawable=0x7f0201ca;
		public static final int tab_02_n=0x7f0201cb;
		public static final int tab_02_s=0x7f0201cc;
		public static final int tab_03_drawable=0x7f0201cd;
		public static final int tab_03_n=0x7f0201ce;
		public static final int tab_03_s=0x7f0201cf;
		public static final int tab_04_drawable=0x7f0201d0;
		public static final int tab_04_n=0x7f0201d1;
		public static final int tab_04_s=0x7f0201d2;
		public static final int text_btn_n=0x7f0201d3;
		public static final int text_btn_s=0x7f0201d4;
		public static final int title_bar_bg=0x7f0201d5;
		public static final int top_btn_drawable=0x7f0201d6;
		public static final int top_btn_n=0x7f0201d7;
		public static final int top_btn_s=0x7f0201d8;
		public static final int tran=0x7f0201d9;
		public static final int tran_bg=0x7f0201da;
		public static final int travel_label_bg=0x7f0201db;
		public static final int txt_black_selector=0x7f0201dc;
		public static final int txt_black_white_selector=0x7f0201dd;
		public static final int txt_btn_drawable=0x7f0201de;
		public static final int txt_btn_selector=0x7f0201df;
		public static final int txt_gray_btn_drawable=0x7f0201e0;
		public static final int txt_gray_btn_n=0x7f0201e1;
		public static final int txt_gray_btn_s=0x7f0201e2;
		public static final int txt_green_bg_n=0x7f0201e3;
		public static final int txt_green_bg_s=0x7f0201e4;
		public static final int txt_green_btn_drawable=0x7f0201e5;
		public static final int txt_orange_bg_n=0x7f0201e6;
		public static final int txt_orange_bg_s=0x7f0201e7;
		public static final int txt_orange_btn_drawable=0x7f0201e8;
		public static final int txt_purple2white_selector=0x7f0201e9;
		public static final int txt_purple_selector=0x7f0201ea;
		public static final int txt_zi_bg_n=0x7f0201eb;
		public static final int txt_zi_bg_s=0x7f0201ec;
		public static final int txt_zi_btn_drawable=0x7f0201ed;
		public static final int u1f004=0x7f0201ee;
		public static final int u1f30f=0x7f0201ef;
		public static final int u1f319=0x7f0201f0;
		public static final int u1f332=0x7f0201f1;
		public static final int u1f339=0x7f0201f2;
		public static final int u1f33b=0x7f0201f3;
		public static final int u1f349=0x7f0201f4;
		public static final int u1f356=0x7f0201f5;
		public static final int u1f35a=0x7f0201f6;
		public static final int u1f366=0x7f0201f7;
		public static final int u1f36b=0x7f0201f8;
		public static final int u1f377=0x7f0201f9;
		public static final int u1f37b=0x7f0201fa;
		public static final int u1f381=0x7f0201fb;
		public static final int u1f382=0x7f0201fc;
		public static final int u1f384=0x7f0201fd;
		public static final int u1f389=0x7f0201fe;
		public static final int u1f393=0x7f0201ff;
		public static final int u1f3a4=0x7f020200;
		public static final int u1f3b2=0x7f020201;
		public static final int u1f3b5=0x7f020202;
		public static final int u1f3c0=0x7f020203;
		public static final int u1f3c2=0x7f020204;
		public static final int u1f3e1=0x7f020205;
		public static final int u1f434=0x7f020206;
		public static final int u1f436=0x7f020207;
		public static final int u1f437=0x7f020208;
		public static final int u1f44a=0x7f020209;
		public static final int u1f44c=0x7f02020a;
		public static final int u1f44d=0x7f02020b;
		public static final int u1f44e=0x7f02020c;
		public static final int u1f44f=0x7f02020d;
		public static final int u1f451=0x7f02020e;
		public static final int u1f46a=0x7f02020f;
		public static final int u1f46b=0x7f020210;
		public static final int u1f47b=0x7f020211;
		public static final int u1f47c=0x7f020212;
		public static final int u1f47d=0x7f020213;
		public static final int u1f47f=0x7f020214;
		public static final int u1f484=0x7f020215;
		public static final int u1f48a=0x7f020216;
		public static final int u1f48b=0x7f020217;
		public static final int u1f48d=0x7f020218;
		public static final int u1f494=0x7f020219;
		public static final int u1f4a1=0x7f02021a;
		public static final int u1f4a2=0x7f02021b;
		public static final int u1f4a3=0x7f02021c;
		public static final int u1f4a4=0x7f02021d;
		public static final int u1f4a9=0x7f02021e;
		public static final int u1f4aa=0x7f02021f;
		public static final int u1f4b0=0x7f020220;
		public static final int u1f4da=0x7f020221;
		public static final int u1f4de=0x7f020222;
		public static final int u1f4e2=0x7f020223;
		public static final int u1f525=0x7f020224;
		public static final int u1f52b=0x7f020225;
		public static final int u1f556=0x7f020226;
		public static final int u1f600=0x7f020227;
		public static final int u1f601=0x7f020228;
		public static final int u1f602=0x7f020229;
		public static final int u1f603=0x7f02022a;
		public static final int u1f605=0x7f02022b;
		public static final int u1f606=0x7f02022c;
		public static final int u1f607=0x7f02022d;
		public static final int u1f608=0x7f02022e;
		public static final int u1f609=0x7f02022f;
		public static final int u1f60a=0x7f020230;
		public static final int u1f60b=0x7f020231;
		public static final int u1f60c=0x7f020232;
		public static final int u1f60d=0x7f020233;
		public static final int u1f60e=0x7f020234;
		public static final int u1f60f=0x7f020235;
		public static final int u1f611=0x7f020236;
		public static final int u1f612=0x7f020237;
		public static final int u1f613=0x7f020238;
		public static final int u1f614=0x7f020239;
		public static final int u1f615=0x7f02023a;
		public static final int u1f616=0x7f02023b;
		public static final int u1f618=0x7f02023c;
		public static final int u1f61a=0x7f02023d;
		public static final int u1f61c=0x7f02023e;
		public static final int u1f61d=0x7f02023f;
		public static final int u1f61e=0x7f020240;
		public static final int u1f61f=0x7f020241;
		public static final int u1f621=0x7f020242;
		public static final int u1f622=0x7f020243;
		public static final int u1f623=0x7f020244;
		public static final int u1f624=0x7f020245;
		public static final int u1f628=0x7f020246;
		public static final int u1f629=0x7f020247;
		public static final int u1f62a=0x7f020248;
		public static final int u1f62b=0x7f020249;
		public static final int u1f62c=0x7f02024a;
		public static final int u1f62d=0x7f02024b;
		public static final int u1f62e=0x7f02024c;
		public static final int u1f62f=0x7f02024d;
		public static final int u1f630=0x7f02024e;
		public static final int u1f631=0x7f02024f;
		public static final int u1f632=0x7f020250;
		public static final int u1f633=0x7f020251;
		public static final int u1f634=0x7f020252;
		public static final int u1f635=0x7f020253;
		public static final int u1f636=0x7f020254;
		public static final int u1f637=0x7f020255;
		public static final int u1f648=0x7f020256;
		public static final int u1f649=0x7f020257;
		public static final int u1f64a=0x7f020258;
		public static final int u1f64f=0x7f020259;
		public static final int u1f680=0x7f02025a;
		public static final int u1f6ab=0x7f02025b;
		public static final int u1f6b2=0x7f02025c;
		public static final int u1f6bf=0x7f02025d;
		public static final int u23f0=0x7f02025e;
		public static final int u23f3=0x7f02025f;
		public static final int u2600=0x7f020260;
		public static final int u2601=0x7f020261;
		public static final int u2614=0x7f020262;
		public static final int u2615=0x7f020263;
		public static final int u261d=0x7f020264;
		public static final int u263a=0x7f020265;
		public static final int u26a1=0x7f020266;
		public static final int u26bd=0x7f020267;
		public static final int u26c4=0x7f020268;
		public static final int u26c5=0x7f020269;
		public static final int u270a=0x7f02026a;
		public static final int u270b=0x7f02026b;
		public static final int u270c=0x7f02026c;
		public static final int u270f=0x7f02026d;
		public static final int u2744=0x7f02026e;
		public static final int u2b50=0x7f02026f;
		public static final int umeng_socialize_action_back=0x7f020270;
		public static final int umeng_socialize_action_back_normal=0x7f020271;
		public static final int umeng_socialize_action_back_selected=0x7f020272;
		public static final int umeng_socialize_action_comment_normal=0x7f020273;
		public static final int umeng_socialize_action_comment_selected=0x7f020274;
		public static final int umeng_socialize_action_item_bg=0x7f020275;
		public static final int umeng_socialize_action_like=0x7f020276;
		public static final int umeng_socialize_action_personal_icon=0x7f020277;
		public static final int umeng_socialize_action_personal_normal=0x7f020278;
		public static final int umeng_socialize_action_personal_selected=0x7f020279;
		public static final int umeng_socialize_action_share_icon=0x7f02027a;
		public static final int umeng_socialize_action_share_normal=0x7f02027b;
		public static final int umeng_socialize_action_share_selected=0x7f02027c;
		public static final int umeng_socialize_action_unlike=0x7f02027d;
		public static final int umeng_socialize_actionbar_bg=0x7f02027e;
		public static final int umeng_socialize_at_button=0x7f02027f;
		public static final int umeng_socialize_at_label_bg=0x7f020280;
		public static final int umeng_socialize_at_normal=0x7f020281;
		public static final int umeng_socialize_at_search_bg=0x7f020282;
		public static final int umeng_socialize_at_selected=0x7f020283;
		public static final int umeng_socialize_bind_bg=0x7f020284;
		public static final int umeng_socialize_bind_bt=0x7f020285;
		public static final int umeng_socialize_bind_select_bg=0x7f020286;
		public static final int umeng_socialize_button_blue=0x7f020287;
		public static final int umeng_socialize_button_grey=0x7f020288;
		public static final int umeng_socialize_button_grey_blue=0x7f020289;
		public static final int umeng_socialize_button_login=0x7f02028a;
		public static final int umeng_socialize_button_login_normal=0x7f02028b;
		public static final int umeng_socialize_button_login_pressed=0x7f02028c;
		public static final int umeng_socialize_button_red=0x7f02028d;
		public static final int umeng_socialize_button_red_blue=0x7f02028e;
		public static final int umeng_socialize_button_white=0x7f02028f;
		public static final int umeng_socialize_button_white_blue=0x7f020290;
		public static final int umeng_socialize_checked=0x7f020291;
		public static final int umeng_socialize_comment_bg=0x7f020292;
		public static final int umeng_socialize_comment_icon=0x7f020293;
		public static final int umeng_socialize_comment_item_bg_shape=0x7f020294;
		public static final int umeng_socialize_comment_normal=0x7f020295;
		public static final int umeng_socialize_comment_selected=0x7f020296;
		public static final int umeng_socialize_commnet_header_bg=0x7f020297;
		public static final int umeng_socialize_default_avatar=0x7f020298;
		public static final int umeng_socialize_divider_line=0x7f020299;
		public static final int umeng_socialize_douban_off=0x7f02029a;
		public static final int umeng_socialize_douban_on=0x7f02029b;
		public static final int umeng_socialize_facebook=0x7f02029c;
		public static final int umeng_socialize_fetch_image=0x7f02029d;
		public static final int umeng_socialize_fetch_image_disabled=0x7f02029e;
		public static final int umeng_socialize_fetch_location=0x7f02029f;
		public static final int umeng_socialize_fetch_location_disabled=0x7f0202a0;
		public static final int umeng_socialize_follow_check=0x7f0202a1;
		public static final int umeng_socialize_follow_off=0x7f0202a2;
		public static final int umeng_socialize_follow_on=0x7f0202a3;
		public static final int umeng_socialize_gmail=0x7f0202a4;
		public static final int umeng_socialize_google=0x7f0202a5;
		public static final int umeng_socialize_input_bar=0x7f0202a6;
		public static final int umeng_socialize_light_bar_bg=0x7f0202a7;
		public static final int umeng_socialize_light_bar_bg_pad=0x7f0202a8;
		public static final int umeng_socialize_location_grey=0x7f0202a9;
		public static final int umeng_socialize_location_ic=0x7f0202aa;
		public static final int umeng_socialize_location_mark=0x7f0202ab;
		public static final int umeng_socialize_location_off=0x7f0202ac;
		public static final int umeng_socialize_location_on=0x7f0202ad;
		public static final int umeng_socialize_nav_bar_bg=0x7f0202ae;
		public static final int umeng_socialize_nav_bar_bg_pad=0x7f0202af;
		public static final int umeng_socialize_oauth_check=0x7f0202b0;
		public static final int umeng_socialize_oauth_check_off=0x7f0202b1;
		public static final int umeng_socialize_oauth_check_on=0x7f0202b2;
		public static final int umeng_socialize_pulltorefresh_arrow=0x7f0202b3;
		public static final int umeng_socialize_pv=0x7f0202b4;
		public static final int umeng_socialize_qq_login=0x7f0202b5;
		public static final int umeng_socialize_qq_off=0x7f0202b6;
		public static final int umeng_socialize_qq_on=0x7f0202b7;
		public static final int umeng_socialize_qzone_off=0x7f0202b8;
		public static final int umeng_socialize_qzone_on=0x7f0202b9;
		public static final int umeng_socialize_refersh=0x7f0202ba;
		public static final int umeng_socialize_renren_off=0x7f0202bb;
		public static final int umeng_socialize_renren_on=0x7f0202bc;
		public static final int umeng_socialize_search_icon=0x7f0202bd;
		public static final int umeng_socialize_shape_bt=0x7f0202be;
		public static final int umeng_socialize_shape_cyan=0x7f0202bf;
		public static final int umeng_socialize_shape_hollow_grey=0x7f0202c0;
		public static final int umeng_socialize_shape_red=0x7f0202c1;
		public static final int umeng_socialize_shape_solid_black=0x7f0202c2;
		public static final int umeng_socialize_shape_solid_grey=0x7f0202c3;
		public static final int umeng_socialize_shape_yellow=0x7f0202c4;
		public static final int umeng_socialize_share_music=0x7f0202c5;
		public static final int umeng_socialize_share_pic=0x7f0202c6;
		public static final int umeng_socialize_share_to_button=0x7f0202c7;
		public static final int umeng_socialize_share_transparent_corner=0x7f0202c8;
		public static final int umeng_socialize_share_video=0x7f0202c9;
		public static final int umeng_socialize_shareboard_item_background=0x7f0202ca;
		public static final int umeng_socialize_sidebar_normal=0x7f0202cb;
		public static final int umeng_socialize_sidebar_selected=0x7f0202cc;
		public static final int umeng_socialize_sidebar_selector=0x7f0202cd;
		public static final int umeng_socialize_sina_off=0x7f0202ce;
		public static final int umeng_socialize_sina_on=0x7f0202cf;
		public static final int umeng_socialize_slate_bg=0x7f0202d0;
		public static final int umeng_socialize_sms=0x7f0202d1;
		public static final int umeng_socialize_title_back_bt=0x7f0202d2;
		public static final int umeng_socialize_title_back_bt_normal=0x7f0202d3;
		public static final int umeng_socialize_title_back_bt_selected=0x7f0202d4;
		public static final int umeng_socialize_title_right_bt=0x7f0202d5;
		public static final int umeng_socialize_title_right_bt_normal=0x7f0202d6;
		public static final int umeng_socialize_title_right_bt_selected=0x7f0202d7;
		public static final int umeng_socialize_title_tab_button_left=0x7f0202d8;
		public static final int umeng_socialize_title_tab_button_right=0x7f0202d9;
		public static final int umeng_socialize_title_tab_left_normal=0x7f0202da;
		public static final int umeng_socialize_title_tab_left_pressed=0x7f0202db;
		public static final int umeng_socialize_title_tab_right_normal=0x7f0202dc;
		public static final int umeng_socialize_title_tab_right_pressed=0x7f0202dd;
		public static final int umeng_socialize_twitter=0x7f0202de;
		public static final int umeng_socialize_tx_off=0x7f0202df;
		public static final int umeng_socialize_tx_on=0x7f0202e0;
		public static final int umeng_socialize_ucenter_hbg=0x7f0202e1;
		public static final int umeng_socialize_wechat=0x7f0202e2;
		public static final int umeng_socialize_wechat_gray=0x7f0202e3;
		public static final int umeng_socialize_window_shadow_pad=0x7f0202e4;
		public static final int umeng_socialize_wxcircle=0x7f0202e5;
		public static final int umeng_socialize_wxcircle_gray=0x7f0202e6;
    }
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
        public static final int activity_location=0x7f0300c3;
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
        public static final int about_us_view=0x7f080241;
        public static final int account_edit=0x7f080242;
        public static final int account_title_txt=0x7f080243;
        public static final int activity_img=0x7f080244;
        public static final int ad_pager=0x7f080245;
        public static final int ad_pic=0x7f080246;
        public static final int ad_pic_view=0x7f080247;
        public static final int add_coin_btn=0x7f080248;
        public static final int add_question_view=0x7f080249;
        public static final int advertisement_btn=0x7f08024a;
        public static final int after_btn=0x7f08024b;
        public static final int age_txt=0x7f08024c;
        public static final int all_btn=0x7f08024d;
        public static final int answer_txt=0x7f08024e;
        public static final int apply_btn=0x7f08024f;
        public static final int apply_num_txt=0x7f080250;
        public static final int apply_view=0x7f080251;
        public static final int arrow_img=0x7f080252;
        public static final int ask_txt=0x7f080253;
        public static final int avatar_img=0x7f080254;
        public static final int bind_btn=0x7f080255;
        public static final int bind_mobile_view=0x7f080256;
        public static final int bind_txt=0x7f080257;
        public static final int birth_txt=0x7f080258;
        public static final int birth_view=0x7f080259;
        public static final int black_name_btn=0x7f08025a;
        public static final int black_view=0x7f08025b;
        public static final int book_group=0x7f08025c;
        public static final int book_remind_txt=0x7f08025d;
        public static final int book_view=0x7f08025e;
        public static final int btn_album=0x7f08025f;
        public static final int btn_camara=0x7f080260;
        public static final int btn_cancel=0x7f080261;
        public static final int btn_sure=0x7f080262;
        public static final int cache_size_txt=0x7f080263;
        public static final int call_btn=0x7f080264;
        public static final int cancel_btn=0x7f080265;
        public static final int cancel_date_btn=0x7f080266;
        public static final int center_img=0x7f080267;
        public static final int chat_btn=0x7f080268;
        public static final int check_btn=0x7f080269;
        public static final int check_img=0x7f08026a;
        public static final int clear_cache_view=0x7f08026b;
        public static final int close_btn=0x7f08026c;
        public static final int code_edit=0x7f08026d;
        public static final int coins_edit=0x7f08026e;
        public static final int coins_txt=0x7f08026f;
        public static final int comment_btn=0x7f080270;
        public static final int comment_edit=0x7f080271;
        public static final int comment_num_txt=0x7f080272;
        public static final int comment_view=0x7f080273;
        public static final int constellat_txt=0x7f080274;
        public static final int content_edit=0x7f080275;
        public static final int content_txt=0x7f080276;
        public static final int create_time_txt=0x7f080277;
        public static final int date_content_txt=0x7f080278;
        public static final int date_content_view=0x7f080279;
        public static final int date_genter_txt=0x7f08027a;
        public static final int date_img=0x7f08027b;
        public static final int date_location_txt=0x7f08027c;
        public static final int date_location_view=0x7f08027d;
        public static final int date_remark_edit=0x7f08027e;
        public static final int date_remark_txt=0x7f08027f;
        public static final int date_text_edit=0x7f080280;
        public static final int date_text_txt=0x7f080281;
        public static final int date_text_view=0x7f080282;
        public static final int date_txt=0x7f080283;
        public static final int date_type_txt=0x7f080284;
        public static final int del_btn=0x7f080285;
        public static final int del_pic=0x7f080286;
        public static final int del_voice_btn=0x7f080287;
        public static final int detail_btn=0x7f080288;
        public static final int dialog_img=0x7f080289;
        public static final int distance_txt=0x7f08028a;
        public static final int dlg_title_txt=0x7f08028b;
        public static final int email_btn=0x7f08028c;
        public static final int eroticism_btn=0x7f08028d;
        public static final int exit_btn=0x7f08028e;
        public static final int false_information_btn=0x7f08028f;
        public static final int faqi_view=0x7f080290;
        public static final int feedback_view=0x7f080291;
        public static final int femail_btn=0x7f080292;
        public static final int femail_view=0x7f080293;
        public static final int food_group=0x7f080294;
        public static final int food_remind_txt=0x7f080295;
        public static final int food_view=0x7f080296;
        public static final int forget_pwd_btn=0x7f080297;
        public static final int freq_place_edit=0x7f080298;
        public static final int freq_place_txt=0x7f080299;
        public static final int freq_place_view=0x7f08029a;
        public static final int genter_logo=0x7f08029b;
        public static final int get_code_btn=0x7f08029c;
        public static final int get_ml_view=0x7f08029d;
        public static final int grid=0x7f08029e;
        public static final int gridview=0x7f08029f;
        public static final int harass_btn=0x7f0802a0;
        public static final int has_new_img=0x7f0802a1;
        public static final int img=0x7f0802a2;
        public static final int income_txt=0x7f0802a3;
        public static final int income_view=0x7f0802a4;
        public static final int info_title_txt=0x7f0802a5;
        public static final int interest_title_txt=0x7f0802a6;
        public static final int invite_code_edit=0x7f0802a7;
        public static final int item_parent=0x7f0802a8;
        public static final int job_txt=0x7f0802a9;
        public static final int job_view=0x7f0802aa;
        public static final int join_btn=0x7f0802ab;
        public static final int label_remind_txt=0x7f0802ac;
        public static final int label_txt=0x7f0802ad;
        public static final int label_view=0x7f0802ae;
        public static final int latest_view=0x7f0802af;
        public static final int layout_listview=0x7f0802b0;
        public static final int left_btn=0x7f0802b1;
        public static final int left_num_txt=0x7f0802b2;
        public static final int left_txt=0x7f0802b3;
        public static final int left_view=0x7f0802b4;
        public static final int loading=0x7f0802b5;
        public static final int loc_txt=0x7f0802b6;
        public static final int loc_txt_view=0x7f0802b7;
        public static final int login_btn=0x7f0802b8;
        public static final int mail_btn=0x7f0802b9;
        public static final int mail_view=0x7f0802ba;
        public static final int member_01_view=0x7f0802bb;
        public static final int member_02_view=0x7f0802bc;
        public static final int member_img=0x7f0802bd;
        public static final int mind_img=0x7f0802be;
        public static final int ml_remark_txt=0x7f0802bf;
        public static final int ml_remind_txt=0x7f0802c0;
        public static final int ml_txt=0x7f0802c1;
        public static final int mobile_txt=0x7f0802c2;
        public static final int money_198_view=0x7f0802c3;
        public static final int money_298_view=0x7f0802c4;
        public static final int money_30_view=0x7f0802c5;
        public static final int money_698_view=0x7f0802c6;
        public static final int money_6_view=0x7f0802c7;
        public static final int money_98_view=0x7f0802c8;
        public static final int movie_group=0x7f0802c9;
        public static final int movie_remind_txt=0x7f0802ca;
        public static final int movie_view=0x7f0802cb;
        public static final int music_group=0x7f0802cc;
        public static final int music_remind_txt=0x7f0802cd;
        public static final int music_view=0x7f0802ce;
        public static final int my_ml_view=0x7f0802cf;
        public static final int name_txt=0x7f0802d0;
        public static final int never_remind_btn=0x7f0802d1;
        public static final int nick_edit=0x7f0802d2;
        public static final int nick_name_txt=0x7f0802d3;
        public static final int nick_txt=0x7f0802d4;
        public static final int num_txt=0x7f0802d5;
        public static final int option_01=0x7f0802d6;
        public static final int option_02=0x7f0802d7;
        public static final int option_03=0x7f0802d8;
        public static final int option_04=0x7f0802d9;
        public static final int option_05=0x7f0802da;
        public static final int option_06=0x7f0802db;
        public static final int option_07=0x7f0802dc;
        public static final int option_close=0x7f0802dd;
        public static final int option_parent=0x7f0802de;
        public static final int out_date_txt=0x7f0802df;
        public static final int parent=0x7f0802e0;
        public static final int parent_pic=0x7f0802e1;
        public static final int phone_btn=0x7f0802e2;
        public static final int phone_edit=0x7f0802e3;
        public static final int pic=0x7f0802e4;
        public static final int pic_container_01=0x7f0802e5;
        public static final int pic_container_02=0x7f0802e6;
        public static final int pic_img=0x7f0802e7;
        public static final int play_voice_btn=0x7f0802e8;
        public static final int pro=0x7f0802e9;
        public static final int public_btn=0x7f0802ea;
        public static final int pwd_edit=0x7f0802eb;
        public static final int qq_img=0x7f0802ec;
        public static final int qq_login_btn=0x7f0802ed;
        public static final int qqkj_img=0x7f0802ee;
        public static final int quarter_member_img=0x7f0802ef;
        public static final int question_list_view=0x7f0802f0;
        public static final int questions_title_txt=0x7f0802f1;
        public static final int radio_all=0x7f0802f2;
        public static final int radio_femail=0x7f0802f3;
        public static final int radio_group=0x7f0802f4;
        public static final int radio_mail=0x7f0802f5;
        public static final int real_auth_img=0x7f0802f6;
        public static final int recharge_txt=0x7f0802f7;
        public static final int record_btn=0x7f0802f8;
        public static final int remark_title_txt=0x7f0802f9;
        public static final int remark_txt=0x7f0802fa;
        public static final int remind_publish_view=0x7f0802fb;
        public static final int remind_txt=0x7f0802fc;
        public static final int report_btn=0x7f0802fd;
        public static final int republic_btn=0x7f0802fe;
        public static final int right_btn=0x7f0802ff;
        public static final int right_txt=0x7f080300;
        public static final int right_view=0x7f080301;
        public static final int scroll_view=0x7f080302;
        public static final int search_edit=0x7f080303;
        public static final int share_btn=0x7f080304;
        public static final int signature_edit=0x7f080305;
        public static final int signature_txt=0x7f080306;
        public static final int signature_view=0x7f080307;
        public static final int sina_img=0x7f080308;
        public static final int sina_login_btn=0x7f080309;
        public static final int sport_group=0x7f08030a;
        public static final int sport_remind_txt=0x7f08030b;
        public static final int sport_view=0x7f08030c;
        public static final int sub_btn=0x7f08030d;
        public static final int sure_btn=0x7f08030e;
        public static final int switch_01=0x7f08030f;
        public static final int switch_02=0x7f080310;
        public static final int tel_btn=0x7f080312;
        public static final int tencentwb_img=0x7f080313;
        public static final int time_txt=0x7f080314;
        public static final int title_view=0x7f080315;
        public static final int top_num_txt=0x7f080316;
        public static final int topic_img=0x7f080317;
        public static final int travel_group=0x7f080318;
        public static final int travel_remind_txt=0x7f080319;
        public static final int travel_view=0x7f08031a;
        public static final int txt=0x7f08031b;
        public static final int title_txt=0x7f08031c;
        public static final int code_view=0x7f08031d;
        public static final int conversation=0x7f08031e;
        public static final int next_btn=0x7f08031f;
        public static final int answer_edit=0x7f080320;
        public static final int city_list_view=0x7f080321;
        public static final int label_list_view=0x7f080322;
        public static final int new_pwd_edit=0x7f080323;
        public static final int old_pwd_edit=0x7f080324;
        public static final int question_list=0x7f080325;
        public static final int skip_btn=0x7f080326;
        public static final int start_btn=0x7f080327;
        public static final int task_apply_view=0x7f080328;
        public static final int task_complete_view=0x7f080329;
        public static final int task_invite_view=0x7f08032a;
        public static final int task_public_view=0x7f08032b;
        public static final int task_recharge_view=0x7f08032c;
        public static final int task_regist_view=0x7f08032d;
        public static final int task_share_view=0x7f08032e;
        public static final int task_state_txt=0x7f08032f;
    }
    public static final class integer {
		public static final int default_circle_indicator_orientation = 2131361792;

		public static final int default_title_indicator_footer_indicator_style = 2131361793;

		public static final int default_title_indicator_line_position = 2131361794;

		public static final int default_underline_indicator_fade_delay = 2131361795;

		public static final int default_underline_indicator_fade_length = 2131361796;
    }
    public static final class style {
		/** Base application theme. */
		public static final int AppBaseTheme = 0x7f0c004a;
		/** Application theme. */
		public static final int AppTheme = 0x7f0c004b;
		public static final int activity_theme = 0x7f0c004c;
		public static final int activity_bottom_to_up = 0x7f0c004d;
		public static final int AnimBottom = 0x7f0c004e;
		public static final int AnimFade = 0x7f0c004f;
		public static final int MyDialog = 0x7f0c0050;
		public static final int MyNoAnimDialog = 0x7f0c0051;
		public static final int OptionAnimDialog = 0x7f0c0052;
		public static final int PopupAnimation = 0x7f0c0053;
		public static final int dialog = 0x7f0c0054;
		public static final int CustomProgessBarStyle = 0x7f0c0055;
		public static final int TopProgessBarStyle = 0x7f0c0056;
		public static final int LoadProgessBarStyle = 0x7f0c0057;
		public static final int radioButton = 0x7f0c0058;
		public static final int radioButtonTitle = 0x7f0c0059;
		public static final int scan_text_style = 0x7f0c005a;
		public static final int mine_text_title_style = 0x7f0c005b;
		public static final int mine_text_right_style = 0x7f0c005c;
		public static final int button_style = 0x7f0c005d;
		public static final int button_zi_style = 0x7f0c005e;
		public static final int button_orange_style = 0x7f0c005f;
		public static final int button_green_style = 0x7f0c0060;
		public static final int top_button_style = 0x7f0c0061;
		public static final int mid_button_style = 0x7f0c0062;
		public static final int bot_button_style = 0x7f0c0063;
		public static final int common_gray_button_style = 0x7f0c0064;
		public static final int common_zi_button_style = 0x7f0c0065;
		public static final int input_large_box_style = 0x7f0c0066;
		public static final int input_box_style = 0x7f0c0067;
		public static final int input_box_multi_style = 0x7f0c0068;
		public static final int text_title = 0x7f0c0069;
		public static final int text_common = 0x7f0c006a;
		public static final int chat_text_style = 0x7f0c0071;
		public static final int chat_record_time_style = 0x7f0c0072;
		public static final int label_text_style = 0x7f0c0070;
		public static final int item_white_title_style = 0x7f0c006f;
		public static final int item_bot_view_style = 0x7f0c006e;
		public static final int item_mid_view_style = 0x7f0c006d;
		public static final int item_top_view_style = 0x7f0c006c;
		public static final int item_view_style = 0x7f0c006b;
		public static final int item_arrow_right_style = 0x7f0c0073;
		public static final int text_title_button_style = 0x7f0c0074;
		public static final int TextAppearance = 0x7f0c0075;
		public static final int item_list_style = 0x7f0c0038;
		public static final int item_view_style_nomal = 0x7f0c0039;
		public static final int line_style = 0x7f0c003a;
		public static final int line_gray_style = 0x7f0c003b;
		public static final int line_style_img = 0x7f0c003c;
		public static final int line_style_v = 0x7f0c003d;
		public static final int line_style_gray_v = 0x7f0c003e;
		public static final int text_16sp_gray_02_edit = 0x7f0c003f;
		public static final int text_16sp_gray_02_phone_edit = 0x7f0c0040;
		public static final int text_16sp_gray_02_pwd_edit = 0x7f0c0041;
		public static final int text_list_title = 0x7f0c0042;
		public static final int text_button_style = 0x7f0c0043;
		public static final int text_button_style_16 = 0x7f0c0044;
		public static final int text_purple2white_button_style_16 = 0x7f0c0045;
		public static final int text_button_black_style = 0x7f0c0046;
		public static final int text_button_black_style_14 = 0x7f0c0047;
		public static final int text_button_black_style_16 = 0x7f0c0048;
		public static final int text_black_white_style_14 = 0x7f0c0049;
		public static final int text_14sp_red = 0x7f0c000b;
		public static final int text_16sp_red = 0x7f0c000c;
		public static final int text_16sp_orange = 0x7f0c000d;
		public static final int text_14sp_black = 0x7f0c000e;
		public static final int text_15sp_black = 0x7f0c000f;
		public static final int text_14sp_orange = 0x7f0c0010;
		public static final int text_14sp_blue = 0x7f0c0011;
		public static final int text_12sp_gray_s = 0x7f0c0012;
		public static final int text_12sp_gray_01 = 0x7f0c0013;
		public static final int text_12sp_gray_03 = 0x7f0c0014;
		public static final int text_13sp_gray_02 = 0x7f0c0015;
		public static final int text_13sp_gray_03 = 0x7f0c0016;
		public static final int text_12sp_gray_02 = 0x7f0c0017;
		public static final int text_12sp_orange = 0x7f0c0018;
		public static final int text_14sp_gray_01 = 0x7f0c0019;
		public static final int text_14sp_gray = 0x7f0c001a;
		public static final int text_16sp_gray = 0x7f0c001b;
		public static final int text_14sp_gray_02 = 0x7f0c001c;
		public static final int text_14sp_gray_03 = 0x7f0c001d;
		public static final int text_14sp_purple = 0x7f0c001e;
		public static final int text_14sp_purple_tran = 0x7f0c001f;
		public static final int text_16sp_purple = 0x7f0c0020;
		public static final int text_10sp_white = 0x7f0c0021;
		public static final int text_12sp_white = 0x7f0c0022;
		public static final int text_14sp_white = 0x7f0c0023;
		public static final int text_16sp_gray_01 = 0x7f0c0024;
		public static final int text_16sp_gray_02 = 0x7f0c0025;
		public static final int text_16sp_blue = 0x7f0c0026;
		public static final int text_16sp_gray_03 = 0x7f0c0027;
		public static final int text_16sp_green = 0x7f0c0028;
		public static final int text_16sp_white = 0x7f0c0029;
		public static final int text_16sp_black = 0x7f0c002a;
		public static final int text_18sp_gray_03 = 0x7f0c002b;
		public static final int text_18sp_blue = 0x7f0c002c;
		public static final int text_20sp_gray_03 = 0x7f0c002d;
		public static final int text_40sp_red = 0x7f0c002e;
		public static final int text_18sp_gray_02 = 0x7f0c002f;
		public static final int text_18sp_black = 0x7f0c0030;
		public static final int text_18sp_purple = 0x7f0c0031;
		public static final int text_18sp_color_purple = 0x7f0c0032;
		public static final int text_20sp_orange = 0x7f0c0033;
		public static final int text_18sp_white = 0x7f0c0034;
		public static final int text_20sp_white = 0x7f0c0035;
		public static final int text_40sp_black = 0x7f0c0036;
		public static final int text_18sp_white_bold = 0x7f0c0037;
		public static final int Theme_UMDefault = 0x7f0c0080;
		public static final int RcTheme = 0x7f0c0000;
		public static final int RcDialog = 0x7f0c0001;
		public static final int RcTheme_ActionBar = 0x7f0c0002;
		public static final int RcTheme_ActionBar_Button = 0x7f0c0003;
		public static final int RcTheme_ActionBar_Title = 0x7f0c0004;
		public static final int RcTheme_ActionBar_Logo = 0x7f0c0005;
		public static final int RcTheme_Setting = 0x7f0c0007;
		public static final int RcTheme_Setting_Submit = 0x7f0c0008;
		public static final int RcTheme_Setting_HighLight = 0x7f0c0009;
		public static final int RcTheme_ActionBar_Back = 0x7f0c0006;
		public static final int RcTheme_Toolbar = 0x7f0c000a;
		public static final int Theme_UMDialog = 0x7f0c007f;
		public static final int DialogStyle = 0x7f0c0076;
		public static final int umeng_socialize_action_bar_itemlayout = 0x7f0c0077;
		public static final int umeng_socialize_action_bar_item_im = 0x7f0c0078;
		public static final int umeng_socialize_action_bar_item_tv = 0x7f0c0079;
		public static final int umeng_socialize_popup_dialog_anim = 0x7f0c007a;
		public static final int umeng_socialize_popup_dialog = 0x7f0c007b;
		public static final int umeng_socialize_dialog_animations = 0x7f0c007c;
		public static final int umeng_socialize_dialog_anim_fade = 0x7f0c007d;
		public static final int umeng_socialize_shareboard_animation = 0x7f0c007e;
		public static final int umeng_socialize_divider = 0x7f0c0081;
		public static final int umeng_socialize_list_item = 0x7f0c0082;
		public static final int umeng_socialize_edit_padding = 0x7f0c0083;
        public static final int MlItem=0x7f0c0084;
    }
    public static final class string {
        public static final int app_name=0x7f0b0000;
        public static final int dlg_comment_getcoin=0x7f0b0001;
        public static final int dlg_complete_getcoin=0x7f0b0002;
        public static final int dlg_content_short=0x7f0b0003;
        public static final int dlg_err_phonenumber=0x7f0b0004;
        public static final int dlg_first_public_getcoin=0x7f0b0005;
        public static final int dlg_first_recharge_getcoin=0x7f0b0006;
        public static final int dlg_info_not_complete=0x7f0b0007;
        public static final int dlg_input_comment=0x7f0b0008;
        public static final int dlg_input_feedback=0x7f0b0009;
        public static final int dlg_input_verycode=0x7f0b000a;
        public static final int dlg_is_last_version=0x7f0b000b;
        public static final int dlg_login_getcoin=0x7f0b000c;
        public static final int dlg_login_now=0x7f0b000d;
        public static final int dlg_logout_ask=0x7f0b000e;
        public static final int dlg_not_commend=0x7f0b000f;
        public static final int dlg_pic_not_find=0x7f0b0010;
        public static final int dlg_re_login=0x7f0b0011;
        public static final int dlg_regist_getcoin=0x7f0b0012;
        public static final int dlg_same_phonenumber=0x7f0b0013;
        public static final int dlg_send_success=0x7f0b0014;
        public static final int dlg_set_success=0x7f0b0015;
        public static final int dlg_share_getcoin=0x7f0b0016;
        public static final int dlg_sub_success=0x7f0b0017;
        public static final int dlg_upload_now=0x7f0b0018;
        public static final int dlg_upload_success=0x7f0b0019;
        public static final int text_add_coin_date_remark=0x7f0b001a;
        public static final int text_forget_pwd_step_2_email_title=0x7f0b001b;
        public static final int text_forget_pwd_step_2_phone_title=0x7f0b001c;
        public static final int text_ml_num=0x7f0b001d;
        public static final int text_ml_remind=0x7f0b001e;
        public static final int text_pay_date_remark_title=0x7f0b001f;
        public static final int title_apply_manager=0x7f0b0020;
        public static final int title_bind_mobile=0x7f0b0021;
        public static final int title_charm=0x7f0b0022;
        public static final int title_comment=0x7f0b0023;
        public static final int title_complete_info=0x7f0b0024;
        public static final int title_contact=0x7f0b0025;
        public static final int title_dating=0x7f0b0026;
        public static final int title_dating_content=0x7f0b0027;
        public static final int title_dating_detail=0x7f0b0028;
        public static final int title_edit_info=0x7f0b0029;
        public static final int title_feedback=0x7f0b002a;
        public static final int title_home=0x7f0b002b;
        public static final int title_login=0x7f0b002c;
        public static final int title_message=0x7f0b002d;
        public static final int title_my_apply_datting=0x7f0b002e;
        public static final int title_my_black_list=0x7f0b002f;
        public static final int title_my_comment_datting=0x7f0b0030;
        public static final int title_my_ml=0x7f0b0031;
        public static final int title_my_public_datting=0x7f0b0032;
        public static final int title_nearby=0x7f0b0033;
        public static final int title_public_dating=0x7f0b0034;
        public static final int title_public_dating_success=0x7f0b0035;
        public static final int title_public_more=0x7f0b0036;
        public static final int title_rebind_mobile=0x7f0b0037;
        public static final int title_reset_pwd_step_1=0x7f0b0038;
        public static final int title_reset_pwd_step_2=0x7f0b0039;
        public static final int title_reset_pwd_step_3=0x7f0b003a;
        public static final int title_set_avatar=0x7f0b003b;
        public static final int title_set_img=0x7f0b003c;
        public static final int title_settings=0x7f0b003d;
        public static final int title_topic=0x7f0b003e;
        public static final int weibosdk_demo_toast_auth_canceled=0x7f0b003f;
        public static final int weibosdk_demo_toast_auth_failed=0x7f0b0040;
        public static final int weibosdk_demo_token_has_existed=0x7f0b0041;
        public static final int weibosdk_demo_token_to_string_format_1=0x7f0b0042;
        public static final int text_back=0x7f0b0043;
        public static final int hint_account=0x7f0b0044;
        public static final int hint_code=0x7f0b0045;
        public static final int hint_feedback=0x7f0b0046;
        public static final int hint_invite_code=0x7f0b0047;
        public static final int hint_new_pwd=0x7f0b0048;
        public static final int hint_nick=0x7f0b0049;
        public static final int hint_phone=0x7f0b004a;
        public static final int hint_pwd=0x7f0b004b;
        public static final int text_avatar=0x7f0b004c;
        public static final int text_bind=0x7f0b004d;
        public static final int text_bind_mobile=0x7f0b004e;
        public static final int text_birth=0x7f0b004f;
        public static final int text_cancel=0x7f0b0050;
        public static final int text_city=0x7f0b0051;
        public static final int text_feedback=0x7f0b0052;
        public static final int text_female=0x7f0b0053;
        public static final int text_forget_pwd=0x7f0b0054;
        public static final int text_get_code=0x7f0b0055;
        public static final int text_join=0x7f0b0056;
        public static final int text_login=0x7f0b0057;
        public static final int text_male=0x7f0b0058;
        public static final int text_new_msg_remind=0x7f0b0059;
        public static final int text_qq_login=0x7f0b005a;
        public static final int text_regist_email=0x7f0b005b;
        public static final int text_regist_phone=0x7f0b005c;
        public static final int text_sina_login=0x7f0b005d;
        public static final int text_sure=0x7f0b005e;
        public static final int text_update_pwd=0x7f0b005f;
        public static final int text_voice_remind=0x7f0b0060;
        public static final int text_wx_login=0x7f0b0061;
        public static final int hint_coins=0x7f0b0062;
        public static final int hint_comment=0x7f0b0063;
        public static final int hint_date_remark=0x7f0b0064;
        public static final int hint_input_code=0x7f0b0065;
        public static final int hint_input_email=0x7f0b0066;
        public static final int hint_input_phone=0x7f0b0067;
        public static final int hint_input_pwd=0x7f0b0068;
        public static final int share_qq=0x7f0b0069;
        public static final int share_qzone=0x7f0b006a;
        public static final int share_sina=0x7f0b006b;
        public static final int share_tencent_wb=0x7f0b006c;
        public static final int share_weixin=0x7f0b006d;
        public static final int share_weixin_circle=0x7f0b006e;
        public static final int text_about_us=0x7f0b006f;
        public static final int text_add_coin=0x7f0b0070;
        public static final int text_add_pic=0x7f0b0071;
        public static final int text_album=0x7f0b0072;
        public static final int text_all=0x7f0b0073;
        public static final int text_apply=0x7f0b0074;
        public static final int text_bind_later=0x7f0b0075;
        public static final int text_bind_now=0x7f0b0076;
        public static final int text_bind_remind=0x7f0b0077;
        public static final int text_black_name=0x7f0b0078;
        public static final int text_call=0x7f0b0079;
        public static final int text_camera=0x7f0b007a;
        public static final int text_cancel_date=0x7f0b007b;
        public static final int text_check_mobile=0x7f0b007c;
        public static final int text_check_update=0x7f0b007d;
        public static final int text_choose_date_content=0x7f0b007e;
        public static final int text_choose_date_location=0x7f0b007f;
        public static final int text_clear_cache=0x7f0b0080;
        public static final int text_close=0x7f0b0081;
        public static final int text_comment=0x7f0b0082;
        public static final int text_comment_app=0x7f0b0083;
        public static final int text_del=0x7f0b0084;
        public static final int text_del_pic=0x7f0b0085;
        public static final int text_del_voice=0x7f0b0086;
        public static final int text_exit=0x7f0b0087;
        public static final int text_gender_all=0x7f0b0088;
        public static final int text_getcoin_how=0x7f0b0089;
        public static final int text_getcoin_title=0x7f0b008a;
        public static final int text_got_it=0x7f0b008b;
        public static final int text_has_new=0x7f0b008c;
        public static final int text_loading=0x7f0b008d;
        public static final int text_member=0x7f0b008e;
        public static final int text_member_badge=0x7f0b008f;
        public static final int text_member_quarter=0x7f0b0090;
        public static final int text_money_198=0x7f0b0091;
        public static final int text_money_298=0x7f0b0092;
        public static final int text_money_30=0x7f0b0093;
        public static final int text_money_6=0x7f0b0094;
        public static final int text_money_698=0x7f0b0095;
        public static final int text_money_98=0x7f0b0096;
        public static final int text_never_remind=0x7f0b0097;
        public static final int text_next=0x7f0b0098;
        public static final int text_only_femail=0x7f0b0099;
        public static final int text_only_mail=0x7f0b009a;
        public static final int text_option_01=0x7f0b009b;
        public static final int text_option_02=0x7f0b009c;
        public static final int text_option_03=0x7f0b009d;
        public static final int text_option_04=0x7f0b009e;
        public static final int text_option_05=0x7f0b009f;
        public static final int text_option_06=0x7f0b00a0;
        public static final int text_option_07=0x7f0b00a1;
        public static final int text_play_voice=0x7f0b00a2;
        public static final int text_publish=0x7f0b00a3;
        public static final int text_publish_remind=0x7f0b00a4;
        public static final int text_real_auth=0x7f0b00a5;
        public static final int text_recharge=0x7f0b00a6;
        public static final int text_record_hold=0x7f0b00a7;
        public static final int text_record_voice=0x7f0b00a8;
        public static final int text_recording=0x7f0b00a9;
        public static final int text_report=0x7f0b00aa;
        public static final int text_report_ad=0x7f0b00ab;
        public static final int text_report_eroticism=0x7f0b00ac;
        public static final int text_report_false=0x7f0b00ad;
        public static final int text_report_harass=0x7f0b00ae;
        public static final int text_republic=0x7f0b00af;
        public static final int text_share=0x7f0b00b0;
        public static final int text_share_qq=0x7f0b00b1;
        public static final int text_share_qqkj=0x7f0b00b2;
        public static final int text_share_sina=0x7f0b00b3;
        public static final int text_share_tencentwb=0x7f0b00b4;
        public static final int text_share_wx=0x7f0b00b5;
        public static final int text_share_wxcircle=0x7f0b00b6;
        public static final int text_sms=0x7f0b00b7;
        public static final int text_submit=0x7f0b00b8;
        public static final int text_sys_user=0x7f0b00b9;
        public static final int text_unwrap=0x7f0b00ba;
        public static final int text_view_date=0x7f0b00bb;
        public static final int title_register_email=0x7f0b00bc;
        public static final int title_register_phone=0x7f0b00bd;
        public static final int dlg_share_fail=0x7f0b00be;
        public static final int dlg_share_success=0x7f0b00bf;
        public static final int hint_input_answer=0x7f0b00c0;
        public static final int hint_old_pwd=0x7f0b00c1;
        public static final int text_choose_pay_way=0x7f0b00c2;
        public static final int text_load_err=0x7f0b00c3;
        public static final int text_no_data=0x7f0b00c4;
        public static final int text_pay_unipay=0x7f0b00c5;
        public static final int text_pay_zfb=0x7f0b00c6;
        public static final int text_share_content=0x7f0b00c7;
        public static final int title_choose_book=0x7f0b00c8;
        public static final int title_choose_city=0x7f0b00c9;
        public static final int title_choose_food=0x7f0b00ca;
        public static final int title_choose_income=0x7f0b00cb;
        public static final int title_choose_job=0x7f0b00cc;
        public static final int title_choose_label=0x7f0b00cd;
        public static final int title_choose_movie=0x7f0b00ce;
        public static final int title_choose_music=0x7f0b00cf;
        public static final int title_choose_sport=0x7f0b00d0;
        public static final int title_choose_travel=0x7f0b00d1;
        public static final int title_answer=0x7f0b00d2;
        public static final int title_choose_question=0x7f0b00d3;
        public static final int dlg_pay_not_complete=0x7f0b00d4;
        public static final int dlg_pay_success=0x7f0b00d5;
        public static final int record_too_short=0x7f0b00d6;
        public static final int text_recharge_member=0x7f0b00d7;
        public static final int text_recharge_money=0x7f0b00d8;
        public static final int text_version=0x7f0b00d9;
        public static final int title_about_us=0x7f0b00da;
        public static final int title_choose_recharge=0x7f0b00db;
        public static final int title_reset_login_pwd=0x7f0b00dc;
        public static final int dlg_location_fail=0x7f0b00dd;
        public static final int soft_update_exit=0x7f0b00de;
        public static final int soft_update_fail=0x7f0b00df;
        public static final int soft_update_info=0x7f0b00e0;
        public static final int soft_update_info_force=0x7f0b00e1;
        public static final int soft_update_later=0x7f0b00e2;
        public static final int soft_update_title=0x7f0b00e3;
        public static final int soft_update_updatebtn=0x7f0b00e4;
        public static final int soft_updating=0x7f0b00e5;
        public static final int text_apply_success=0x7f0b00e6;
        public static final int text_locating=0x7f0b00e7;
        public static final int text_location_info=0x7f0b00e8;
        public static final int text_skip=0x7f0b00e9;
        public static final int text_start_now=0x7f0b00ea;
        public static final int text_task_apply=0x7f0b00eb;
        public static final int text_task_complete=0x7f0b00ec;
        public static final int text_task_done=0x7f0b00ed;
        public static final int text_task_invite=0x7f0b00ee;
        public static final int text_task_public=0x7f0b00ef;
        public static final int text_task_recharge=0x7f0b00f0;
        public static final int text_task_regist=0x7f0b00f1;
        public static final int text_task_remark=0x7f0b00f2;
        public static final int text_task_share=0x7f0b00f3;
        public static final int text_task_undone=0x7f0b00f4;
        public static final int title_about_getcoin=0x7f0b00f5;
        public static final int title_apply_success=0x7f0b00f6;
        public static final int title_location=0x7f0b00f7;
        public static final int hint_freq_place=0x7f0b00f8;
        public static final int hint_search_nick=0x7f0b00f9;
        public static final int hint_signature=0x7f0b00fa;
        public static final int text_add_question=0x7f0b00fb;
        public static final int text_base_info=0x7f0b00fc;
        public static final int text_chat=0x7f0b00fd;
        public static final int text_constellat=0x7f0b00fe;
        public static final int text_freq_place=0x7f0b00ff;
        public static final int text_income=0x7f0b0100;
        public static final int text_interest=0x7f0b0101;
        public static final int text_job=0x7f0b0102;
        public static final int text_label=0x7f0b0103;
        public static final int text_latest_date=0x7f0b0104;
        public static final int text_my_coins=0x7f0b0105;
        public static final int text_nick=0x7f0b0106;
        public static final int text_not_set=0x7f0b0107;
        public static final int text_photos=0x7f0b0108;
        public static final int text_questions=0x7f0b0109;
        public static final int text_signature=0x7f0b010a;
        public static final int text_visitors=0x7f0b010b;
        public static final int text_voice=0x7f0b010c;
        public static final int text_work_area=0x7f0b010d;
    }
    public static final class styleable {
		/** Attributes that can be used with an AbstractWheelView. */
		public static final int[] AbstractWheelView = {0x7f01004a, 0x7f01004b,
				0x7f01004c, 0x7f01004d, 0x7f01004e, 0x7f01004f, 0x7f010050,
				0x7f010051, 0x7f010052};
		public static final int AbstractWheelView_isAllVisible = 0x00000001;
		public static final int AbstractWheelView_itemOffsetPercent = 0x00000002;
		public static final int AbstractWheelView_itemsDimmedAlpha = 0x00000007;
		public static final int AbstractWheelView_itemsPadding = 0x00000003;
		public static final int AbstractWheelView_isCyclic = 0x00000008;
		public static final int AbstractWheelView_selectionDivider = 0x00000006;
		public static final int AbstractWheelView_selectionDividerActiveAlpha = 0x00000005;
		public static final int AbstractWheelView_selectionDividerDimmedAlpha = 0x00000004;
		public static final int AbstractWheelView_visibleItems = 0x00000000;

		/**
		 * Attributes that can be used with an AsyncImageView.
		 * 
		 * @see #AsyncImageView_defDrawable
		 * @see #AsyncImageView_shape
		 */
		public static final int[] AsyncImageView = {0x7f010023, 0x7f010024};

		/**
		 * 内定图片资源
		 * 
		 * @attr name com.veltevan.datingtreasure:defDrawable
		 */
		public static final int AsyncImageView_defDrawable = 1;

		/**
		 * 形状：正方形、圆形
		 * 
		 * @attr name com.veltevan.datingtreasure:shape
		 */
		public static final int AsyncImageView_shape = 0;

		/** Attributes that can be used with a CirclePageIndicator. */
		public static final int[] CirclePageIndicator = {0x010100c4, 0x010100d4,
				0x7f010031, 0x7f010033, 0x7f010035, 0x7f010036, 0x7f010037,
				0x7f010038, 0x7f010039};

		/** @attr name android:background */
		public static final int CirclePageIndicator_android_background = 1;

		/** @attr name android:orientation */
		public static final int CirclePageIndicator_android_orientation = 0;

		/** @attr name com.veltevan.datingtreasure:centered_ */
		public static final int CirclePageIndicator_centered_ = 2;

		/** @attr name com.veltevan.datingtreasure:fillColor */
		public static final int CirclePageIndicator_fillColor = 4;

		/** @attr name com.veltevan.datingtreasure:pageColor */
		public static final int CirclePageIndicator_pageColor = 5;

		/** @attr name com.veltevan.datingtreasure:radius_ */
		public static final int CirclePageIndicator_radius_ = 6;

		/** @attr name com.veltevan.datingtreasure:snap */
		public static final int CirclePageIndicator_snap = 7;

		/** @attr name com.veltevan.datingtreasure:strokeColor */
		public static final int CirclePageIndicator_strokeColor = 8;

		/** @attr name com.veltevan.datingtreasure:strokeWidth_ */
		public static final int CirclePageIndicator_strokeWidth_ = 3;

		/**
		 * Attributes that can be used with a CircleProgressBar.
		 * 
		 * @see #CircleProgressBar_fill
		 * @see #CircleProgressBar_Inside_Interval
		 * @see #CircleProgressBar_max
		 * @see #CircleProgressBar_Paint_Color
		 * @see #CircleProgressBar_Paint_Width
		 */
		public static final int[] CircleProgressBar = {0x7f010017, 0x7f010018,
				0x7f010019, 0x7f01001a, 0x7f01001b};

		/**
		 * @attr name com.veltevan.datingtreasure:fill
		 */
		public static final int CircleProgressBar_fill = 1;

		/**
		 * 内部间隔
		 * 
		 * @attr name com.veltevan.datingtreasure:Inside_Interval
		 */
		public static final int CircleProgressBar_Inside_Interval = 4;

		/**
		 * @attr name com.veltevan.datingtreasure:max
		 */
		public static final int CircleProgressBar_max = 0;

		/**
		 * 画笔颜色
		 * 
		 * @attr name com.veltevan.datingtreasure:Paint_Color
		 */
		public static final int CircleProgressBar_Paint_Color = 3;

		/**
		 * 画笔宽度
		 * 
		 * @attr name com.veltevan.datingtreasure:Paint_Width
		 */
		public static final int CircleProgressBar_Paint_Width = 2;

		/**
		 * Attributes that can be used with a CoverFrameLayout.
		 * 
		 * @see #CoverFrameLayout_coverView
		 * @see #CoverFrameLayout_triggerLimit
		 * @see #CoverFrameLayout_triggerView
		 */
		public static final int[] CoverFrameLayout = {0x7f010028, 0x7f010029,
				0x7f01002a};

		/**
		 * 蒙层View的Id
		 * 
		 * @attr name com.veltevan.datingtreasure:coverView
		 */
		public static final int CoverFrameLayout_coverView = 0;

		/**
		 * 触发上浮的界限
		 * 
		 * @attr name com.veltevan.datingtreasure:triggerLimit
		 */
		public static final int CoverFrameLayout_triggerLimit = 2;

		/**
		 * 触发Id
		 * 
		 * @attr name com.veltevan.datingtreasure:triggerView
		 */
		public static final int CoverFrameLayout_triggerView = 1;

		/**
		 * 配置可以使用在ImgListView
		 * 
		 * @see #ImgListView_headimage
		 */
		public static final int[] ImgListView = {0x7f010000};

		/**
		 * 可以设置的层id
		 * 
		 * @attr name com.veltevan.datingtreasure:headimage
		 */
		public static final int ImgListView_headimage = 0;

		/**
		 * Attributes that can be used with a LinePageIndicator.
		 * 
		 * @see #LinePageIndicator_android_background
		 * @see #LinePageIndicator_centered_
		 * @see #LinePageIndicator_gapWidth
		 * @see #LinePageIndicator_lineWidth
		 * @see #LinePageIndicator_selectedColor_
		 * @see #LinePageIndicator_strokeWidth_
		 * @see #LinePageIndicator_unselectedColor_
		 */
		public static final int[] LinePageIndicator = {0x010100d4, 0x7f010031,
				0x7f010032, 0x7f010033, 0x7f010034, 0x7f01003a, 0x7f01003b};

		/**
		 * @attr name android:background
		 */
		public static final int LinePageIndicator_android_background = 0;

		/**
		 * @attr name com.veltevan.datingtreasure:centered_
		 */
		public static final int LinePageIndicator_centered_ = 1;

		/**
		 * @attr name com.veltevan.datingtreasure:gapWidth
		 */
		public static final int LinePageIndicator_gapWidth = 6;

		/**
		 * @attr name com.veltevan.datingtreasure:lineWidth
		 */
		public static final int LinePageIndicator_lineWidth = 5;

		/**
		 * @attr name com.veltevan.datingtreasure:selectedColor_
		 */
		public static final int LinePageIndicator_selectedColor_ = 2;

		/**
		 * @attr name com.veltevan.datingtreasure:strokeWidth_
		 */
		public static final int LinePageIndicator_strokeWidth_ = 3;

		/**
		 * @attr name com.veltevan.datingtreasure:unselectedColor_
		 */
		public static final int LinePageIndicator_unselectedColor_ = 4;

		/**
		 * Attributes that can be used with a PullLayout.
		 * 
		 * @see #PullLayout_hold_adjust_type
		 * @see #PullLayout_pull_limit
		 * @see #PullLayout_support_over
		 */
		public static final int[] PullLayout = {0x7f010020, 0x7f010021,
				0x7f010022};

		/**
		 * hold时整体移动策略
		 * 
		 * @attr name com.veltevan.datingtreasure:hold_adjust_type
		 */
		public static final int PullLayout_hold_adjust_type = 2;

		/**
		 * 可拉动距离，dp
		 * 
		 * @attr name com.veltevan.datingtreasure:pull_limit
		 */
		public static final int PullLayout_pull_limit = 0;

		/**
		 * 支持过度下滑
		 * 
		 * @attr name com.veltevan.datingtreasure:support_over
		 */
		public static final int PullLayout_support_over = 1;

		/**
		 * Attributes that can be used with a PullScrollView.
		 * 
		 * @see #PullScrollView_header
		 * @see #PullScrollView_headerHeight
		 * @see #PullScrollView_headerVisibleHeight
		 */
		public static final int[] PullScrollView = {0x7f010014, 0x7f010015,
				0x7f010016};

		/**
		 * 指定顶部下拉和释放的View
		 * 
		 * @attr name com.veltevan.datingtreasure:header
		 */
		public static final int PullScrollView_header = 0;

		/**
		 * 指定下拉区域的大小
		 * 
		 * @attr name com.veltevan.datingtreasure:headerHeight
		 */
		public static final int PullScrollView_headerHeight = 1;

		/**
		 * 指定刷新headerview
		 * 
		 * @attr name com.veltevan.datingtreasure:headerVisibleHeight
		 */
		public static final int PullScrollView_headerVisibleHeight = 2;

		/**
		 * Attributes that can be used with a SlipButton.
		 * 
		 * @see #SlipButton_slipButtonBG
		 * @see #SlipButton_slipButtonOff
		 * @see #SlipButton_slipButtonOn
		 */
		public static final int[] SlipButton = {0x7f010025, 0x7f010026,
				0x7f010027};

		/**
		 * @attr name com.veltevan.datingtreasure:slipButtonBG
		 */
		public static final int SlipButton_slipButtonBG = 0;

		/**
		 * @attr name com.veltevan.datingtreasure:slipButtonOff
		 */
		public static final int SlipButton_slipButtonOff = 1;

		/**
		 * @attr name com.veltevan.datingtreasure:slipButtonOn
		 */
		public static final int SlipButton_slipButtonOn = 2;

		/**
		 * Attributes that can be used with a SwitchGroup.
		 * 
		 * @see #SwitchGroup_orientation
		 * @see #SwitchGroup_pinned_item
		 * @see #SwitchGroup_pinned_item_array
		 * @see #SwitchGroup_pinned_view
		 */
		public static final int[] SwitchGroup = {0x7f01001c, 0x7f01001d,
				0x7f01001e, 0x7f01001f};

		/**
		 * @attr name com.veltevan.datingtreasure:orientation
		 */
		public static final int SwitchGroup_orientation = 0;

		/**
		 * @attr name com.veltevan.datingtreasure:pinned_item
		 */
		public static final int SwitchGroup_pinned_item = 2;

		/**
		 * @attr name com.veltevan.datingtreasure:pinned_item_array
		 */
		public static final int SwitchGroup_pinned_item_array = 3;

		/**
		 * @attr name com.veltevan.datingtreasure:pinned_view
		 */
		public static final int SwitchGroup_pinned_view = 1;

		/**
		 * Attributes that can be used with a Switch.
		 * 
		 * @see #Switch_switchMinWidth
		 * @see #Switch_switchPadding
		 * @see #Switch_textOff
		 * @see #Switch_textOn
		 * @see #Switch_thumb
		 * @see #Switch_thumbTextPadding
		 * @see #Switch_track
		 * @see #Switch_switchTextAppearance
		 */
		public static final int[] Switch = {0x7f010002, 0x7f010003, 0x7f010004,
				0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009};

		/**
		 * Minimum width for the switch component
		 * 
		 * @attr name com.veltevan.datingtreasure:switchMinWidth
		 */
		public static final int Switch_switchMinWidth = 6;

		/**
		 * Minimum space between the switch and caption text
		 * 
		 * @attr name com.veltevan.datingtreasure:switchPadding
		 */
		public static final int Switch_switchPadding = 7;

		/**
		 * Text to use when the switch is in the unchecked/"Off" state
		 * 
		 * @attr name com.veltevan.datingtreasure:textOff
		 */
		public static final int Switch_textOff = 3;

		/**
		 * Text to use when the switch is in the checked/"On" state
		 * 
		 * @attr name com.veltevan.datingtreasure:textOn
		 */
		public static final int Switch_textOn = 2;

		/**
		 * Drawable to use as the "thumb" that switches back and forth
		 * 
		 * @attr name com.veltevan.datingtreasure:thumb
		 */
		public static final int Switch_thumb = 0;

		/**
		 * Amount of padding on either side of text within the switch thumb
		 * 
		 * @attr name com.veltevan.datingtreasure:thumbTextPadding
		 */
		public static final int Switch_thumbTextPadding = 4;

		/**
		 * Drawable to use as the "track" that the switch thumb slides within
		 * 
		 * @attr name com.veltevan.datingtreasure:track
		 */
		public static final int Switch_track = 1;

		/**
		 * TextAppearance style for text displayed on the switch thumb.
		 * 
		 * @attr name com.veltevan.datingtreasure:switchTextAppearance
		 */
		public static final int Switch_switchTextAppearance = 5;

		/**
		 * Attributes that can be used with a TextAppearanceSwitch.
		 * 
		 * @see #TextAppearanceSwitch_fontFamily
		 * @see #TextAppearanceSwitch_textAllCaps
		 * @see #TextAppearanceSwitch_textColor
		 * @see #TextAppearanceSwitch_textColorHighlight
		 * @see #TextAppearanceSwitch_textColorHint
		 * @see #TextAppearanceSwitch_textColorLink
		 * @see #TextAppearanceSwitch_textSize
		 * @see #TextAppearanceSwitch_textStyle
		 * @see #TextAppearanceSwitch_typeface
		 */
		public static final int[] TextAppearanceSwitch = {
				0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
				0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013};

		/**
		 * Preferred family name for fonts
		 * 
		 * @attr name com.veltevan.datingtreasure:fontFamily
		 */
		public static final int TextAppearanceSwitch_fontFamily = 4;

		/**
		 * Make the text draw in all capitals
		 * 
		 * @attr name com.veltevan.datingtreasure:textAllCaps
		 */
		public static final int TextAppearanceSwitch_textAllCaps = 8;

		/**
		 * Text color
		 * 
		 * @attr name com.veltevan.datingtreasure:textColor
		 */
		public static final int TextAppearanceSwitch_textColor = 0;

		/**
		 * Color of text when it's surrounded by highlighted text
		 * 
		 * @attr name com.veltevan.datingtreasure:textColorHighlight
		 */
		public static final int TextAppearanceSwitch_textColorHighlight = 5;

		/**
		 * Color of hint text (displayed when the field is empty)
		 * 
		 * @attr name com.veltevan.datingtreasure:textColorHint
		 */
		public static final int TextAppearanceSwitch_textColorHint = 6;

		/**
		 * Color of links
		 * 
		 * @attr name com.veltevan.datingtreasure:textColorLink
		 */
		public static final int TextAppearanceSwitch_textColorLink = 7;

		/**
		 * Text size
		 * 
		 * @attr name com.veltevan.datingtreasure:textSize
		 */
		public static final int TextAppearanceSwitch_textSize = 1;

		/**
		 * Text style
		 * 
		 * @attr name com.veltevan.datingtreasure:textStyle
		 */
		public static final int TextAppearanceSwitch_textStyle = 2;

		/**
		 * Font family (named by string)
		 * 
		 * @attr name com.veltevan.datingtreasure:typeface
		 */
		public static final int TextAppearanceSwitch_typeface = 3;

		/**
		 * Attributes that can be used with a TitlePageIndicator.
		 * 
		 * @see #TitlePageIndicator_android_background
		 * @see #TitlePageIndicator_android_textColor
		 * @see #TitlePageIndicator_android_textSize
		 * @see #TitlePageIndicator_clipPadding
		 * @see #TitlePageIndicator_footerColor
		 * @see #TitlePageIndicator_footerIndicatorHeight
		 * @see #TitlePageIndicator_footerIndicatorStyle
		 * @see #TitlePageIndicator_footerIndicatorUnderlinePadding
		 * @see #TitlePageIndicator_footerLineHeight
		 * @see #TitlePageIndicator_footerPadding
		 * @see #TitlePageIndicator_linePosition
		 * @see #TitlePageIndicator_selectedBold
		 * @see #TitlePageIndicator_selectedColor_
		 * @see #TitlePageIndicator_titlePadding
		 * @see #TitlePageIndicator_topPadding
		 */
		public static final int[] TitlePageIndicator = {0x01010095, 0x01010098,
				0x010100d4, 0x7f010032, 0x7f01003c, 0x7f01003d, 0x7f01003e,
				0x7f01003f, 0x7f010040, 0x7f010041, 0x7f010042, 0x7f010043,
				0x7f010044, 0x7f010045, 0x7f010046};

		/**
		 * @attr name android:textSize
		 */
		public static final int TitlePageIndicator_android_textSize = 0;

		/**
		 * @attr name android:textColor
		 */
		public static final int TitlePageIndicator_android_textColor = 1;

		/**
		 * @attr name android:background
		 */
		public static final int TitlePageIndicator_android_background = 2;

		/**
		 * @attr name com.veltevan.datingtreasure:clipPadding
		 */
		public static final int TitlePageIndicator_clipPadding = 4;

		/**
		 * @attr name com.veltevan.datingtreasure:footerColor
		 */
		public static final int TitlePageIndicator_footerColor = 5;

		/**
		 * @attr name com.veltevan.datingtreasure:footerIndicatorHeight
		 */
		public static final int TitlePageIndicator_footerIndicatorHeight = 8;

		/**
		 * @attr name com.veltevan.datingtreasure:footerIndicatorStyle
		 */
		public static final int TitlePageIndicator_footerIndicatorStyle = 7;

		/**
		 * @attr name com.veltevan.datingtreasure:footerIndicatorUnderlinePadding
		 */
		public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 9;

		/**
		 * @attr name com.veltevan.datingtreasure:footerLineHeight
		 */
		public static final int TitlePageIndicator_footerLineHeight = 6;

		/**
		 * @attr name com.veltevan.datingtreasure:footerPadding
		 */
		public static final int TitlePageIndicator_footerPadding = 10;

		/**
		 * @attr name com.veltevan.datingtreasure:linePosition
		 */
		public static final int TitlePageIndicator_linePosition = 11;

		/**
		 * @attr name com.veltevan.datingtreasure:selectedBold
		 */
		public static final int TitlePageIndicator_selectedBold = 12;

		/**
		 * @attr name com.veltevan.datingtreasure:selectedColor_
		 */
		public static final int TitlePageIndicator_selectedColor_ = 3;

		/**
		 * @attr name com.veltevan.datingtreasure:titlePadding
		 */
		public static final int TitlePageIndicator_titlePadding = 13;

		/**
		 * @attr name com.veltevan.datingtreasure:topPadding
		 */
		public static final int TitlePageIndicator_topPadding = 14;

		/**
		 * Attributes that can be used with an UnderlinePageIndicator.
		 * 
		 * @see #UnderlinePageIndicator_android_background
		 * @see #UnderlinePageIndicator_fadeDelay
		 * @see #UnderlinePageIndicator_fadeLength
		 * @see #UnderlinePageIndicator_fades
		 * @see #UnderlinePageIndicator_selectedColor_
		 */
		public static final int[] UnderlinePageIndicator = {0x010100d4,
				0x7f010032, 0x7f010047, 0x7f010048, 0x7f010049};

		/**
		 * @attr name android:background
		 */
		public static final int UnderlinePageIndicator_android_background = 0;

		/**
		 * @attr name com.veltevan.datingtreasure:fadeDelay
		 */
		public static final int UnderlinePageIndicator_fadeDelay = 3;

		/**
		 * @attr name com.veltevan.datingtreasure:fadeLength
		 */
		public static final int UnderlinePageIndicator_fadeLength = 4;

		/**
		 * @attr name com.veltevan.datingtreasure:fades
		 */
		public static final int UnderlinePageIndicator_fades = 2;

		/**
		 * @attr name com.veltevan.datingtreasure:selectedColor_
		 */
		public static final int UnderlinePageIndicator_selectedColor_ = 1;

		/**
		 * Attributes that can be used with a ViewPagerIndicator.
		 * 
		 * @see #ViewPagerIndicator_vpiCirclePageIndicatorStyle
		 * @see #ViewPagerIndicator_vpiIconPageIndicatorStyle
		 * @see #ViewPagerIndicator_vpiLinePageIndicatorStyle
		 * @see #ViewPagerIndicator_vpiTabPageIndicatorStyle
		 * @see #ViewPagerIndicator_vpiTitlePageIndicatorStyle
		 * @see #ViewPagerIndicator_vpiUnderlinePageIndicatorStyle
		 */
		public static final int[] ViewPagerIndicator = {0x7f01002b,
				0x7f01002c, 0x7f01002d, 0x7f01002e, 0x7f01002f, 0x7f010030};

		/**
		 * @attr name com.veltevan.datingtreasure:vpiCirclePageIndicatorStyle
		 */
		public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;

		/**
		 * @attr name com.veltevan.datingtreasure:vpiIconPageIndicatorStyle
		 */
		public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;

		/**
		 * @attr name com.veltevan.datingtreasure:vpiLinePageIndicatorStyle
		 */
		public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;

		/**
		 * @attr name com.veltevan.datingtreasure:vpiTabPageIndicatorStyle
		 */
		public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;

		/**
		 * @attr name com.veltevan.datingtreasure:vpiTitlePageIndicatorStyle
		 */
		public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;

		/**
		 * @attr name com.veltevan.datingtreasure:vpiUnderlinePageIndicatorStyle
		 */
		public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;

		/**
		 * Attributes that can be used with a WheelHorizontalView.
		 * 
		 * @see #WheelHorizontalView_selectionDividerWidth
		 */
		public static final int[] WheelHorizontalView = {0x7f010054};

		/**
		 * Width of selection divider
		 * 
		 * @attr name com.veltevan.datingtreasure:selectionDividerWidth
		 */
		public static final int WheelHorizontalView_selectionDividerWidth = 0;

		/**
		 * Attributes that can be used with a WheelVerticalView.
		 * 
		 * @see #WheelVerticalView_selectionDividerHeight
		 */
		public static final int[] WheelVerticalView = {0x7f010053};

		/**
		 * Height of selection divider
		 * 
		 * @attr name com.veltevan.datingtreasure:selectionDividerHeight
		 */
		public static final int WheelVerticalView_selectionDividerHeight = 0;
    }
}
