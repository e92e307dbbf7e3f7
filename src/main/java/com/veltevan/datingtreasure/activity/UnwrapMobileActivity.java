/*
 * Shows the bound mobile number passed in under "mobile" and lets the user unbind it after
 * confirming in a two-button dialog. The confirm button comes back to onClick as sure_btn. That
 * sends an unAttMobile request whose data is an empty JSON map. A successful reply clears the
 * binding on the local user record, saves it by uin and closes the screen.
 */
package com.veltevan.datingtreasure.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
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

public class UnwrapMobileActivity extends BaseActivity {

	private TextView mobile_txt;
	
	private Button unwrap_btn;
	
	private CustomeDlg double_dlg;
	
	/**
	 * This stays empty when the intent has no extras, so the label then shows no number.
	 */
	String mobile = "";
	
	@Override
	protected void onCreate(Bundle mBundle) {
		super.onCreate(mBundle);
		Bundle b = getIntent().getExtras();
		if(b != null){
			mobile = b.getString("mobile");
		}
		initParams(R.layout.activity_unwrap_mobile,
				R.string.title_bind_mobile);
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		mobile_txt = (TextView) findViewById(R.id.mobile_txt);
		mobile_txt.setText(mobile);
		findViewById(R.id.unwrap_btn).setOnClickListener(this);
	}

	@Override
	protected void initContent(int txt_id) {
		super.initContent(txt_id);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		// The dialog's confirm button. The dialog was built in the unwrap_btn case with this
		// activity as its listener. The progress dialog is closed by the reply handler.
		case R.id.sure_btn:
			double_dlg.dismiss();
			showProgressDlg();
			unAttMobile();
			break;
		case R.id.unwrap_btn:
			double_dlg = new CustomeDlg(context, R.style.MyNoAnimDialog, CustomeDlg.DLG_DOUBLE, this);
			double_dlg.content_str = "确定要解绑定手机号码？";
			double_dlg.remark_str = "点击确定将向绑定的手机号发送验证码";
			double_dlg.show();
			break;
		}
	}

	
	/**
	 * Asks the server to unbind the number. Only retcode 0 changes local data. Other codes show
	 * the server message, if there is one, and keep the screen open.
	 */
	private void unAttMobile() {
		Map<String,Object> map = new HashMap<String,Object>();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data",ConfigUtil.getJsonStr(map)));
		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		String sign = md5.getMD5ofStr(prestr);
		params.add(new BasicNameValuePair("api","api.UserInfoService.unAttMobile"));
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
								// The in-memory user is updated first and then saved under the
								// same uin. The binding fields read by SettingsActivity's next
								// onResume are then already cleared.
								user.is_attache = 0;
								user.attache_mobile = "";
								mgr_user.updateUser(user.uin, user);
								finish();
							}else if(9999 == entity.retcode){
								ConfigUtil.goActivtiy(context, LoginActivity.class, null);
							}else{
								if(entity.msg != null){
									ConfigUtil.showToastCenter(context, entity.msg);
								}
							} 
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					break;
				}

			}
		}, params, BaseHandlerUI.UserInfoService_unAttMobile_code);
		mController.execute(mUIAsnTask);
	}
}
