/*
 * Second step of password reset: takes the account and type from step one, requests a verification
 * code as soon as the widgets are bound, and collects the code the user types. getSmsCode picks
 * the SMS or mail api by type and runs a UIAsnTask whose result arrives in getSmsCode_handler. For
 * phone accounts, a successful send disables get_code_btn and starts TimeCount, which counts down
 * on the button and re-enables it after 60 seconds. The right button forwards account and code to
 * ForgetPwdStep03Activity.
 */
package com.veltevan.datingtreasure.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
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
 * 第二步:忘记密码(输入验证码)
 * 
 */
public class ForgetPwdStep02Activity extends BaseActivity {

	// 输入的账号
	private String account;
	// 账号类型 1: 手机号 2:邮箱
	private int type;
	private TextView get_code_btn;
	private TextView account_title_txt;
	private EditText code_edit;

	/**
	 * Countdown length in milliseconds (60 seconds); TimeCount ticks every 1000 ms.
	 */
	private static final int time = 60000;
	private TimeCount mTimeCount;

	@Override
	protected void onCreate(Bundle mBundle) {
		super.onCreate(mBundle);
		// 接收显示第一步传来的数据值和类型
		Bundle b = getIntent().getExtras();
		// Without extras, type stays 0 and account stays null; type 0 takes the email branches
		// below.
		if (b != null) {
			type = b.getInt("type");
			account = b.getString("account");
		}
		initParams(R.layout.activity_forget_pwd_step_2,
				R.string.title_reset_pwd_step_2);
	}

	// 初始化控件
	@Override
	protected void initWidget() {
		super.initWidget();
		right_txt.setText("下一步");
		right_txt.setVisibility(TextView.VISIBLE);

		get_code_btn = (TextView) findViewById(R.id.get_code_btn);
		get_code_btn.setOnClickListener(this);
		code_edit = (EditText) findViewById(R.id.code_edit);

		account_title_txt = (TextView) findViewById(R.id.account_title_txt);
		// Email accounts hide get_code_btn, so only phone accounts can request a resend from this
		// page.
		if (type == 1) {
			// 手机号
			account_title_txt.setText(String.format(getResources().getString(
					R.string.text_forget_pwd_step_2_phone_title), account));
			get_code_btn.setVisibility(TextView.VISIBLE);
		} else {
			// 邮箱
			account_title_txt.setText(String.format(getResources().getString(
					R.string.text_forget_pwd_step_2_email_title), account));
			get_code_btn.setVisibility(TextView.GONE);
		}
		// 弹出等待dialog
		showProgressDlg();
		// 获取验证码（手机短信或邮件）
		getSmsCode(account);
	}

	// 初始化内容
	@Override
	protected void initContent(int txt_id) {
		super.initContent(txt_id);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.get_code_btn:
			// 弹出等待dialog
			showProgressDlg();
			// 获取验证码
			getSmsCode(account);
			break;
		// Only non-empty input is required here; the code is checked later, after it is passed on
		// to step three.
		case R.id.right_txt:
			String code = code_edit.getText().toString().trim();
			if (ConfigUtil.isEmpty(code)) {
				ConfigUtil.showToastCenter(context, "请填写验证码");
				return;
			}
			Bundle mBundle = new Bundle();
			mBundle.putString("account", account);
			mBundle.putString("code", code);
			ConfigUtil.goActivtiy(context, ForgetPwdStep03Activity.class, mBundle);
			break;
		}
	}

	/**
	 * 获取验证码
	 * 
	 */
	private void getSmsCode(String account) {

		// 上传请求数据
		Map map = new HashMap();
		// 手机号或邮箱
		map.put("mobile", account);

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);

		// The map, holding the account under "mobile", is sent as the JSON "data" parameter for
		// both phone and email accounts.
		params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));
		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		String sign = md5.getMD5ofStr(prestr);
		// type 1 calls the SMS api; every other type, including 0, calls the mail api.
		if (type == 1) {
			params.add(new BasicNameValuePair("api",
					"api.GetSmsCodeService.getPwdSmsCode"));
		} else {
			params.add(new BasicNameValuePair("api",
					"api.GetSmsCodeService.getPwdMailCode"));
		}
		params.add(new BasicNameValuePair("sign", sign));

		// 得到手机验证码，倒计时
		UIAsnTask mUIAsnTask = new UIAsnTask(getSmsCode_handler, params, 20001);
		// 邮件验证码
		if(type == 2) {
			// For email accounts, the task is rebuilt with the mail request code, replacing the
			// one created just above.
			mUIAsnTask = new UIAsnTask(getSmsCode_handler, params, BaseHandlerUI.GetSmsCodeService_getPwdMailCode_code);
		}
		mController.execute(mUIAsnTask);
	}

	/**
	 * 获取验证码异步处理队列
	 */
	private Handler getSmsCode_handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				dismissProgressDlg();
				if (msg.obj != null) {
					try {
						BaseModel entity = (BaseModel) msg.obj;
						// Only phone sends start the countdown; a mail send just shows the success
						// toast.
						if (entity.retcode == 0) {
							// 成功的处理
							if (type == 1) {// 发送短信时
								get_code_btn.setEnabled(false);// 发送短信之后禁止点击按钮
								// A new TimeCount is made for each successful send. The button
								// stays disabled while it runs, so a second countdown cannot be
								// started from the button.
								mTimeCount = new TimeCount(time, 1000);
								mTimeCount.start();// 开始计时
							}
							ConfigUtil.showToastCenter(context,
									getString(R.string.dlg_send_success));

						} else if (9999 == entity.retcode) {
							// token过期
							ConfigUtil.goActivtiy(context, LoginActivity.class,
									null);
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
			// Restores the label and enables the button so the user can request another code.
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
		// Cancelling stops onTick and onFinish from touching the button after the page is gone.
		if (mTimeCount != null)
			mTimeCount.cancel();
		super.onDestroy();
	}

	private String showTime(long time) {
		// Integer division truncates the seconds, so 59400 ms left shows "59秒后重发" and 999 ms shows
		// 0.
		return Long.toString(time / 1000) + "秒后重发";
	}
}
