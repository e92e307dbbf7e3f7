/*
 * Last step of password reset: reads the account and verification code passed from step two,
 * checks the new password, and submits all three to the server. onClick validates the input and
 * shows a progress dialog, and forgetPwd builds and runs the request through mController.
 * forgetPwd_handler then dismisses the dialog and routes the user by the returned retcode.
 */
package com.veltevan.datingtreasure.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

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
 * 第三步:忘记密码(输入新密码)
 * 
 */
public class ForgetPwdStep03Activity extends BaseActivity {

	// 输入的账号
	private String account;
	private String code;
	// 账号类型 1: 手机号 2:邮箱
	private int type;
	private EditText pwd_edit;

	@Override
	protected void onCreate(Bundle mBundle) {
		super.onCreate(mBundle);
		// 接收上一步传来的数据
		Bundle b = getIntent().getExtras();
		if (b != null) {
			type = b.getInt("type");
			account = b.getString("account");
			code = b.getString("code");
		}
		initParams(R.layout.activity_forget_pwd_step_3,
				R.string.title_reset_pwd_step_3);
	}

	// 初始化控件
	@Override
	protected void initWidget() {
		super.initWidget();
		right_txt.setText("下一步");
		right_txt.setVisibility(View.VISIBLE);
		pwd_edit = (EditText) findViewById(R.id.pwd_edit);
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
		case R.id.right_txt:
			String pwd = pwd_edit.getText().toString().trim();
			// Rejects empty input and anything shorter than 6 characters after trimming, so
			// "12345" shows the toast.
			if (ConfigUtil.isEmpty(pwd) || pwd.length() < 6) {
				ConfigUtil.showToastCenter(context, "请设置6~16位密码");
				return;
			}
			// 弹出等待dialog
			showProgressDlg();
			forgetPwd(account, code, pwd);
			break;
		}
	}

	/**
	 * 忘记密码
	 * 
	 */
	private void forgetPwd(String account, String code, String pwd) {

		MD5 md5 = new MD5();
		Map map = new HashMap();
		map.put("account", account);
		map.put("code", code);
		// Only the MD5 digest of the new password goes into the request, not the typed text.
		map.put("pwd", md5.getMD5ofStr(pwd));

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);

		// Account, code and hashed password travel together as one JSON "data" parameter, beside
		// the common fields from initBaseParams.
		params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));

		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		String sign = md5.getMD5ofStr(prestr);

		params.add(new BasicNameValuePair("api",
				"api.UserInfoService.forgetPwd"));
		params.add(new BasicNameValuePair("sign", sign));
		UIAsnTask mUIAsnTask = new UIAsnTask(forgetPwd_handler, params, BaseHandlerUI.UserInfoService_forgetPwd_code);
		mController.execute(mUIAsnTask);
	}

	/**
	 * 忘记密码异步处理队列
	 */
	private Handler forgetPwd_handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Only what == 1 is handled; the dialog shown in onClick is dismissed here.
			case 1:
				dismissProgressDlg();

				if (msg.obj != null) {
					try {
						BaseModel entity = (BaseModel) msg.obj;
						// On success the user goes to LoginActivity to sign in with the new
						// password. 9999 also opens LoginActivity, and other codes show the server
						// message when one is present.
						if (entity.retcode == 0) {
							// 设置成功则进入登录页面
							ConfigUtil.goActivtiy(context, LoginActivity.class,
									null);
							ConfigUtil.showToastCenter(context,
									getString(R.string.dlg_set_success));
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
}
