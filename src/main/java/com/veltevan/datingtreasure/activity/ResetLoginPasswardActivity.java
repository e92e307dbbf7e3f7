/*
 * Changes the login password. Both passwords are checked locally, then sent MD5-hashed to
 * api.UserInfoService.modifyPwd. On success, the hash of the new password is stored for automatic
 * login and the page closes. retcode 9999 opens the login page, and other codes show the server's
 * message.
 */
package com.veltevan.datingtreasure.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.app.db.model.BaseModel;
import com.veltevan.datingtreasure.helper.ConfigUtil;
import com.veltevan.datingtreasure.helper.MD5;
import com.veltevan.datingtreasure.helper.SharedPreferencesUtil;
import com.veltevan.datingtreasure.http.BaseHandlerUI;
import com.veltevan.datingtreasure.http.UIAsnTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 修改登录密码:原密码和新密码,成功后保存新密码供自动登录使用
 */
public class ResetLoginPasswardActivity extends BaseActivity {

	private EditText old_pwd_edit, new_pwd_edit;
	private Button sub_btn;

	@Override
	protected void onCreate(Bundle mBundle) {
		super.onCreate(mBundle);
		initParams(R.layout.activity_reset_login_passward,
				R.string.title_reset_login_pwd);
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		old_pwd_edit = (EditText) findViewById(R.id.old_pwd_edit);
		new_pwd_edit = (EditText) findViewById(R.id.new_pwd_edit);
		sub_btn = (Button) findViewById(R.id.sub_btn);
		sub_btn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.sub_btn:
			String old_pwd = old_pwd_edit.getText().toString().trim();
			String new_pwd = new_pwd_edit.getText().toString().trim();
			// The old password only has to be non-empty.
			if (ConfigUtil.isEmpty(old_pwd)) {
				ConfigUtil.showToastCenter(context, "请输入原密码");
				return;
			}
			// The new password must be 6 to 16 characters after trim(); e.g. "abc12" fails.
			if (ConfigUtil.isEmpty(new_pwd) || new_pwd.length() < 6
					|| new_pwd.length() > 16) {
				ConfigUtil.showToastCenter(context, "请设置6~16位密码");
				return;
			}
			// The reply handler dismisses this dialog when a what == 1 message arrives.
			showProgressDlg();
			modifyPwd(old_pwd, new_pwd);
			break;
		}
	}

	/**
	 * 修改密码
	 * 
	 */
	private void modifyPwd(String old_pwd, final String new_pwd) {
		// This md5 instance and the final new_pwd are used again by the reply handler after the
		// request returns.
		MD5 md5 = new MD5();
		Map map = new HashMap();
		map.put("old_pwd", md5.getMD5ofStr(old_pwd));
		// Both passwords are sent only as MD5 hashes.
		map.put("new_pwd", md5.getMD5ofStr(new_pwd));

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		String sign = md5.getMD5ofStr(prestr);
		params.add(new BasicNameValuePair("api", "api.UserInfoService.modifyPwd"));
		params.add(new BasicNameValuePair("sign", sign));

		UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					dismissProgressDlg();
					if (msg.obj != null) {
						try {
							BaseModel entity = (BaseModel) msg.obj;
							if (entity.retcode == 0) {
								// 自动登录读取的密码
								SharedPreferencesUtil.saveLoginPwd(context, md5.getMD5ofStr(new_pwd));
								ConfigUtil.showToastCenter(context,
										getString(R.string.dlg_set_success));
								finish();
							} else if (9999 == entity.retcode) {
								// This page stays open behind the login page.
								ConfigUtil.goActivtiy(context, LoginActivity.class,
										null);
							} else {
								if (entity.msg != null) {
									ConfigUtil.showToastCenter(context, entity.msg);
								}
							}
						} catch (Exception e) {
							// A reply that is not a BaseModel ends here with only a stack trace,
							// and the page stays open.
							e.printStackTrace();
						}
					}
					break;
				}
			}
		}, params, BaseHandlerUI.UserInfoService_modifyPwd_code);
		mController.execute(mUIAsnTask);
	}
}
