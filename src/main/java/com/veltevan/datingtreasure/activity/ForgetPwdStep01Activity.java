/*
 * First step of password reset: reads the account, classifies it as a phone number (type 1) or an
 * email (type 2), and passes both values to ForgetPwdStep02Activity in a Bundle.
 */
package com.veltevan.datingtreasure.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.helper.ConfigUtil;

/**
 * 第一步:忘记密码(输入账号)
 * 
 */
public class ForgetPwdStep01Activity extends BaseActivity {

	// 输入的账号
	private EditText account_edit;

	@Override
	protected void onCreate(Bundle mBundle) {
		super.onCreate(mBundle);
		initParams(R.layout.activity_forget_pwd_step_1,
				R.string.title_reset_pwd_step_1);
	}

	// 初始化控件
	@Override
	protected void initWidget() {
		super.initWidget();
		right_txt.setText("下一步");
		right_txt.setVisibility(View.VISIBLE);

		account_edit = (EditText) findViewById(R.id.account_edit);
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
			String account = account_edit.getText().toString().trim();
			int type = 0;
			// The phone check runs first, so text accepted by both checks becomes type 1. Text
			// accepted by neither shows a toast and stays on this page.
			if (ConfigUtil.isMobileNO(account)) {
				type = 1;
			} else if (ConfigUtil.emailFormat(account)) {
				type = 2;
			} else {
				ConfigUtil.showToastCenter(context, "账号有误");
				return;
			}
			Bundle mBundle = new Bundle();
			mBundle.putString("account", account);
			mBundle.putInt("type", type);
			ConfigUtil.goActivtiy(context, ForgetPwdStep02Activity.class, mBundle);
			break;
		}
	}
}
