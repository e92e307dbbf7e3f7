/*
 * Runs the sign-in screen. It offers account-and-password login plus QQ, WeChat and Weibo
 * third-party login, and a successful login call leads into the same chain of server calls. A
 * successful login stores the credentials and token, then requests a Rongyun token, then fetches
 * the user's own profile. It saves that profile to the user table, opens MainActivity and closes
 * this screen. Each request carries base parameters, a JSON "data" field, an API name and a sign,
 * and runs through mController as a UIAsnTask whose Handler gets the parsed model in msg.obj when
 * msg.what is 1. The static type field carries the chosen provider from the button click to the
 * callback that calls thirdpartyLogin.
 */
package com.veltevan.datingtreasure.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.veltevan.datingtreasure.AccessTokenKeeper;
import com.veltevan.datingtreasure.Config;
import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.app.db.UserDBManager;
import com.veltevan.datingtreasure.app.db.model.BaseModel;
import com.veltevan.datingtreasure.app.db.model.GetMyselfModel;
import com.veltevan.datingtreasure.app.db.model.detail.UserInfoModel;
import com.veltevan.datingtreasure.helper.ConfigUtil;
import com.veltevan.datingtreasure.helper.MD5;
import com.veltevan.datingtreasure.helper.SharedPreferencesUtil;
import com.veltevan.datingtreasure.http.BaseHandlerUI;
import com.veltevan.datingtreasure.http.UIAsnTask;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
	private EditText phone_edit, pwd_edit;
	private Button login_btn;
	private TextView forget_pwd_btn, email_btn, phone_btn;
	private String mobile, pwd;
	/**
	 * These provider codes go to the server as "type" in thirdpartyLogin and to
	 * CompleteInfoActivity as "third_type" when the account is not yet registered.
	 */
	final int qq_login_code = 101;
	final int wx_login_code = 102;
	final int sina_login_code = 103;
	/**
	 * Static, so every instance shares one value. onClick sets it before starting a provider flow,
	 * and the QQ and Weibo callbacks read it later when they call thirdpartyLogin.
	 */
	public static int type = 0;
	private ImageView qq_login_btn, wx_login_btn, sina_login_btn;
	String access_token;
	String openid;
	private IWXAPI api;
	/**
	 * A thirdpartyLogin response with this retcode means the third-party account has no user yet,
	 * so registration continues in CompleteInfoActivity.
	 */
	public final static int not_registered_code = 9996;
	/** 微博 Web 授权类，提供登陆等功能 */
	private WeiboAuth mWeiboAuth;
	/** 封装了 "access_token"，"expires_in"，"refresh_token"，并提供了他们的管理功能 */
	private Oauth2AccessToken mAccessToken;
	/** 注意：SsoHandler 仅当 SDK 支持 SSO 时有效 */
	private SsoHandler mSsoHandler;
	/**
	 * Closes this screen when it receives a broadcast with ACTION, so another screen can end the
	 * login flow.
	 */
	private FinishReceiver mFinishReceiver;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Opening the login screen drops the previous session and deletes every cached user row,
		// so no earlier account's profile survives into the new login.
		Config.logout(context);
		mgr_user.deleteAll();
		mFinishReceiver = new FinishReceiver();
		// Registered here and unregistered in onDestroy. The two calls must stay paired, because
		// Android throws when unregistering a receiver that was never registered.
		registerReceiver(mFinishReceiver, new IntentFilter(ACTION));
		initParams(R.layout.activity_login, R.string.title_login);
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		left_view.setVisibility(View.GONE);
		login_btn = (Button) findViewById(R.id.login_btn);
		forget_pwd_btn = (TextView) findViewById(R.id.forget_pwd_btn);
		phone_edit = (EditText) findViewById(R.id.phone_edit);
		pwd_edit = (EditText) findViewById(R.id.pwd_edit);
		login_btn.setOnClickListener(this);
		forget_pwd_btn.setOnClickListener(this);
		email_btn = (TextView) findViewById(R.id.email_btn);
		email_btn.setOnClickListener(this);
		phone_btn = (TextView) findViewById(R.id.phone_btn);
		phone_btn.setOnClickListener(this);
		qq_login_btn = (ImageView) findViewById(R.id.qq_login_btn);
		qq_login_btn.setOnClickListener(this);
		wx_login_btn = (ImageView) findViewById(R.id.wx_login_btn);
		wx_login_btn.setOnClickListener(this);
		sina_login_btn = (ImageView) findViewById(R.id.sina_login_btn);
		sina_login_btn.setOnClickListener(this);
	}

	@Override
	protected void initContent(int txt_id) {
		super.initContent(txt_id);
		// Prefills the account field with the last mobile saved by loginFinish, when one exists.
		if(null!=SharedPreferencesUtil.getLoginMobile(context))phone_edit.setText(SharedPreferencesUtil.getLoginMobile(context));
		// Kept in a field because the Sina button builds its SsoHandler from this object.
		mWeiboAuth = new WeiboAuth(this, "YOUR_WEIBO_APP_KEY", "http://www.redirect.example",
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
		
		// 通过WXAPIFactory工厂，获取IWXAPI的实例
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		// 将应用的appId注册到微信
		api.registerApp("YOUR_WECHAT_APP_ID");
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.login_btn:
			mobile = phone_edit.getText().toString().trim();
			pwd = pwd_edit.getText().toString().trim();
			// Blank input is ignored without any message. For example, an entry of "   " trims to
			// "" and the click does nothing.
			if (mobile.equals("") || pwd.equals(""))
				break;
			// The dialog stays up through the login, Rongyun-token and profile requests, and
			// closes only at the profile response or on a failure.
			showProgressDlg(true, getString(R.string.dlg_login_now));
			login(mobile, pwd);
			break;
		case R.id.forget_pwd_btn:
			ConfigUtil.goActivtiy(context, ForgetPwdStep01Activity.class, null);
			break;
		case R.id.qq_login_btn:
			type = qq_login_code;
			final Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
				// If the QQ session is already valid, no login starts and thirdpartyLogin is not
				// called from this click.
				if (!mTencent.isSessionValid()) {
					mTencent.login(this, "get_user_info", new IUiListener() {

						@Override
						public void onError(UiError error) {
							final String errorMessage = error.errorMessage;
						}

						@Override
						public void onCancel() {

						}

						@Override
						public void onComplete(Object response) {
							JSONObject json = (JSONObject) response;
							try {
								// Keys missing from the response leave openid or access_token at
								// their earlier values, which may still be null.
								if (json.has("openid")) {
									openid = json.getString("openid");
								}
								if (json.has("access_token")) {
									access_token = json.getString("access_token");
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
							showProgressDlg();
							// type is 101 here, set at the start of this case.
							thirdpartyLogin(openid, access_token, type);
						}

					});
				}
			break;
		case R.id.wx_login_btn:
			type = wx_login_code;
			final SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			req.state = "datiing_baby";
			// Hands the request to the WeChat app. No method in this class receives its response.
			api.sendReq(req);
			break;
		case R.id.sina_login_btn:
			type = sina_login_code;
			// SSO 授权, 仅客户端
			mSsoHandler = new SsoHandler(LoginActivity.this, mWeiboAuth);
			mSsoHandler.authorize(new AuthListener());
			break;
		case R.id.email_btn:
			Bundle mBundle = new Bundle();
			mBundle.putInt("regist_type", 2);
			ConfigUtil.goActivtiy(context, RegisterActivity.class, mBundle);
			break;
		case R.id.phone_btn:
			Bundle mBundle2 = new Bundle();
			mBundle2.putInt("regist_type", 1);
			ConfigUtil.goActivtiy(context, RegisterActivity.class, mBundle2);
			break;
		default:
			break;
		}
	}

	/***
	 * 登录
	 * 
	 * @param account
	 * @param pwd
	 */
	private void login(String account, String pwd) {
		// The server receives the MD5 of the password, never the plain text, and loginFinish
		// stores the same digest.
		MD5 md5 = new MD5();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("account", account);
		map.put("pwd", md5.getMD5ofStr(pwd));
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));
		// 生成签名：tokenvdevice_typedevice_idapp_versiondataapi
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		// MD5加密
		String sign = md5.getMD5ofStr(prestr);
		params.add(new BasicNameValuePair("api", "api.UserInfoService.login"));
		params.add(new BasicNameValuePair("sign", sign));
		UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Only msg.what 1 carries a result. A null msg.obj just closes the dialog.
				switch (msg.what) {
				case 1:
					if (msg.obj == null) {
						dismissProgressDlg();
						return;
					} else {
						try {
							BaseModel entity = (BaseModel) msg.obj;
							if (entity.retcode == 0) {
								// The plain password is passed on and loginFinish hashes it itself
								// before storing it.
								loginFinish(context, account, pwd, entity.token);
								getRongyunToken(entity.token);
							} else if (9999 == entity.retcode) {
								dismissProgressDlg();
								ConfigUtil.showToastCenter(context, getString(R.string.dlg_re_login));
								ConfigUtil.goActivtiyForResult(context, LoginActivity.class, null);
							} else {
								dismissProgressDlg();
								if (entity.msg != null)
									ConfigUtil.showToastCenter(context, entity.msg);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					break;
				default:
					break;
				}
			};
		}, params, BaseHandlerUI.UserInfoService_login_code);
		mController.execute(mUIAsnTask);
	}

	/***
	 * 第三方登录
	 * 
	 * @param openid
	 * @param access_token
	 * @param type
	 */
	private void thirdpartyLogin(String openid, String access_token, int type) {
		// Sends the provider's openid or uid, its access token and the provider code. The response
		// then either joins the normal chain through getRongyunToken or goes to registration.
		MD5 md5 = new MD5();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("openid", openid);
		map.put("access_token", access_token);
		map.put("type", type);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));
		// 生成签名：tokenvdevice_typedevice_idapp_versiondataapi
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		// MD5加密
		String sign = md5.getMD5ofStr(prestr);
		params.add(new BasicNameValuePair("api", "api.UserInfoService.thirdpartyLogin"));
		params.add(new BasicNameValuePair("sign", sign));
		UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// The dialog closes on every response before the retcode is checked, so the
				// Rongyun and profile requests that follow run without it.
				dismissProgressDlg();
				switch (msg.what) {
				case 1:
					if (msg.obj == null) {
						return;
					} else {
						try {
							BaseModel entity = (BaseModel) msg.obj;
							if (entity.retcode == 0) {
								// Empty account and password are stored, so ConfigUtil.isEmpty
								// lets loginFinish save the password as given, without hashing.
								loginFinish(context, "", "", entity.token);
								getRongyunToken(entity.token);
							} else if (not_registered_code == entity.retcode) {
								// openid, access_token and type are captured from this method's
								// parameters, so CompleteInfoActivity gets exactly what was sent
								// to the server.
								Bundle mBundle = new Bundle();
								mBundle.putString("openid", openid);
								mBundle.putString("access_token", access_token);
								mBundle.putInt("third_type", type);
								ConfigUtil.goActivtiy(context, CompleteInfoActivity.class, mBundle);
							} else {
								dismissProgressDlg();
								if (entity.msg != null)
									ConfigUtil.showToastCenter(context, entity.msg);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					break;
				default:
					break;
				}
			};
		}, params, BaseHandlerUI.UserInfoService_login_code);
		mController.execute(mUIAsnTask);
	}

	/**
	 * Exchanges the login token for a Rongyun token. Its result goes to getRongyunToken_handler,
	 * which continues with getMyself.
	 */
	private void getRongyunToken(String token) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("token", token);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));
		MD5 md5 = new MD5();
		// 生成签名：tokenvdevice_typedevice_idapp_versiondataapi
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		// MD5加密
		String sign = md5.getMD5ofStr(prestr);
		params.add(new BasicNameValuePair("api", "api.RongyunService.token"));
		params.add(new BasicNameValuePair("sign", sign));
		UIAsnTask mUIAsnTask = new UIAsnTask(getRongyunToken_handler, params, BaseHandlerUI.RongyunService_token_code);
		mController.execute(mUIAsnTask);
	}
	
	private Handler getRongyunToken_handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {

			case 1:
				if (msg.obj != null) {
					try {
						BaseModel entity = (BaseModel) msg.obj;
						if (entity.retcode == 0) {
							// The Rongyun token is saved before the profile request so it is
							// available once MainActivity opens.
							SharedPreferencesUtil.saveRYToken(context,entity.token);
							getMyself();
						} else {
							dismissProgressDlg();
							if (entity.msg != null)
								ConfigUtil.showToastCenter(context, entity.msg);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			default:
				break;
			}
		};
	};

	/***
	 * 登录 或者 注册 完成后续动作：获取自己的信息
	 */
	private void getMyself() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		// The profile request carries no payload fields of its own, only the base parameters.
		params.add(new BasicNameValuePair("data", ""));
		MD5 md5 = new MD5();
		// 生成签名：tokenvdevice_typedevice_idapp_versiondataapi
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		// MD5加密
		String sign = md5.getMD5ofStr(prestr);
		params.add(new BasicNameValuePair("api", "api.UserInfoService.getMyself"));
		params.add(new BasicNameValuePair("sign", sign));
		
		UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {
			public void handleMessage(android.os.Message msg) {
				switch (msg.what) {

				case 1:
					dismissProgressDlg();
					if (msg.obj != null) {
						try {
							GetMyselfModel entity = (GetMyselfModel) msg.obj;
							if (entity.retcode == 0) {
								// The profile is written to the local user table under its uin
								// before the main screen opens.
								saveMyself(context, entity.mUserInfoModel.uin, mgr_user,
										entity.mUserInfoModel);
								ConfigUtil.goActivtiy(context, MainActivity.class, null);
								// Finishing here keeps Back on MainActivity from returning to the
								// login screen.
								finish();
							} else if (9999 == entity.retcode) {
								ConfigUtil.showToastCenter(context, getString(R.string.dlg_re_login));
								ConfigUtil.goActivtiyForResult(context, LoginActivity.class, null);
							} else {
								if (entity.msg != null)
									ConfigUtil.showToastCenter(context, entity.msg);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					break;
				default:
					break;
				}
			};
		}, params, BaseHandlerUI.UserInfoService_getMyself_code);
		mController.execute(mUIAsnTask);
	}

	/***
	 * 登录完成后保存登录信息
	 * 
	 * @param context
	 * @param mobile
	 * @param pwd
	 * @param token
	 */
	public static void loginFinish(Activity context, String mobile, String pwd, String token) {
		// Stores the mobile, the password digest and the server token. Third-party logins pass ""
		// for both mobile and password.
		SharedPreferencesUtil.saveLoginMobile(context, mobile);
		// 自动登录只需发送密码的 MD5，不存明文
		SharedPreferencesUtil.saveLoginPwd(context, ConfigUtil.isEmpty(pwd) ? pwd : new MD5().getMD5ofStr(pwd));
		SharedPreferencesUtil.saveToken(context, token);
	}

	/***
	 * 登录 或者 注册 完成后续动作
	 * 
	 * @param context
	 * @param uin
	 * @param mgr_user
	 * @param user
	 */
	public static void saveMyself(Activity context, int uin, UserDBManager mgr_user, UserInfoModel user) {
		// 设置自己信息
		mgr_user.deleteAll();
		// After deleteAll the table holds only this user. An existing row with the same uin is
		// updated, otherwise the user is added.
		if (mgr_user.queryUserByUin(uin) == null) {
			mgr_user.add(user);
		} else {
			mgr_user.updateUser(uin, user);
		}
	}

	/**
	 * 微博认证授权回调类。 1. SSO 授权时，需要在 {@link #onActivityResult} 中调用
	 * {@link SsoHandler#authorizeCallBack} 后， 该回调才会被执行。 2. 非 SSO
	 * 授权时，当授权结束后，该回调就会被执行。 当授权成功后，请保存该 access_token、expires_in、uid 等信息到
	 * SharedPreferences 中。
	 */
	class AuthListener implements WeiboAuthListener {
		@Override
		public void onComplete(Bundle values) {
			// 从 Bundle 中解析 Token
			mAccessToken = Oauth2AccessToken.parseAccessToken(values);
			// A valid session saves the token through AccessTokenKeeper and logs in with the Weibo
			// uid used as the openid.
			if (mAccessToken.isSessionValid()) {
				// 拼出 Token 信息（并不显示）
				updateTokenView(false);
				// 保存 Token 到 SharedPreferences
				AccessTokenKeeper.writeAccessToken(LoginActivity.this, mAccessToken);
				showProgressDlg();
				thirdpartyLogin(mAccessToken.getUid(),mAccessToken.getToken(),type);
			} else {
				// 当您注册的应用程序签名不正确时，就会收到 Code，请确保签名正确
				String code = values.getString("code");
				String message = getString(R.string.weibosdk_demo_toast_auth_failed);
				if (!TextUtils.isEmpty(code)) {
					message = message + "\nObtained the code: " + code;
				}
				Toast.makeText(LoginActivity.this, message, Toast.LENGTH_LONG).show();
			}
		}

		@Override
		public void onCancel() {
			Toast.makeText(LoginActivity.this, R.string.weibosdk_demo_toast_auth_canceled, Toast.LENGTH_LONG).show();
		}

		@Override
		public void onWeiboException(WeiboException e) {
			Toast.makeText(LoginActivity.this, "Auth exception : " + e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 拼出当前 Token 信息，拼好的文字并不显示。
	 * 
	 * @param hasExisted
	 *            配置文件中是否已存在 token 信息并且合法
	 */
	private void updateTokenView(boolean hasExisted) {
		// Formats the token's expiry time in milliseconds as a local date such as 2020/01/31
		// 08:00:00, then fills both values into the format string.
		String date = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
				.format(new Date(mAccessToken.getExpiresTime()));
		String format = getString(R.string.weibosdk_demo_token_to_string_format_1);
		String message = String.format(format, mAccessToken.getToken(), date);
		if (hasExisted) {
			message = getString(R.string.weibosdk_demo_token_has_existed) + "\n" + message;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// SSO 授权回调
		// 重要：发起 SSO 登陆的 Activity 必须重写 onActivityResult
		if (mSsoHandler != null) {
			// Without this forwarding, AuthListener never receives the result of a Weibo SSO
			// login.
			mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	public final static String ACTION = "login_finish_action";
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mFinishReceiver);
	}

	public class FinishReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// Broadcasts with any other action are ignored.
			if (ACTION.equals(action)) {
				finish();
			}
		}
	}
}
