package com.veltevan.datingtreasure;

/**
 * Resource identifiers: the style identifiers and the styleable attribute index arrays.
 */
public final class R {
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
