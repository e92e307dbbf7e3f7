/*
 * Shows the settings screen and runs the account and app actions behind its rows: change password,
 * bind or rebind a mobile number, feedback, rating in an app market, about, clearing the cache,
 * checking for updates, and logging out. Each server call builds the shared base parameters and
 * adds a JSON "data" field, an "api" name and an MD5 "sign". It then hands an UIAsnTask to
 * mController, and a Handler reads the reply on what == 1. A retcode of 9999 always opens
 * LoginActivity. The flag click_update tells the version-check reply whether the user asked for
 * the check or it came from onResume.
 */
package com.veltevan.datingtreasure.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltevan.datingtreasure.Config;
import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.app.DatingApp;
import com.veltevan.datingtreasure.app.db.model.BaseModel;
import com.veltevan.datingtreasure.app.db.model.CheckAppVersionModel;
import com.veltevan.datingtreasure.helper.ConfigUtil;
import com.veltevan.datingtreasure.helper.FileUtil;
import com.veltevan.datingtreasure.helper.MD5;
import com.veltevan.datingtreasure.http.BaseHandlerUI;
import com.veltevan.datingtreasure.http.UIAsnTask;
import com.veltevan.datingtreasure.http.UpdateManager;
import com.veltevan.datingtreasure.widget.dlg.CustomeDlg;

import io.rong.imkit.RongIM;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SettingsActivity extends BaseActivity {

	/**
	 * Dot marking that a newer build exists. Every version-check reply hides it first and shows it
	 * again only when the server says the installed build is not the newest.
	 */
	private ImageView has_new_img;
	
	private CheckBox switch_01,switch_02;
	
	private View update_pwd_view,feedback_view,comment_view,about_us_view,clear_cache_view,update_view;
	
	private TextView cache_size_txt,version_txt,bind_txt;

	private Button exit_btn;

	/**
	 * Made again on each tap of exit_btn and read in the sure_btn case. That case can only follow
	 * a dialog that exit_btn has opened.
	 */
	private CustomeDlg double_dlg;
	
	@Override
	protected void onCreate(Bundle mBundle) {
		super.onCreate(mBundle);
		initParams(R.layout.activity_settings,
				R.string.title_settings);
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		switch_01 = (CheckBox) findViewById(R.id.switch_01);
		switch_02 = (CheckBox) findViewById(R.id.switch_02);
		findViewById(R.id.bind_mobile_view).setOnClickListener(this);
		bind_txt = (TextView) findViewById(R.id.bind_txt);
		has_new_img = (ImageView) findViewById(R.id.has_new_img);	
		comment_view = findViewById(R.id.comment_view);
		comment_view.setOnClickListener(this);		
		update_pwd_view = findViewById(R.id.update_pwd_view);
		update_pwd_view.setOnClickListener(this);
		feedback_view = findViewById(R.id.feedback_view);
		feedback_view.setOnClickListener(this);
		about_us_view = findViewById(R.id.about_us_view);
		about_us_view.setOnClickListener(this);
		clear_cache_view = findViewById(R.id.clear_cache_view);
		clear_cache_view.setOnClickListener(this);
		update_view = findViewById(R.id.update_view);
		update_view.setOnClickListener(this);
		cache_size_txt = (TextView) findViewById(R.id.cache_size_txt);
		version_txt = (TextView) findViewById(R.id.version_txt);
		exit_btn = (Button) findViewById(R.id.exit_btn);
		exit_btn.setOnClickListener(this);
		
		switch_01.setOnCheckedChangeListener(mOnCheckedChangeListener);
		switch_02.setOnCheckedChangeListener(mOnCheckedChangeListener);
	}

	@Override
	protected void initContent(int txt_id) {
		super.initContent(txt_id);
		// The cache size is measured once, when the content is set up. Clearing the cache later
		// writes a fixed "0M" instead of measuring again.
		cache_size_txt.setText(FileUtil.formatFileSize(FileUtil.getFolderSize(new File(FileUtil.getCacheDir()))));
		// For example, a version name of 2.3 shows as "v2.3".
		version_txt.setText("v" + ConfigUtil.getVersionName(context));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The label is read again on every resume, so a change to is_attache made while another
		// screen was on top shows up when the user comes back.
		if(mgr_user.getUser().is_attache == 1){
			bind_txt.setText("重新绑定");
		}else{
			bind_txt.setText("绑定");
		}
		// A quiet check on each resume. Unless the update row was just tapped, click_update is
		// false, so the reply only sets the new-version dot and never opens a dialog or toast.
		checkAppVersion(ConfigUtil.getVersionName(context),
				"1");
	
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		// The confirm button of the logout dialog. The dialog was built with this activity as its
		// click listener, so its button lands here. The progress dialog shown here is closed by
		// the logout reply handler.
		case R.id.sure_btn:
			double_dlg.dismiss();
			showProgressDlg();
			logout();
			break;
		case R.id.update_pwd_view:
			ConfigUtil.goActivtiy(context, ResetLoginPasswardActivity.class, null);
			break; 
		case R.id.bind_mobile_view:
			// A bound user gets the current number passed as "mobile". An unbound user opens the
			// same screen with no extras.
			if(mgr_user.getUser().is_attache == 1){
				Bundle mBundle = new Bundle();
				mBundle.putString("mobile", mgr_user.getUser().attache_mobile);
				ConfigUtil.goActivtiy(context, BindMobileActivity.class, mBundle);
			}else{
				ConfigUtil.goActivtiy(context, BindMobileActivity.class, null);
			}
			
			break;
		case R.id.feedback_view:
			ConfigUtil.goActivtiy(context, FeedbackActivity.class, null);
			break;
		case R.id.comment_view:
			try {  
				Uri uri = Uri.parse("market://details?id=" + context.getPackageName());  
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);  
				startActivity(intent); 
            } catch (Exception e) {  
            	ConfigUtil.showToastCenter(context, getString(R.string.dlg_not_commend));
       } 
			break;
		case R.id.about_us_view:
			ConfigUtil.goActivtiy(context, AboutUsActivity.class, null);
			break; 
		case R.id.clear_cache_view:
			// Deletes the files under the cache directory. The size label is then set to "0M"
			// directly.
			FileUtil.deleteFolderFile(FileUtil.getCacheDir(), true);
			cache_size_txt.setText("0M");
			break;
		case R.id.update_view:
			// Set before the request so the reply handler knows the user asked. It will then offer
			// the update or say the app is current, and clear the flag afterwards.
			click_update = true;
			showProgressDlg();
			checkAppVersion(ConfigUtil.getVersionName(context),
					"1");
			break;
		case R.id.exit_btn:
			double_dlg = new CustomeDlg(context, R.style.MyNoAnimDialog, CustomeDlg.DLG_DOUBLE, this);
			double_dlg.content_str = getResources().getString(R.string.dlg_logout_ask);
			double_dlg.show();
			break;
		}
	}

	/**
	 * Tells the server the session is ending, with an empty data field. Only a retcode of 0 clears
	 * local state. Any other code leaves the user signed in here, apart from the 9999 redirect.
	 */
	private void logout(){
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data",""));
		MD5 md5 = new MD5();
		// The sign is the MD5 of this fixed literal, so it is the same for every request no matter
		// what the parameter values are.
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		String sign = md5.getMD5ofStr(prestr);
		params.add(new BasicNameValuePair("api","api.UserInfoService.logout"));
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
							// The order matters. Config.logout runs first, then the user table is
							// emptied before its database is closed, then the chat connection is
							// dropped. LoginActivity starts before DatingApp exits, so the app
							// ends on the login screen.
							if (entity.retcode == 0) {
								Config.logout(context);
								mgr_user.deleteAll();
								mgr_user.closeDB();
								RongIM.getInstance().disconnect(false);
								ConfigUtil.goActivtiy(context, LoginActivity.class, null);
								DatingApp.getInstance().exit();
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
		}, params, BaseHandlerUI.UserInfoService_logout_code);
		mController.execute(mUIAsnTask);
	}
	
	/**
	 * True only between a tap on the update row and the reply to that request. This keeps the
	 * quiet onResume checks from opening dialogs or toasts.
	 */
	private boolean click_update = false;
	/**
	 * Sends the installed version name and a device type to the server. The reply's newest,
	 * is_update and downurl fields drive the dot and the upgrade flow.
	 */
	private void checkAppVersion(String app_version,String device_type) {
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("app_version", app_version);
		map.put("device_type", device_type);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data",ConfigUtil.getJsonStr(map)));
		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		String sign = md5.getMD5ofStr(prestr);
		params.add(new BasicNameValuePair("api","api.SystemMsgService.checkAppVersion"));
		params.add(new BasicNameValuePair("sign", sign));
		UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {
			
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:	
					// The dot is hidden before the reply is checked. A failed reply or a retcode
					// other than 0 therefore leaves it hidden.
					has_new_img.setVisibility(View.GONE);
					dismissProgressDlg();
					if (msg.obj != null) {
						try {
							CheckAppVersionModel entity = (CheckAppVersionModel) msg.obj;
							if (entity.retcode == 0) {
								if(!entity.newest){
									has_new_img.setVisibility(View.VISIBLE);
									// A newer build reached from a tap hands is_update and the
									// download link to upVersion. A quiet check only shows the
									// dot.
									if(click_update){
										upVersion(entity.is_update, entity.downurl);
										click_update = false;
									}
								}else{
									// The app is current. A toast shows only when the user tapped
									// the row, and the flag is cleared so that later quiet checks
									// stay silent.
									if(click_update){
										ConfigUtil.showToastCenter(context, getString(R.string.dlg_is_last_version));
										click_update = false;
									}
								}
							}
							else if(9999 == entity.retcode){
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
		}, params, BaseHandlerUI.SystemMsgService_checkAppVersion_code);
		mController.execute(mUIAsnTask);
	}
	
	/**
	 * Builds the map UpdateManager takes, with the app name under "name" and the download link
	 * under "url". It passes the server's is_update value through to checkUpdate unchanged.
	 */
	private void upVersion(int flag,String downurl){
		HashMap<String,String> hashMap = new HashMap<String,String>();
		hashMap.put("name", getString(R.string.app_name));
		hashMap.put("url", downurl);
		UpdateManager manager=new UpdateManager(SettingsActivity.this,hashMap);
		manager.checkUpdate(flag); 
	}
	
	private void getMyself() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data", null));
		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		String sign = md5.getMD5ofStr(prestr);
		params.add(new BasicNameValuePair("api", "api.UserInfoService.getMyself"));
		params.add(new BasicNameValuePair("sign", sign));
		UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					dismissProgressDlg();
					if (msg.obj != null) {
					}
					break;
				}

			}
		}, params, BaseHandlerUI.UserInfoService_getMyself_code);
		mController.execute(mUIAsnTask);
	}

	private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if(buttonView == switch_01){
				
			}
			
		}
	};
}
