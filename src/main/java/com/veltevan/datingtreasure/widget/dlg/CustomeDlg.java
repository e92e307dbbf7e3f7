/*
 * A single Dialog class builds one of many small layouts, picked by the style id given to its
 * constructor. The first show() runs onCreate. onCreate switches on dlg_style_id, sets the window
 * gravity and sometimes the size fractions, then calls one init method. That method inflates the
 * layout and wires its buttons to the caller's listeners, except for cancel-style buttons, which
 * go to this class's own onClick and just dismiss. The public text fields and listeners are read
 * only inside those init methods, so they must be assigned before the first show(). After onCreate
 * has run, show() sizes the window from the screen size times width_x and height_x.
 */
package com.veltevan.datingtreasure.widget.dlg;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.helper.ConfigUtil;

/**
 * Listens to its own cancel-type buttons so they dismiss without involving the caller; every other
 * button is routed to listeners supplied from outside.
 */
public class CustomeDlg extends Dialog implements	View.OnClickListener {
	/**
	 * Style ids matched in onCreate's switch. DLG_CHOOSE_PHOTO_FROM_CAMARA has no case there, so
	 * it falls to default and no layout is set.
	 */
	public static final int DLG_CHOOSE_PHOTO_FROM_CAMARA = 98;
	public static final int DLG_CHOOSE_PHOTO = 99;
	public static final int DLG_DOUBLE = 100;
	public static final int DLG_PROGRESS = 101;//进度对话框
	public static final int DLG_UPDATE = 102;
	public static final int DLG_SHOW_OPTION = 103;
	public static final int DLG_TEL = 104;
	public static final int DLG_FILTER = 105;
	public static final int DLG_MORE = 106;
	public static final int DLG_REPORT = 107;
	public static final int DLG_SHARE = 108;
	public static final int DLG_EDIT_DATE = 109;
	public static final int DLG_REPUBLIC_DATE = 110;
	public static final int DLG_PIC_OPTION = 111;
	public static final int DLG_RECORD = 112;
	public static final int DLG_MY_VOICE_OPTION = 113;
	public static final int DLG_DEL = 114;
	public static final int DLG_GET_COIN = 115;
	public static final int DLG_SINGLE = 116;
	public static final int DLG_BIND = 117;
	
	/**
	 * Values for getcoin_type, read only by initGetcoinDlg to choose the title and reminder text.
	 */
	public final static int type_login=1;//登录提示
	public final static int type_share=2;//分享提示
	public final static int type_comment=3;//评论提示
	public final static int type_regist=4;//注册提示
	public final static int type_public=5;//第一次发布提示
	public final static int type_first_recharge=6;//第一次充值提示
	public final static int type_complete = 7;//完善信息提示
	public final static int type_10days_login=8;//连续10登录提示
	/**
	 * Countdown length used by timeTick: 10000 ms with a 1000 ms interval gives about ten ticks.
	 */
	private final static int COUNTDOWN_MILLIS = 10000;
	
	/**
	 * Fractions of screen width and height applied in show(). Init code may change them during
	 * onCreate, which runs before show() reads them. height_x is read only for DLG_SHOW_OPTION.
	 */
	public float width_x = 0.8f;
	public float height_x = 0.8f;
	/**
	 * Stays 0 with the first two constructors, which matches no case, so the dialog gets no
	 * content view from this class.
	 */
	private int dlg_style_id;
	/**
	 * Shared by most buttons across all styles, so the receiver must tell buttons apart by view
	 * id.
	 */
	private View.OnClickListener mOnClickListener;
	public String title_str;
	public String content_str;
	public String remark_str;
	/**
	 * Span alternatives to the plain strings; where a dialog reads both, a non-null content_str
	 * overwrites content_span because it is applied second.
	 */
	public SpannableString content_span;
	public SpannableString remark_span;
	public RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener;
	public String btn_cancel_txt;
	public String btn_sure_txt;
	View.OnClickListener click = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
		}
	};

	public int type;//提示类型
	
	/**
	 * Click target for the seven option images in the DLG_SHOW_OPTION layout; the close button
	 * uses mOnClickListener instead.
	 */
	public View.OnClickListener option_dlg_click;
	
	public int choose_num_type;
	/**
	 * login_days is inserted into the title only for type_login and type_10days_login.
	 */
	public int getcoin_type;
	public int login_days;
	/**
	 * Set before showing a DLG_RECORD dialog; initRecordDlg attaches both to the record button.
	 */
	public View.OnTouchListener mOnTouchListener;
	public View.OnLongClickListener mOnLongClickListener;
	
	/**
	 * Null until show_option has run during onCreate of a DLG_SHOW_OPTION dialog.
	 */
	public ImageView option_close;
	public View option_parent;
	
	/**
	 * These two constructors leave dlg_style_id at 0 and all listeners null.
	 */
	public CustomeDlg(Context context) {
		super(context);
		this.context = context;
	}
	public CustomeDlg(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context = context;
	}
	
	/**
	 * theme goes to Dialog; dlg_style_id selects which init method onCreate calls.
	 */
	public CustomeDlg(Context context, int theme,int dlg_style_id) {
		super(context, theme);
		this.dlg_style_id = dlg_style_id;
		this.context = context;
	}
	public CustomeDlg(Context context, int theme,int dlg_style_id,View.OnClickListener mOnClickListener) {
		super(context, theme);
		this.dlg_style_id = dlg_style_id;
		this.mOnClickListener = mOnClickListener;
		this.context = context;
	}
	/**
	 * Only DLG_SHOW_OPTION reads option_dlg_click.
	 */
	public CustomeDlg(Context context, int theme,int dlg_style_id,View.OnClickListener mOnClickListener,View.OnClickListener option_dlg_click) {
		super(context, theme);
		this.dlg_style_id = dlg_style_id;
		this.mOnClickListener = mOnClickListener;
		this.option_dlg_click = option_dlg_click;
		this.context = context;
	}
	public CustomeDlg(Context context, int theme,int dlg_style_id,RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener,View.OnClickListener mOnClickListener) {
		super(context, theme);
		this.dlg_style_id = dlg_style_id;
		this.mOnCheckedChangeListener = mOnCheckedChangeListener;
		this.mOnClickListener = mOnClickListener;
		this.context = context;
	}
	
	/**
	 * Each case sets gravity before building the layout. Bottom-anchored sheets mostly take full
	 * width (width_x 1), and centred boxes keep the 0.8 default unless the init method changes it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Window win = this.getWindow();
		switch (dlg_style_id) {
		case DLG_CHOOSE_PHOTO:
			width_x = 1f;
			win.setGravity(Gravity.BOTTOM);
			initChoosePhoto();
			break;
		case DLG_DOUBLE:
			win.setGravity(Gravity.CENTER);
			doubleDlg();
			break;

		// 0.6 here does not last: progressDlg runs next and sets width_x to 0.4.
		case DLG_PROGRESS:
			width_x = 0.6f;
			win.setGravity(Gravity.CENTER);
			progressDlg();
			break;
		case DLG_UPDATE:
			win.setGravity(Gravity.CENTER);
			doubleDlgUpdate();
			break;
		// show_option already sets both fractions to 1, so the two assignments after it repeat the
		// same values.
		case DLG_SHOW_OPTION:
			win.setGravity(Gravity.CENTER);
			show_option();
			width_x = 1f;
			height_x = 1f;
			break;
		case DLG_TEL:
			win.setGravity(Gravity.BOTTOM);
			initTelDlg();
			break;
		case DLG_FILTER:
			width_x = 1f;
			win.setGravity(Gravity.BOTTOM);
			initFilterDlg();
			break;
		case DLG_MORE:
			width_x = 1f;
			win.setGravity(Gravity.BOTTOM);
			initMoreDlg();
			break;
		case DLG_REPORT:
			width_x = 1f;
			win.setGravity(Gravity.BOTTOM);
			initReportDlg();
			break;
		case DLG_SHARE:
			width_x = 1f;
			win.setGravity(Gravity.BOTTOM);
			initShareDlg();
			break;
		case DLG_EDIT_DATE:
			width_x = 1f;
			win.setGravity(Gravity.BOTTOM);
			initEditDateDlg();
			break;
		case DLG_REPUBLIC_DATE:
			width_x = 1f;
			win.setGravity(Gravity.BOTTOM);
			initRePublicDlg();
			break;
		case DLG_PIC_OPTION:
			width_x = 1f;
			win.setGravity(Gravity.BOTTOM);
			initOptionPhoto();
			break;
		case DLG_RECORD:
			win.setGravity(Gravity.BOTTOM);
			initRecordDlg();
			break;
		case DLG_MY_VOICE_OPTION:
			win.setGravity(Gravity.CENTER);
			initMyVoiceOptionDlg();
			break;
		case DLG_DEL:
			win.setGravity(Gravity.CENTER);
			initDelDlg();
			break;
		case DLG_GET_COIN:
			win.setGravity(Gravity.CENTER);
			initGetcoinDlg();
			break;
		case DLG_SINGLE:
			win.setGravity(Gravity.CENTER);
			singleDlg();
			break;
		case DLG_BIND:
			win.setGravity(Gravity.CENTER);
			bindDlg();
			break;
		default:
			break;
		}
	}

	/**
	 * super.show() must come first: on the first call it runs onCreate, which picks the final
	 * width_x, and only after that can the size be computed. For example, a 1080 px wide screen
	 * with the default 0.8 gives a 864 px wide window.
	 */
	@Override
	public void show() {
		super.show();
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = (int) (ConfigUtil.getScreenWidth(context) * width_x);
		// Full-screen option menu height: a 1920 px screen with a 72 px status bar and height_x 1
		// gives 1848 px. Other styles besides progress keep the height the window already has.
		if (dlg_style_id == DLG_SHOW_OPTION) {
			params.height = (int) (ConfigUtil.getScreenHeight(context) * height_x - ConfigUtil.getStatusBarHeight(context));
		}else if(dlg_style_id == DLG_PROGRESS){
			// The progress dialog is square. width_x ends at 0.4, so a 1080 px screen gives a 432 ×
			// 432 window.
			params.height = params.width;
		}
		// Changes to the LayoutParams copy take effect only when written back through
		// setAttributes.
		getWindow().setAttributes(params);
	}
	
	/**
	 * Camera and album buttons share one listener; the caller branches on btn_camara versus
	 * btn_album.
	 */
	private void initChoosePhoto() {
		setContentView(R.layout.dlg_choose_photo);
		TextView btn_camara = (TextView)findViewById(R.id.btn_camara);
		btn_camara.setOnClickListener(mOnClickListener);
		
		TextView btn_album = (TextView)findViewById(R.id.btn_album);
		btn_album.setOnClickListener(mOnClickListener);
	}
	
	/**
	 * Same camera and album ids as the choose-photo sheet, plus del_pic, so one caller listener
	 * can serve both dialogs.
	 */
	private void initOptionPhoto() {
		setContentView(R.layout.dlg_option_photo);
		TextView del_pic = (TextView)findViewById(R.id.del_pic);
		del_pic.setOnClickListener(mOnClickListener);
		
		
		TextView btn_camara = (TextView)findViewById(R.id.btn_camara);
		btn_camara.setOnClickListener(mOnClickListener);
		
		TextView btn_album = (TextView)findViewById(R.id.btn_album);
		btn_album.setOnClickListener(mOnClickListener);
	}
	
	/**
	 * Used by show() for screen measurements and by the init methods for animations and string
	 * resources.
	 */
	private Context context;
	
	/**
	 * The content line is shown only when content_str is non-null; otherwise its visibility is
	 * left as the layout defines it.
	 */
	private void progressDlg() {
		setContentView(R.layout.dlg_progress);
		TextView content_txt = (TextView)findViewById(R.id.content_txt);
		if (content_str != null) {
			content_txt.setText(content_str);
			content_txt.setVisibility(View.VISIBLE);
		}
		
		// Runs after onCreate set 0.6, so the progress window ends up 0.4 of the screen width.
		width_x =0.4f;
	}
	
	private void doubleDlg_() {
		setContentView(R.layout.dlg_double);
		Button btn_cancel = (Button)findViewById(R.id.cancel_btn);
		btn_cancel.setOnClickListener(mOnClickListener);
		if (btn_cancel_txt != null) {
			btn_cancel.setText(btn_cancel_txt);
		}
		
		Button btn_sure = (Button)findViewById(R.id.sure_btn);
		if (btn_sure_txt != null) {
			btn_sure.setText(btn_sure_txt);
		}
		btn_sure.setOnClickListener(mOnClickListener);
		TextView remind_txt = (TextView)findViewById(R.id.remind_txt);
		remind_txt.setText(content_str);
	}
	
	/**
	 * Cancel is wired to this dialog and dismisses it; only the confirm button reaches the caller.
	 * remark_txt receives title_str, but remark_str overwrites it when both are set. Likewise
	 * content_str overwrites content_span in remind_txt.
	 */
	private void doubleDlg() {
		setContentView(R.layout.dlg_double);
		final TextView remark_txt = (TextView)findViewById(R.id.remark_txt);
		Button btn_cancel = (Button)findViewById(R.id.cancel_btn);
		btn_cancel.setOnClickListener(this);
		if (btn_cancel_txt != null) {
			btn_cancel.setText(btn_cancel_txt);
		}
		
		Button btn_sure = (Button)findViewById(R.id.sure_btn);
		if (btn_sure_txt != null) {
			btn_sure.setText(btn_sure_txt);
		}
		btn_sure.setOnClickListener(mOnClickListener);
		TextView remind_txt = (TextView)findViewById(R.id.remind_txt);
		if (title_str != null) {
			remark_txt.setText(title_str);
			remark_txt.setVisibility(View.VISIBLE);
		}
		
		if (remark_str != null) {
			remark_txt.setText(remark_str);
			remark_txt.setVisibility(View.VISIBLE);
		}
		
		if (content_span != null) {
			remind_txt.setText(content_span);
		}
		
		if(content_str != null){
			remind_txt.setText(content_str);
		}
		
	}
	
	/**
	 * Same layout as doubleDlg, but both buttons go to the caller, so closing the dialog on cancel
	 * is the caller's job. The secondary line uses remark_span instead of remark_str, and it still
	 * overrides title_str.
	 */
	private void doubleDlgUpdate() {
		setContentView(R.layout.dlg_double);
		final TextView remark_txt = (TextView)findViewById(R.id.remark_txt);
		Button btn_cancel = (Button)findViewById(R.id.cancel_btn);
		btn_cancel.setOnClickListener(mOnClickListener);
		if (btn_cancel_txt != null) {
			btn_cancel.setText(btn_cancel_txt);
		}
		
		Button btn_sure = (Button)findViewById(R.id.sure_btn);
		if (btn_sure_txt != null) {
			btn_sure.setText(btn_sure_txt);
		}
		btn_sure.setOnClickListener(mOnClickListener);
		TextView remind_txt = (TextView)findViewById(R.id.remind_txt);
		if (title_str != null) {
			remark_txt.setText(title_str);
			remark_txt.setVisibility(View.VISIBLE);
		}
		
		if (remark_span != null) {
			remark_txt.setText(remark_span);
			remark_txt.setVisibility(View.VISIBLE);
		}
		
		if (content_span != null) {
			remind_txt.setText(content_span);
		}
		
		if(content_str != null){
			remind_txt.setText(content_str);
		}
		
	}
	
	/**
	 * Mirrors doubleDlgUpdate on the dlg_single layout: both buttons go to the caller, and the
	 * same override order applies to the texts.
	 */
	private void singleDlg() {
		setContentView(R.layout.dlg_single);
		final TextView remark_txt = (TextView)findViewById(R.id.remark_txt);
		Button btn_cancel = (Button)findViewById(R.id.cancel_btn);
		btn_cancel.setOnClickListener(mOnClickListener);
		if (btn_cancel_txt != null) {
			btn_cancel.setText(btn_cancel_txt);
		}
		
		Button btn_sure = (Button)findViewById(R.id.sure_btn);
		if (btn_sure_txt != null) {
			btn_sure.setText(btn_sure_txt);
		}
		btn_sure.setOnClickListener(mOnClickListener);
		TextView remind_txt = (TextView)findViewById(R.id.remind_txt);
		if (title_str != null) {
			remark_txt.setText(title_str);
			remark_txt.setVisibility(View.VISIBLE);
		}
		
		if (remark_span != null) {
			remark_txt.setText(remark_span);
			remark_txt.setVisibility(View.VISIBLE);
		}
		
		if (content_span != null) {
			remind_txt.setText(content_span);
		}
		
		if(content_str != null){
			remind_txt.setText(content_str);
		}
		
	}
	
	
	/**
	 * Bind and never-remind reach the caller; after_btn is handled by this class's onClick and
	 * only dismisses.
	 */
	private void bindDlg() {
		setContentView(R.layout.dlg_bind_mobile);
		findViewById(R.id.bind_btn).setOnClickListener(mOnClickListener);
		findViewById(R.id.after_btn).setOnClickListener(this);
		findViewById(R.id.never_remind_btn).setOnClickListener(mOnClickListener);
	}
	
	/**
	 * The entry animations start while the layout is built during onCreate, so they play as the
	 * dialog first appears.
	 */
	private void show_option() {
		width_x = 1f;
		height_x = 1f;
		setContentView(R.layout.dlg_show_option);
		option_parent = findViewById(R.id.option_parent);
		Animation anim = AnimationUtils.loadAnimation(context, R.anim.center_menu_show_up);
		option_parent.startAnimation(anim);
		option_close = (ImageView)findViewById(R.id.option_close);
		Animation anim_rotate = AnimationUtils.loadAnimation(context, R.anim.center_menu_btn_show);
		option_close.startAnimation(anim_rotate);
		option_close.setOnClickListener(mOnClickListener);
		
		ImageView option_01 = (ImageView)findViewById(R.id.option_01);
		option_01.setOnClickListener(option_dlg_click);
		ImageView option_02 = (ImageView)findViewById(R.id.option_02);
		option_02.setOnClickListener(option_dlg_click);
		ImageView option_03 = (ImageView)findViewById(R.id.option_03);
		option_03.setOnClickListener(option_dlg_click);
		ImageView option_04 = (ImageView)findViewById(R.id.option_04);
		option_04.setOnClickListener(option_dlg_click);
		ImageView option_05 = (ImageView)findViewById(R.id.option_05);
		option_05.setOnClickListener(option_dlg_click);
		ImageView option_06 = (ImageView)findViewById(R.id.option_06);
		option_06.setOnClickListener(option_dlg_click);
		ImageView option_07 = (ImageView)findViewById(R.id.option_07);
		option_07.setOnClickListener(option_dlg_click);
	}
	
	View question_view;
	View warning_view;
	//时间
	TextView time_txt;
	//设置结束时间
	private TimeCount mTimeCount;

	
	/**
	 * This swaps the question view for the warning view and counts COUNTDOWN_MILLIS down in 1 s steps.
	 * onFinish swaps them back.
	 */
	public void timeTick(){
		// The question and warning views swap first, so the warning is visible while the timer
		// runs; onFinish restores them.
		question_view.setVisibility(View.INVISIBLE);
		warning_view.setVisibility(View.VISIBLE);
		mTimeCount= new TimeCount(COUNTDOWN_MILLIS,1000);
		mTimeCount.start();
	}

	/**
	 * Integer division truncates, so 9500 ms remaining shows "9" and 999 ms shows "0".
	 */
	private String showTime(long millisUntilFinished) {
		long seconds = millisUntilFinished / 1000;
		return Long.toString(seconds);
	}
	/**
	 * Drives timeTick. Each tick writes the remaining whole seconds into time_txt, and finishing
	 * swaps the question view back in.
	 */
	class TimeCount extends CountDownTimer{
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {//计时完毕时触发
			question_view.setVisibility(View.VISIBLE);
			warning_view.setVisibility(View.INVISIBLE);
		}

		@Override
		public void onTick(long millisUntilFinished) {//计时过程显示
			time_txt.setText(showTime(millisUntilFinished));
		}
	}
	/**
	 * The phone button's label comes from content_str when set. Cancel uses btn_cancel, which this
	 * class's onClick dismisses.
	 */
	private void initTelDlg() {
		setContentView(R.layout.dlg_tel);
		Button tel_btn = (Button)findViewById(R.id.tel_btn);
		if (content_str != null) {
			tel_btn.setText(content_str);
		}
		tel_btn.setOnClickListener(mOnClickListener);
		Button btn_cancel = (Button)findViewById(R.id.btn_cancel);
		btn_cancel.setOnClickListener(this);
	}
	
	/**
	 * All three filter choices report to the caller by view id.
	 */
	private void initFilterDlg() {
		setContentView(R.layout.dlg_filter);
		TextView all_btn = (TextView)findViewById(R.id.all_btn);
		all_btn.setOnClickListener(mOnClickListener);
		RelativeLayout mail_btn = (RelativeLayout)findViewById(R.id.mail_btn);
		mail_btn.setOnClickListener(mOnClickListener);
		RelativeLayout femail_btn = (RelativeLayout)findViewById(R.id.femail_btn);
		femail_btn.setOnClickListener(mOnClickListener);
	}
	
	/**
	 * Four report reasons, all sent to the caller's listener to be told apart by id.
	 */
	private void initReportDlg() {
		setContentView(R.layout.dlg_report);
		RelativeLayout advertisement_btn = (RelativeLayout)findViewById(R.id.advertisement_btn);
		advertisement_btn.setOnClickListener(mOnClickListener);
		RelativeLayout harass_btn = (RelativeLayout)findViewById(R.id.harass_btn);
		harass_btn.setOnClickListener(mOnClickListener);
		RelativeLayout eroticism_btn = (RelativeLayout)findViewById(R.id.eroticism_btn);
		eroticism_btn.setOnClickListener(mOnClickListener);
		RelativeLayout false_information_btn = (RelativeLayout)findViewById(R.id.false_information_btn);
		false_information_btn.setOnClickListener(mOnClickListener);
	}
	
	/**
	 * Six share-target images, each passed to the same caller listener.
	 */
	private void initShareDlg() {
		setContentView(R.layout.dlg_share);
		ImageView wx_img = (ImageView)findViewById(R.id.wx_img);
		wx_img.setOnClickListener(mOnClickListener);
		ImageView wxcircle_img = (ImageView)findViewById(R.id.wxcircle_img);
		wxcircle_img.setOnClickListener(mOnClickListener);
		ImageView qqkj_img = (ImageView)findViewById(R.id.qqkj_img);
		qqkj_img.setOnClickListener(mOnClickListener);
		ImageView qq_img = (ImageView)findViewById(R.id.qq_img);
		qq_img.setOnClickListener(mOnClickListener);
		ImageView tencentwb_img = (ImageView)findViewById(R.id.tencentwb_img);
		tencentwb_img.setOnClickListener(mOnClickListener);
		ImageView sina_img = (ImageView)findViewById(R.id.sina_img);
		sina_img.setOnClickListener(mOnClickListener);
	}
	
	/**
	 * Two actions, both handled by the caller.
	 */
	private void initMoreDlg() {
		setContentView(R.layout.dlg_more);
		View black_name_btn = findViewById(R.id.black_name_btn);
		black_name_btn.setOnClickListener(mOnClickListener);
		View report_btn = findViewById(R.id.report_btn);
		report_btn.setOnClickListener(mOnClickListener);
	}
	
	/**
	 * Both date actions go to the caller; nothing here dismisses the sheet.
	 */
	private void initEditDateDlg() {
		setContentView(R.layout.dlg_edit_date);
		View add_coin_btn = findViewById(R.id.add_coin_btn);
		add_coin_btn.setOnClickListener(mOnClickListener);
		View cancel_date_btn = findViewById(R.id.cancel_date_btn);
		cancel_date_btn.setOnClickListener(mOnClickListener);
	}
	
	/**
	 * A single action wired to the caller.
	 */
	private void initRePublicDlg() {
		setContentView(R.layout.dlg_reset_public_date);
		View republic_btn = findViewById(R.id.republic_btn);
		republic_btn.setOnClickListener(mOnClickListener);
	}
	
	/**
	 * Long press and touch both go to the caller. If either listener is null when the dialog is
	 * created, that event is simply not handled.
	 */
	private void initRecordDlg() {
		setContentView(R.layout.dlg_record_item);
		Button record_btn = (Button)findViewById(R.id.record_btn);
		record_btn.setOnLongClickListener(mOnLongClickListener);
		record_btn.setOnTouchListener(mOnTouchListener);
	}
	
	/**
	 * The delete entry is wired but then hidden with GONE, so it takes no space. Cancel dismisses
	 * through this class's onClick.
	 */
	private void initMyVoiceOptionDlg() {
		setContentView(R.layout.dlg_my_voice_option);
		TextView play_voice_btn = (TextView)findViewById(R.id.play_voice_btn);
		play_voice_btn.setOnClickListener(mOnClickListener);
		TextView record_btn = (TextView)findViewById(R.id.record_btn);
		record_btn.setOnClickListener(mOnClickListener);
		TextView del_voice_btn = (TextView)findViewById(R.id.del_voice_btn);
		del_voice_btn.setOnClickListener(mOnClickListener);
		del_voice_btn.setVisibility(View.GONE);
		TextView cancel_btn = (TextView)findViewById(R.id.cancel_btn);
		cancel_btn.setOnClickListener(this);
	}
	
	/**
	 * ConfigUtil.isEmpty guards the label, so the layout's default text stays when content_str is
	 * missing or empty.
	 */
	private void initDelDlg() {
		setContentView(R.layout.dlg_del);
		TextView del_btn = (TextView)findViewById(R.id.del_btn);
		if (!ConfigUtil.isEmpty(content_str)) {
			del_btn.setText(content_str);
		}
		del_btn.setOnClickListener(mOnClickListener);
	}
	
	private void initGetcoinDlg() {
		setContentView(R.layout.dlg_getcoin);
		
		
		TextView remind_txt = (TextView)findViewById(R.id.remind_txt);
		TextView num_txt = (TextView)findViewById(R.id.num_txt);
		TextView dlg_title_txt = (TextView)findViewById(R.id.dlg_title_txt);
		// Login-type rewards put login_days in the title, and share and comment set a fixed title.
		// Other types change only the reminder, so their title stays as the layout defines it, and
		// an unmatched value changes neither.
		switch (getcoin_type) {
		case type_login:
			dlg_title_txt.setText("欢迎回来，你已经连续"+login_days+"天登录");
			remind_txt.setText(context.getResources().getString(R.string.dlg_login_getcoin));
			break;
		case type_share:
			dlg_title_txt.setText("获得奖励");
			remind_txt.setText(context.getResources().getString(R.string.dlg_share_getcoin));
			break;
		case type_comment:
			remind_txt.setText(context.getResources().getString(R.string.dlg_comment_getcoin));
			dlg_title_txt.setText("获得奖励");
			break;
		case type_regist:
			remind_txt.setText(context.getResources().getString(R.string.dlg_regist_getcoin));
			break;
		case type_public:
			remind_txt.setText(context.getResources().getString(R.string.dlg_first_public_getcoin));
			break;
		case type_first_recharge:
			remind_txt.setText(context.getResources().getString(R.string.dlg_first_recharge_getcoin));
			break;
		case type_complete:
			remind_txt.setText(context.getResources().getString(R.string.dlg_complete_getcoin));
			break;
		case type_10days_login:
			dlg_title_txt.setText("欢迎回来，你已经连续"+login_days+"天登录");
			remind_txt.setText(context.getResources().getString(R.string.dlg_login_getcoin));
			break;
		}
		
		// content_str supplies the reward amount shown in num_txt; if it is empty, the layout's
		// text stays.
		if (!ConfigUtil.isEmpty(content_str)) {
			num_txt.setText(content_str);
		}
		
		Button left_btn = (Button)findViewById(R.id.left_btn);
		left_btn.setOnClickListener(mOnClickListener);
		
		// Both buttons go to the caller's listener, so closing after either one is left to the
		// caller.
		Button right_btn = (Button)findViewById(R.id.right_btn);
		right_btn.setOnClickListener(mOnClickListener);
	}
	
	/**
	 * Receives only the buttons wired with this: btn_cancel, after_btn and cancel_btn in the
	 * styles that use it. Each just dismisses, so the caller's listener never sees those clicks.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_cancel:
			dismiss();
			break;
			
		case R.id.after_btn:
			dismiss();
			break;
		case R.id.cancel_btn:
			dismiss();
			break;
		case R.id.right_btn:
			dismiss();
			break;
		}
	}
	
}
