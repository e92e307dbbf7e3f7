/*
 * Lets the user bind a mobile number, or replace a bound one. The user first requests an SMS code
 * for the number, then submits the number and the code together. The Get Code button depends on a
 * TextWatcher and on the shared mTimeCount field: a successful code request starts a 60-second
 * countdown that keeps the button disabled and shows the seconds left, and the button can be
 * enabled again only after the countdown clears mTimeCount. A successful bind writes the new
 * number into the cached user record and closes the screen, while retcode 9999 sends the user to
 * the login screen.
 */
package com.veltevan.datingtreasure.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.app.db.model.BaseModel;
import com.veltevan.datingtreasure.helper.ConfigUtil;
import com.veltevan.datingtreasure.helper.MD5;
import com.veltevan.datingtreasure.http.BaseHandlerUI;
import com.veltevan.datingtreasure.http.UIAsnTask;
import com.veltevan.datingtreasure.widget.dlg.CustomeDlg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class BindMobileActivity extends BaseActivity{
	private EditText phone_edit;
	private EditText code_edit;
	private TextView get_code_btn;
	/**
	 * Number already bound, passed in by the caller; an empty value means none is bound yet, which
	 * selects the bind title instead of the rebind title and skips the same-number check.
	 */
	private String mobile;
	/** 重新发送倒计时 */
	private TimeCount mTimeCount;
	/** 重新发送 时间 */
	private static final int time = 60000;
	/**
	 * When true, pressing back shows a confirmation dialog that leads to login, instead of simply
	 * finishing.
	 */
	private boolean from_main=false;
	/** 自定义的2个按钮的对话框 */
	CustomeDlg double_dlg;
	@Override
	protected void onCreate(Bundle mBundle) {
		super.onCreate(mBundle);
		// Both extras are optional; with no bundle, mobile stays null and from_main stays false.
		Bundle b = getIntent().getExtras();
		if(b != null){
			mobile = b.getString("mobile");
			from_main=b.getBoolean("from_main");
		}
		if(ConfigUtil.isEmpty(mobile)){
			initParams(R.layout.activity_bind_mobile, R.string.title_bind_mobile);
		}else{
			initParams(R.layout.activity_bind_mobile, R.string.title_rebind_mobile);
		}
	}
	
	@Override
	protected void initWidget() {
		super.initWidget();
		right_txt.setVisibility(View.GONE);
		phone_edit = (EditText) findViewById(R.id.phone_edit);
		code_edit = (EditText) findViewById(R.id.code_edit);
		get_code_btn = (TextView) findViewById(R.id.get_code_btn);
		get_code_btn.setOnClickListener(this);
		phone_edit.addTextChangedListener(mTextWatcher);
		findViewById(R.id.sure_btn).setOnClickListener(this);
		// The back view uses the separate click listener rather than this activity's onClick, so
		// it can show the confirmation dialog when from_main is set.
		left_view.setOnClickListener(click);
	}

	@Override
	protected void initContent(int txt_id) {
		super.initContent(txt_id);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.get_code_btn:
			String new_mobile = phone_edit.getText().toString().trim();
			// Checks run in order: the format first, then that the number differs from the one
			// already bound, so a valid but unchanged number gets its own message.
			if (!ConfigUtil.isMobileNO(new_mobile)) {
				ConfigUtil.showToastCenter(context,getString(R.string.dlg_err_phonenumber));
				return;
			}
			if(!ConfigUtil.isEmpty(mobile)&&mobile.equals(new_mobile)){
				ConfigUtil.showToastCenter(context,getString(R.string.dlg_same_phonenumber));
				return;
			}
			// The progress dialog is dismissed only by the response handler, for message code 1.
			showProgressDlg();
			getAttachedSmsCode(new_mobile);
			break;
		case R.id.sure_btn:
			String phone = phone_edit.getText().toString().trim();
			String code = code_edit.getText().toString().trim();
			new_mobile = phone_edit.getText().toString().trim();
			// Confirm checks the number again because it may have been edited after the code was
			// sent; the code itself is only checked for emptiness before it is sent.
			if (!ConfigUtil.isMobileNO(new_mobile)) {
				ConfigUtil.showToastCenter(context,getString(R.string.dlg_err_phonenumber));
				return;
			}
			if (ConfigUtil.isEmpty(code)) {
				ConfigUtil.showToastCenter(context,getString(R.string.dlg_input_verycode));
				return;
			}
			showProgressDlg();
			attMobile(new_mobile, code);
			break;
		}
	}
	
	/**
	 * Shared by the back view and the confirmation dialog; the dialog is built with this same
	 * listener, so its sure button lands in the first case and opens the login screen.
	 */
	View.OnClickListener click=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.sure_btn:// 确定
				ConfigUtil.goActivtiy(context, LoginActivity.class, null);
				break;
			case R.id.left_view:// 返回
				if(from_main){
					double_dlg = new CustomeDlg(context, R.style.MyNoAnimDialog, CustomeDlg.DLG_DOUBLE, click);
					double_dlg.content_str ="注册已成功，绑定手机号登录，确定返回登录页面";
					double_dlg.show();
				}else{
					finish();
				}
				
			default:
				break;
			}
		}
	};
	
	TextWatcher mTextWatcher=new TextWatcher() {
		private CharSequence temp;

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Enabled only while the phone field has text and no countdown is running; for
			// example, editing the number mid-countdown keeps the button disabled because
			// mTimeCount is still set.
			if(!phone_edit.getText().toString().equals("") && mTimeCount == null){// 倒计时中不能再发
				get_code_btn.setEnabled(true);
			}else{
				get_code_btn.setEnabled(false);
			}
		}
	};
	
	/** 绑定手机 */
	private void attMobile(String mobile,String code) {
		// The data parameter carries mobile and code as JSON, next to the common parameters added
		// by initBaseParams plus api and sign.
		Map map = new HashMap();
		map.put("mobile", mobile);
		map.put("code", code);
		final String method_str = "api.UserInfoService.attMobile";
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));
		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		String sign = md5.getMD5ofStr(prestr);

		params.add(new BasicNameValuePair("api", method_str));
		params.add(new BasicNameValuePair("sign", sign));
		// Only message code 1 is handled. On retcode 0, the local user is marked as bound to the
		// submitted number (the parameter, not the mobile field) and saved through mgr_user before
		// finish. Retcode 9999 opens login, and any other code shows the server message when one
		// is present.
		UIAsnTask mUIAsnTask = new UIAsnTask(new Handler(){
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					dismissProgressDlg();
					if(msg.obj!=null){
						try {
							BaseModel entity=(BaseModel)msg.obj;
							if (entity.retcode==0) {
								user.is_attache=1;
								user.attache_mobile=mobile;
								mgr_user.updateUser(user.uin, user);
								finish();
							}else if(9999==entity.retcode){
								ConfigUtil.goActivtiy(context, LoginActivity.class, null);
							}else{
								if (null != entity.msg) 
									ConfigUtil.showToastCenter(context,entity.msg);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					break;
				}
			}
			
		}, params, BaseHandlerUI.UserInfoService_attMobile_code);
		mController.execute(mUIAsnTask);
	}

	/** 获取短信验证码 */
	private void getAttachedSmsCode(String mobile) {
		// Sends only the mobile in data; the reply goes to getAttachedSmsCode_handler, which is
		// where the countdown starts.
		Map map = new HashMap();
		map.put("mobile", mobile);
		final String method_str = "api.GetSmsCodeService.getAttachedSmsCode";
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));
		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		String sign = md5.getMD5ofStr(prestr);

		params.add(new BasicNameValuePair("api", method_str));
		params.add(new BasicNameValuePair("sign", sign));
		UIAsnTask mUIAsnTask = new UIAsnTask(getAttachedSmsCode_handler, params, BaseHandlerUI.GetSmsCodeService_getAttachedSmsCode_code);
		mController.execute(mUIAsnTask);
	}
	
	private Handler getAttachedSmsCode_handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 根据返回码来判断提示
			case 1:// 请求成功
				dismissProgressDlg();
				if (msg.obj != null) {
					try {
						BaseModel entity = (BaseModel) msg.obj;
						if (entity.retcode == 0) {// 发送成功
							ConfigUtil.showToastCenter(context,getString(R.string.dlg_send_success));
							// The countdown then runs for 60000 ms with a 1000 ms tick, so the
							// label steps down one second at a time.
							get_code_btn.setEnabled(false);
								
							// Setting mTimeCount is what makes the TextWatcher keep the button
							// disabled until onFinish clears it.
							mTimeCount = new TimeCount(time, 1000);// 倒计时。
							mTimeCount.start();// 开始计时
							ConfigUtil.showToastCenter(context, getString(R.string.dlg_send_success));
						}else if(9999==entity.retcode){
							ConfigUtil.goActivtiy(context, LoginActivity.class, null);
						}else {
							if (null != entity.msg)
								ConfigUtil.showToastCenter(context,entity.msg);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			}
		}

	};
	
	/**
	 * Each tick writes the seconds left as the button label; the finish restores the label and
	 * enables the button again.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			// Cleared first so that later text changes can enable the button again.
			mTimeCount = null;
			get_code_btn.setText("获取验证码");
			get_code_btn.setEnabled(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			get_code_btn.setText(showTime(millisUntilFinished));
		}
	}
	
	@Override
	protected void onDestroy() {
		// Cancelled so that no tick or finish callback touches the button after the activity is
		// destroyed.
		if (mTimeCount != null)
			mTimeCount.cancel();
		super.onDestroy();
	}

	/** 显示时间 */
	private String showTime(long showT) {
		String showTime = "";
		StringBuilder sb = new StringBuilder();
		// Integer division drops the fraction: for example, 59500 ms gives 59 and the label
		// 59秒后重发.
		long ti = showT / 1000;
		showTime = Long.toString(ti);
		sb.append(showTime).append("秒后重发");
		return sb.toString();
	}
}
