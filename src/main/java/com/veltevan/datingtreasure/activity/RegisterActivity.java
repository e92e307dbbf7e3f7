/*
 * Collects registration data for a phone number (regist_type 1, with an SMS code) or an email
 * (regist_type 2, no code) and hands it to CompleteInfoActivity. regist_type picks the title, the
 * hint and whether the code row is shown. Asking for a code validates the number, shows a progress
 * dialog and runs an async request. On success, its handler disables the button and starts a
 * 60-second TimeCount that re-enables it. The next button only validates and forwards the input;
 * nothing is submitted to the server there.
 */
package com.veltevan.datingtreasure.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.app.db.model.BaseModel;
import com.veltevan.datingtreasure.helper.ConfigUtil;
import com.veltevan.datingtreasure.helper.MD5;
import com.veltevan.datingtreasure.http.BaseHandlerUI;
import com.veltevan.datingtreasure.http.UIAsnTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 注册:手机号(regist_type 1,带短信验证码)或邮箱(regist_type 2),设置密码后去完善资料
 * 
 */
public class RegisterActivity extends BaseActivity {

	// 注册类型 1: 手机号 2:邮箱
	private int regist_type = 1;
	private EditText account_edit, code_edit, pwd_edit;
	private View code_view;
	private TextView get_code_btn;
	private Button next_btn;

	/**
	 * Countdown length in milliseconds: 60000 ms is a 60-second wait before a resend.
	 */
	private static final int time = 60000;
	private TimeCount mTimeCount;

	@Override
	protected void onCreate(Bundle mBundle) {
		super.onCreate(mBundle);
		Bundle b = getIntent().getExtras();
		if (b != null) {
			// A missing "regist_type" keeps phone registration.
			regist_type = b.getInt("regist_type", 1);
		}
		initParams(R.layout.activity_register, regist_type == 2 ? R.string.title_register_email
				: R.string.title_register_phone);
	}

	// 初始化控件
	@Override
	protected void initWidget() {
		super.initWidget();
		account_edit = (EditText) findViewById(R.id.account_edit);
		code_edit = (EditText) findViewById(R.id.code_edit);
		pwd_edit = (EditText) findViewById(R.id.pwd_edit);
		code_view = findViewById(R.id.code_view);
		get_code_btn = (TextView) findViewById(R.id.get_code_btn);
		get_code_btn.setOnClickListener(this);
		next_btn = (Button) findViewById(R.id.next_btn);
		next_btn.setOnClickListener(this);
	}

	// 初始化内容
	@Override
	protected void initContent(int txt_id) {
		super.initContent(txt_id);
		if (regist_type == 2) {
			// 邮箱注册不需要验证码
			account_edit.setHint(R.string.hint_input_email);
			code_view.setVisibility(View.GONE);
		} else {
			account_edit.setHint(R.string.hint_input_phone);
			code_view.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.get_code_btn: {
			String account = account_edit.getText().toString().trim();
			// Only a mobile number passes; the account is later sent under the key "mobile".
			if (!ConfigUtil.isMobileNO(account)) {
				ConfigUtil.showToastCenter(context,
						getString(R.string.dlg_err_phonenumber));
				return;
			}
			// 弹出等待dialog
			showProgressDlg();
			// 获取验证码
			getRegSmsCode(account);
			break;
		}
		case R.id.next_btn: {
			String account = account_edit.getText().toString().trim();
			String code = code_edit.getText().toString().trim();
			String pwd = pwd_edit.getText().toString().trim();
			// Checks stop at the first failure, in this order: account format, then (phone only) a
			// non-empty code, then password length.
			if (regist_type == 2) {
				if (!ConfigUtil.emailFormat(account)) {
					ConfigUtil.showToastCenter(context, "邮箱格式有误");
					return;
				}
			} else {
				if (!ConfigUtil.isMobileNO(account)) {
					ConfigUtil.showToastCenter(context,
							getString(R.string.dlg_err_phonenumber));
					return;
				}
				if (ConfigUtil.isEmpty(code)) {
					ConfigUtil.showToastCenter(context,
							getString(R.string.dlg_input_verycode));
					return;
				}
			}
			// Length is measured after trim(); e.g. "12345" is rejected, while "123456" or any
			// 16-character value passes.
			if (ConfigUtil.isEmpty(pwd) || pwd.length() < 6
					|| pwd.length() > 16) {
				ConfigUtil.showToastCenter(context, "请设置6~16位密码");
				return;
			}
			Bundle mBundle = new Bundle();
			mBundle.putString("account", account);
			if (regist_type == 1) {
				// The code is forwarded only for phone registration; the password is forwarded as
				// typed, not hashed.
				mBundle.putString("code", code);
			}
			mBundle.putString("pwd", pwd);
			mBundle.putInt("type", regist_type);
			// This page is not finished, so Back returns to it.
			ConfigUtil.goActivtiy(context, CompleteInfoActivity.class, mBundle);
			break;
		}
		}
	}

	/**
	 * 获取注册验证码
	 * 
	 */
	private void getRegSmsCode(String account) {

		// 上传请求数据
		Map map = new HashMap();
		map.put("mobile", account);

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Common request fields are added first; data, api and sign follow.
		initBaseParams(params);

		params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));
		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		// sign is the MD5 of the fixed prestr string.
		String sign = md5.getMD5ofStr(prestr);
		params.add(new BasicNameValuePair("api",
				"api.GetSmsCodeService.getRegSmsCode"));
		params.add(new BasicNameValuePair("sign", sign));

		UIAsnTask mUIAsnTask = new UIAsnTask(getSmsCode_handler, params, BaseHandlerUI.GetSmsCodeService_getRegSmsCode_code);
		mController.execute(mUIAsnTask);
	}

	/**
	 * 获取验证码异步处理队列
	 */
	private Handler getSmsCode_handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Only what == 1 is handled, and only there is the progress dialog dismissed.
			switch (msg.what) {
			case 1:
				dismissProgressDlg();
				if (msg.obj != null) {
					try {
						// A payload that is not a BaseModel throws here; the catch only prints it,
						// and the button is left as it was.
						BaseModel entity = (BaseModel) msg.obj;
						// retcode 0 starts the countdown and shows the success toast; any other
						// value shows the server's msg when it has one.
						if (entity.retcode == 0) {
							// 发送短信之后禁止点击按钮,开始倒计时
							get_code_btn.setEnabled(false);
							// Ticks every 1000 ms until the 60000 ms run out.
							mTimeCount = new TimeCount(time, 1000);
							mTimeCount.start();
							ConfigUtil.showToastCenter(context,
									getString(R.string.dlg_send_success));
						} else {
							// 失败的处理
							if (entity.msg != null) {
								ConfigUtil.showToastCenter(context, entity.msg);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	};

	/**
	 * 计时器
	 * 
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			// Restores the label and lets the user ask for a new code.
			get_code_btn.setText(R.string.text_get_code);
			get_code_btn.setEnabled(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			// Whole seconds by integer division; e.g. 59500 ms left shows "59秒后重发".
			get_code_btn.setText(Long.toString(millisUntilFinished / 1000) + "秒后重发");
		}
	}
}
