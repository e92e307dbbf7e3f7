/*
 * Shows a splash screen for one second, then routes the user. If the saved session token, chat
 * token or login password is empty, it opens the guide or the login screen; otherwise it logs in
 * again without asking. Auto-login is a chain of three async requests run through mController:
 * login saves a new token and calls getRongyunToken, whose handler saves the chat token and calls
 * getMyself, whose handler stores the profile and opens MainActivity. Each request starts only
 * after the previous reply has retcode 0; other codes lead to LoginActivity. splashHandler is
 * cleared in onDestroy so the delayed start cannot fire after the activity is gone.
 */
package com.veltevan.datingtreasure.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.app.DatingApp;
import com.veltevan.datingtreasure.app.db.model.BaseModel;
import com.veltevan.datingtreasure.app.db.model.GetMyselfModel;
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

public class WelcomeActivity extends BaseActivity {
	
	private ProgressBar loading;
	/**
	 * Delay in milliseconds before startIndex runs, so 1000 gives a one-second splash.
	 */
	private final int SPLASH_DISPLAY_LENGHT = 1000;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initParams(R.layout.activity_welcome,R.string.app_name);
	}
	
	@Override
	protected void initWidget() {
		super.initWidget();
		loading = (ProgressBar)findViewById(R.id.loading);
	}
	
	@Override
	public void onPause() {
	  super.onPause();
	  // Each time the activity pauses, the default display's width and height are copied into the
	  // static fields on DatingApp.
	  Display disp = getWindowManager().getDefaultDisplay();
	  Rect frame = new Rect();
	  Window window = getWindow();
	  window.getDecorView().getWindowVisibleDisplayFrame(frame);
	  int titleBarHeight = frame.top;
	  DatingApp.disPlayW = disp.getWidth();
	  DatingApp.disPlayH = disp.getHeight();
	}
	

	@Override
	protected void initContent(int txt_id) {
		super.initContent(txt_id);
		// begin schedules the routing step after the splash delay rather than routing at once.
		begin();
	}
	
	private void startIndex() {
		// Auto-login needs all three saved values; if any one is empty the user has to sign in by
		// hand.
		if (ConfigUtil.isEmpty(SharedPreferencesUtil.getToken(context)) ||
				ConfigUtil.isEmpty(SharedPreferencesUtil.getRYToken(context))
				|| ConfigUtil.isEmpty(SharedPreferencesUtil.getLoginPwd(context))
				) {
			// Until the guide-shown flag is set, the guide screen opens instead of the login
			// screen.
			if(!SharedPreferencesUtil.getUseGuideShown(context)){
				ConfigUtil.goActivtiy(context, NavigateActivity.class, null);
			}else{
				ConfigUtil.goActivtiy(context, LoginActivity.class, null);
			}
			// Finishing here keeps the splash out of the back stack.
			finish();
		} else {
			autoLogin();
		}
	}
	
	
	/**
	 * Builds the request from the common fields added by initBaseParams, the account and saved
	 * password as JSON in "data", the api name and a sign value.
	 */
	private void login(final String account, final String pwd) {
		MD5 md5 = new MD5();
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("account", account);
		data.put("pwd", pwd);// 保存的就是密码的 MD5
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(data)));
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		// The sign is the MD5 of a fixed string, and getRongyunToken and getMyself hash the same
		// string, so all three requests send the same sign.
		String sign = md5.getMD5ofStr(prestr);
		params.add(new BasicNameValuePair("api", "api.UserInfoService.login"));
		params.add(new BasicNameValuePair("sign", sign));
		
		// Created on the main thread, so replies are handled there; only what == 1 with a non-null
		// obj is acted on.
		Handler mHandler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
					case 1:
						if(msg.obj != null){
							try {
								BaseModel entity = (BaseModel) msg.obj;
								if (entity.retcode == 0) {
									// The new token is saved before the chat-token request starts.
									SharedPreferencesUtil.saveToken(context, entity.token);
									getRongyunToken();
								} else {
									// For retcode 9999 LoginActivity is opened for a result and
									// this activity is not finished; every other failure dismisses
									// the dialog, shows the server message if any, and finishes.
									if(9999 == entity.retcode ){
										ConfigUtil.showToastCenter(context, getString(R.string.dlg_re_login));
										ConfigUtil.goActivtiyForResult(context,LoginActivity.class, null);
									}else{
										dismissProgressDlg();
										if(entity.msg != null){
											ConfigUtil.showToastCenter(context, entity.msg);
										}
										ConfigUtil.goActivtiy(context, LoginActivity.class, null);
										finish();
									}
								}
							} catch (Exception e) {
								// A failed cast or missing field is only printed, so the user
								// stays on the splash screen.
								e.printStackTrace();
							}
						}
						break;
				}
				
			}
		};
		UIAsnTask mUIAsnTask = new UIAsnTask(mHandler,params, BaseHandlerUI.UserInfoService_login_code);
		mController.execute(mUIAsnTask);
	}
	
	/**
	 * Second step's reply handler, kept as a field rather than created per call as in login and
	 * getMyself.
	 */
	private Handler getRongyunToken_handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					if(msg.obj != null){
						try {
							BaseModel entity = (BaseModel) msg.obj;
							if (entity.retcode == 0) {
								SharedPreferencesUtil.saveRYToken(context, entity.token);
								getMyself();
							} else {
								dismissProgressDlg();
								if(entity.msg != null){
									ConfigUtil.showToastCenter(context, entity.msg);
								}
								ConfigUtil.goActivtiy(context, LoginActivity.class, null);
								finish();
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
	 * Requests the chat token with an empty "data" value; its reply goes to
	 * getRongyunToken_handler.
	 */
	private void getRongyunToken() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data", ""));
		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		String sign = md5.getMD5ofStr(prestr);
		params.add(new BasicNameValuePair("api", "api.RongyunService.token"));
		params.add(new BasicNameValuePair("sign", sign));
		
		UIAsnTask mUIAsnTask = new UIAsnTask(getRongyunToken_handler,params, BaseHandlerUI.RongyunService_token_code);
		mController.execute(mUIAsnTask);
	}
	
	/**
	 * Last step: fetches the user's own profile and, on success, moves to MainActivity.
	 */
	private void getMyself() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data", ""));
		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		String sign = md5.getMD5ofStr(prestr);
		params.add(new BasicNameValuePair("api", "api.UserInfoService.getMyself"));
		params.add(new BasicNameValuePair("sign", sign));
		
		UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
					case 1:
						// The progress dialog is dismissed on any what == 1 reply, before the
						// result is checked.
						dismissProgressDlg();
						if(msg.obj != null){
							try {
								GetMyselfModel entity = (GetMyselfModel) msg.obj;
								if (entity.retcode == 0) {
									// The profile is stored before MainActivity opens.
									LoginActivity.saveMyself(context,entity.mUserInfoModel.uin,mgr_user,entity.mUserInfoModel);
									ConfigUtil.goActivtiy(context, MainActivity.class, null);
									finish();
								} else {
									if(9999 == entity.retcode ){
										ConfigUtil.showToastCenter(context, getString(R.string.dlg_re_login));
										ConfigUtil.goActivtiyForResult(context,LoginActivity.class, null);
									}else{
										if(entity.msg != null){
											ConfigUtil.showToastCenter(context, entity.msg);
										}
										ConfigUtil.goActivtiy(context, LoginActivity.class, null);
										finish();
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						break;
				}
				
			}
		},params, BaseHandlerUI.UserInfoService_getMyself_code);
		mController.execute(mUIAsnTask);
	}
	
	/**
	 * Kept in a field so onDestroy can cancel the pending splash callback.
	 */
	private Handler splashHandler = new Handler();

	private void begin() {
		splashHandler.postDelayed(new Runnable() {
			public void run() {
				startIndex();
			}
		}, SPLASH_DISPLAY_LENGHT);
	}
	
	private void autoLogin() {
		// The spinner stays visible while the three-request chain runs.
		loading.setVisibility(View.VISIBLE);
		// The saved mobile number is sent as the account.
		login(SharedPreferencesUtil.getLoginMobile(context),SharedPreferencesUtil.getLoginPwd(context));
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Passing null removes every pending callback and message on this handler, so startIndex
		// cannot run after destruction.
		splashHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

}
