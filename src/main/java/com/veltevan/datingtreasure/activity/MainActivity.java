package com.veltevan.datingtreasure.activity;

import android.app.Activity;
import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;
import android.widget.TextView;

import com.veltevan.datingtreasure.DateContext;
import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.app.DatingApp;
import com.veltevan.datingtreasure.app.db.FriendDBManager;
import com.veltevan.datingtreasure.app.db.UserDBManager;
import com.veltevan.datingtreasure.app.db.model.BaseModel;
import com.veltevan.datingtreasure.app.db.model.CheckAppVersionModel;
import com.veltevan.datingtreasure.app.db.model.GetCoinModel;
import com.veltevan.datingtreasure.app.db.model.GetContactListModel;
import com.veltevan.datingtreasure.app.db.model.GetMyselfModel;
import com.veltevan.datingtreasure.app.db.model.detail.UserInfoModel;
import com.veltevan.datingtreasure.helper.ConfigUtil;
import com.veltevan.datingtreasure.helper.DatabaseHelper;
import com.veltevan.datingtreasure.helper.MD5;
import com.veltevan.datingtreasure.helper.SharedPreferencesUtil;
import com.veltevan.datingtreasure.helper.intf.ClickAnimation;
import com.veltevan.datingtreasure.http.BaseHandlerUI;
import com.veltevan.datingtreasure.http.Controller;
import com.veltevan.datingtreasure.http.UIAsnTask;
import com.veltevan.datingtreasure.http.UpdateManager;
import com.veltevan.datingtreasure.widget.dlg.CustomeDlg;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import io.rong.imkit.RongIM;
import io.rong.imkit.RongIM.ConversationBehaviorListener;
import io.rong.imkit.RongIM.LocationProvider;
import io.rong.imkit.RongIM.LocationProvider.LocationCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConnectCallback;
import io.rong.imlib.RongIMClient.ConnectCallback.ErrorCode;
import io.rong.imlib.RongIMClient.ConversationType;
import io.rong.imlib.RongIMClient.UserInfo;
import io.rong.message.LocationMessage;
import io.rong.message.RichContentMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 首页
 */
public class MainActivity extends TabActivity implements OnClickListener {
	private TabHost m_tabHost;
	// 约会
	private RelativeLayout tab01;
	// 附近
	private RelativeLayout tab02;
	// 消息
	private RelativeLayout tab03;
	// 我的
	private RelativeLayout tab04;
	// 占位
	private RelativeLayout tab_center;

	private TabWidget mTabs;

	private DatingApp mDatingApp;

	private ImageView center_img, mind_img;

	/**
	 * 当前所选选项卡
	 */
	private int curr_tab_index;
	/**
	 * tab0
	 */
	public static final int DATING = 0;
	/**
	 * tab1
	 */
	public static final int NEARBY = 1;
	/**
	 * tab2
	 */
	public static final int MESSAGE = 2;
	/**
	 * tab3
	 */
	public static final int MINE = 3;
	/**
	 * tab4
	 */
	public static final int CENTER = 4;

	/**
	 * 跳转哪个页面,默认-1表示不跳转
	 */
	private int skip = -1;

	/**
	 * 消息标记布局
	 */
	private View warn_view;
	/**
	 * 未读消息数量
	 */
	public TextView warn_num_txt;

	private int warn_num;
	private MessageReceiver mMessageReceiver;
	public static final String KEY_MESSAGE = "message";
	public static final String KEY_EXTRAS = "extras";
	public static final String KEY_TITLE = "title";
	public static boolean is_back = true;
	private Activity context;
	PushAgent mPushAgent;

	CustomeDlg option_dlg, dlg, bind_mobile_dlg;

	private View remind_publish_view;
	private int coin;
	protected UserInfoModel user;
	protected UserDBManager mgr_user;
	protected UserInfoModel friend;
	protected FriendDBManager mgr_friend;
	long start;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// 推送
		mPushAgent = PushAgent.getInstance(context);
		mPushAgent.onAppStart();
		mPushAgent.enable();

		mgr_user = new UserDBManager(context);
		user = mgr_user.getUser();
		mgr_friend = new FriendDBManager(context);
		friend = mgr_friend.getUser();

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			skip = bundle.getInt("skip");
			coin = bundle.getInt("coin");
			if (coin > 0) {
				dlg = new CustomeDlg(context, R.style.MyNoAnimDialog,
						CustomeDlg.DLG_GET_COIN, dlg_click);
				dlg.getcoin_type = CustomeDlg.type_regist;
				dlg.content_str = "+" + coin + "魅力";
				dlg.show();
			}
		}

		setContentView(R.layout.activity_main);

		mDatingApp = DatingApp.getInstance();
		mDatingApp.addActivity(context);
		m_tabHost = getTabHost();
		mTabs = (TabWidget) findViewById(android.R.id.tabs);
		mTabs.setDividerDrawable(null);
		m_tabHost.setup();

		tab01 = (RelativeLayout) LayoutInflater.from(this).inflate(
				R.layout.item_tab_view, null);
		ImageView img01 = (ImageView) tab01.findViewById(R.id.img);
		img01.setImageResource(R.drawable.tab_01_drawable);

		tab02 = (RelativeLayout) LayoutInflater.from(this).inflate(
				R.layout.item_tab_view, null);
		ImageView img02 = (ImageView) tab02.findViewById(R.id.img);
		img02.setImageResource(R.drawable.tab_02_drawable);

		tab03 = (RelativeLayout) LayoutInflater.from(this).inflate(
				R.layout.item_tab_view, null);
		ImageView img03 = (ImageView) tab03.findViewById(R.id.img);
		warn_view = tab03.findViewById(R.id.warn_view);
		warn_num_txt = (TextView) tab03.findViewById(R.id.warn_num_txt);
		img03.setImageResource(R.drawable.tab_03_drawable);

		tab04 = (RelativeLayout) LayoutInflater.from(this).inflate(
				R.layout.item_tab_view, null);
		ImageView img04 = (ImageView) tab04.findViewById(R.id.img);
		img04.setImageResource(R.drawable.tab_04_drawable);

		tab_center = (RelativeLayout) LayoutInflater.from(this).inflate(
				R.layout.item_tab_view, null);
		center_img = (ImageView) findViewById(R.id.center_img);
		center_img.setOnClickListener(click);

		addDatingTab();
		addNearbyTab();
		addCenterTab();
		addMessageTab();
		addMineTab();
		m_tabHost.setOnTabChangedListener(mOnTabChangeListener);
		// 注册消息接收广播
		registerMessageReceiver();

		mind_img = (ImageView) findViewById(R.id.mind_img);
		if (!SharedPreferencesUtil.getUseGuideShown(context)) {
			SharedPreferencesUtil.saveUseGuideShown(context, true);
			mind_img.setOnTouchListener(mOnTouchListener);
			mind_img.setVisibility(View.VISIBLE);
		} else {
			mind_img.setVisibility(View.GONE);
		}
		if (skip == -1) {
			checkAppVersion(ConfigUtil.getVersionName(context), "1");
		} else {
			goToWhere();
		}

		initRongyunData(SharedPreferencesUtil.getRYToken(context));
		DateContext.getInstance().receiveMessage();
		ConfigUtil.isEmpty(mgr_friend.query());

		remind_publish_view = findViewById(R.id.remind_publish_view);
		remind_publish_view.setOnClickListener(view_click);
		if (!SharedPreferencesUtil.getPublishReminderShown(context)) {
			remind_publish_view.setVisibility(View.VISIBLE);
		} else {
			remind_publish_view.setVisibility(View.GONE);
		}
	}

	private void initRongyunData(String token) {
		// 初始化融云
		RongIM.init(this, "YOUR_RONGCLOUD_APP_KEY", R.drawable.ic_launcher);

		try {
			RongIM.connect(token, new ConnectCallback() {

				@Override
				public void onSuccess(String userId) {

				}

				@Override
				public void onError(ErrorCode errorCode) {

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		RongIM.setConversationBehaviorListener(new ConversationBehaviorListener() {
			@Override
			public boolean onClickUserPortrait(Context context,
					ConversationType conversationType, UserInfo user) {
				Bundle mBundle = new Bundle();
				mBundle.putBoolean("myself", false);
				mBundle.putInt("fuin", Integer.valueOf(user.getUserId()));
				Intent intent = new Intent(context, MyActivity.class);
				intent.putExtras(mBundle);
				context.startActivity(intent);
				return false;
			}

			@Override
			public boolean onClickMessage(Context context, RongIMClient.Message message) {
				if (message.getContent() instanceof LocationMessage) {
					Intent intent = new Intent(context, LocationActivity.class);
					intent.putExtra("location", message.getContent());
					context.startActivity(intent);
				} else if (message.getContent() instanceof RichContentMessage) {
					// 跳转约会详情
					RichContentMessage mRichContentMessage = (RichContentMessage) message
							.getContent();
					String extra = mRichContentMessage.getExtra();
					int d_id = 0, uin = 0;
					try {
						JSONObject json = new JSONObject(extra);
						d_id = json.getInt("id");
						uin = json.getInt("uin");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					Bundle mBundle = new Bundle();
					mBundle.putInt("d_id", d_id);
					if (uin == user.uin) {
						mBundle.putInt("type", 1);
					}
					Intent intent = new Intent(context,
							DatingDetailActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					if (mBundle != null) {
						intent.putExtras(mBundle);
					}
					context.startActivity(intent);
				}
				return false;
			}
		});
		// 设置地理位置提供者
		RongIM.setLocationProvider(new LocationProvider() {
			@Override
			public void onStartLocation(Context context,
					LocationCallback locationCallback) {
				DateContext.getInstance()
						.setLastLocationCallback(locationCallback);
				context.startActivity(new Intent(context, LocationActivity.class));
			}
		});

		/**
		 * 设置用户信息的提供者，供RongIM调用获取用户名称和头像
		 */
		RongIM.setGetUserInfoProvider(new RongIM.GetUserInfoProvider() {

			@Override
			public UserInfo getUserInfo(String _userId) {
				UserInfo info = null;
				UserInfoModel user = mgr_friend
						.queryUserByUin(Integer.valueOf(_userId));
				if (user != null) {
					info = new UserInfo(_userId, user.nick_name,
							user.s_logo_url);
				} else {
					// 判断自己
					UserInfoModel my_user = mgr_user.queryUserByUin(Integer
							.valueOf(_userId));
					if (my_user != null) {
						info = new UserInfo(_userId, my_user.nick_name,
								my_user.s_logo_url);
					}
				}
				return info;
			}

		}, true);

		RongIM.setGetFriendsProvider(new RongIM.GetFriendsProvider() {

			@Override
			public List<UserInfo> getFriends() {
				List<UserInfo> list = new ArrayList<UserInfo>();
				List<UserInfoModel> friends = mgr_friend.query();
				for (UserInfoModel userInfoModel : friends) {
					UserInfo friend = new UserInfo(userInfoModel.uin + "",
							userInfoModel.nick_name, userInfoModel.s_logo_url);
					list.add(friend);
				}
				// 自己
				UserInfo friend = new UserInfo(user.uin + "", user.nick_name,
						user.s_logo_url);
				list.add(friend);
				return list;
			}
		});

	}

	private void animateClickView(final View v, final ClickAnimation callback) {
		float factor = 2.5f;
		ViewPropertyAnimator.animate(v).scaleX(factor).scaleY(factor)
				.alpha(0.0f)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						ViewHelper.setScaleX(v, 1);
						ViewHelper.setScaleY(v, 1);
						ViewHelper.setAlpha(v, 1);
						if (callback != null) {
							callback.onClick(v);
						}
						super.onAnimationEnd(animation);
					}
				});
	}

	/**
	 * 清除未读消息标记
	 */
	private void clearDateWarn() {
		if (warn_view != null) {
			warn_num = 0;
			warn_view.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置未读消息总数
	 * 
	 * @param num
	 */
	public void setWarnNum(int num) {
		if (warn_num_txt != null) {
			if (num <= 0) {
				warn_num_txt.setText("0");
				warn_view.setVisibility(View.GONE);
			} else {
				warn_num_txt.setText(num + "");
				warn_view.setVisibility(View.VISIBLE);
			}
		}
	}

	public void addDatingTab() {
		Intent intent = new Intent();
		intent.setClass(this, DatingActivity.class);
		TabSpec tab01 = m_tabHost.newTabSpec("0");
		tab01.setIndicator(this.tab01);
		tab01.setContent(intent);
		m_tabHost.addTab(tab01);
	}

	public void addNearbyTab() {
		Intent intent = new Intent();
		intent.setClass(this, NearByActivity.class);
		TabSpec tab02 = m_tabHost.newTabSpec("1");
		tab02.setIndicator(this.tab02);
		tab02.setContent(intent);
		m_tabHost.addTab(tab02);
	}

	public void addMessageTab() {
		Intent intent = new Intent();
		intent.setClass(this, MessageActivity.class);
		TabSpec tab03 = m_tabHost.newTabSpec("2");
		tab03.setIndicator(this.tab03);
		tab03.setContent(intent);
		m_tabHost.addTab(tab03);
	}

	public void addMineTab() {
		Intent intent = new Intent();
		intent.setClass(this, MyActivity.class);
		TabSpec tab04 = m_tabHost.newTabSpec("3");
		tab04.setIndicator(this.tab04);
		tab04.setContent(intent);
		m_tabHost.addTab(tab04);
	}

	public void addCenterTab() {
		TabSpec tabCenter = m_tabHost.newTabSpec("4");
		tabCenter.setIndicator(this.tab_center);
		tabCenter.setContent(new Intent());
		m_tabHost.addTab(tabCenter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mMessageReceiver);
		if (mgr_user != null)
			mgr_user.closeDB();
		if (mgr_friend != null)
			mgr_friend.closeDB();
		RongIM.getInstance().disconnect(false);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean is_return = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			is_back = true;
			moveTaskToBack(true);
			return is_return;
		} else {
			is_return = super.onKeyDown(keyCode, event);
		}
		return is_return;
	}

	/**
	 * 关闭发布提示，不再显示
	 */
	OnClickListener view_click = new OnClickListener() {

		@Override
		public void onClick(View v) {
			remind_publish_view.setVisibility(View.GONE);
			SharedPreferencesUtil.savePublishReminderShown(context, true);
		}
	};

	/**
	 * 点击事件
	 */
	OnClickListener click = new OnClickListener() {

		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			// 中间
			case R.id.center_img:
				center_img.setVisibility(View.INVISIBLE);
				option_dlg = new CustomeDlg(context, R.style.OptionAnimDialog,
						CustomeDlg.DLG_SHOW_OPTION, click, MainActivity.this);
				option_dlg.show();
				option_dlg.setOnDismissListener(new OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						// 显示centerImg
						center_img.setVisibility(View.VISIBLE);
					}
				});
				break;

			case R.id.option_close:
				Animation anim = AnimationUtils.loadAnimation(context,
						R.anim.center_menu_show_down);
				option_dlg.option_parent.startAnimation(anim);

				Animation anim_rotate = AnimationUtils.loadAnimation(context,
						R.anim.center_menu_btn_hide);
				option_dlg.option_close.startAnimation(anim_rotate);

				anim.setAnimationListener(new AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {
						option_dlg.dismiss();
					}
				});
				break;
			}
		}
	};

	/**
	 * 触摸事件
	 */
	OnTouchListener mOnTouchListener = new OnTouchListener() {
		// 点击界面的任意地方消失
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// 点击去之后，设置为不可见
			mind_img.setVisibility(View.GONE);
			return false;
		}
	};

	TabHost.OnTabChangeListener mOnTabChangeListener = new TabHost.OnTabChangeListener() {

		@Override
		public void onTabChanged(String tabId) {
			curr_tab_index = Integer.parseInt(tabId);
			switch (Integer.parseInt(tabId)) {
			case MESSAGE:
				clearDateWarn();
				break;
			}
		}
	};

	public void goToHome() {
		m_tabHost.setCurrentTab(DATING);
	}

	public void goToWhere() {
		m_tabHost.setCurrentTab(skip);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// 拿魅力值
		if (SharedPreferencesUtil.getLastGetCoinLoginTime(context) == 0) {
			// 没登录过
			coin();
		} else {
			long last_time = SharedPreferencesUtil.getLastGetCoinLoginTime(context);
			String old_date = ConfigUtil.getDate(last_time);
			String new_date = ConfigUtil.getNowDate();
			if (!old_date.equals(new_date)) {
				coin();
			}
		}
		if (mgr_user.getUser().is_attache == 0) {
			Bundle bundle = new Bundle();
			bundle.putBoolean("from_main", true);
			ConfigUtil.goActivtiy(context, BindMobileActivity.class, bundle);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	// =====================================================================
	// =============接口 ===================
	// =====================================================================

	protected void initBaseParams(List<NameValuePair> params) {
		params.add(new BasicNameValuePair("token", SharedPreferencesUtil
				.getToken(context)));
		params.add(new BasicNameValuePair("v", "1"));
		params.add(new BasicNameValuePair("device_type", "1"));
		params.add(new BasicNameValuePair("device_id", ConfigUtil
				.getImei(context)));
		params.add(new BasicNameValuePair("app_version", ConfigUtil
				.getVersionName(context)));
	}

	// =====================================================================
	// 检测版本
	// =====================================================================

	private void checkAppVersion(String app_version, String device_type) {
		Map map = new HashMap();
		map.put("app_version", app_version);
		map.put("device_type", device_type);

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));
		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";

		String sign = md5.getMD5ofStr(prestr);
		params.add(new BasicNameValuePair("api",
				"api.SystemMsgService.checkAppVersion"));
		params.add(new BasicNameValuePair("sign", sign));
		UIAsnTask mUIAsnTask = new UIAsnTask(checkAppVersion_handler, params,
				BaseHandlerUI.SystemMsgService_checkAppVersion_code);
		Controller.getInstance().execute(mUIAsnTask);
	}

	private Handler checkAppVersion_handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 1:
				if (msg.obj != null)
					try {
						CheckAppVersionModel entity = (CheckAppVersionModel) msg.obj;

						if (entity.retcode == 0) {
							if (!entity.newest) {
								upVersion(entity.is_update, entity.downurl);
							}
						} else {
							int retcode = entity.retcode;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				break;
			}
		}

	};

	private void upVersion(int flag, String downurl) {
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("name", getString(R.string.app_name));
		hashMap.put("url", downurl);
		UpdateManager manager = new UpdateManager(this, hashMap);
		manager.checkUpdate(flag);
	}

	/**
	 * 注册消息接收广播
	 */
	public void registerMessageReceiver() {
		mMessageReceiver = new MessageReceiver();
		IntentFilter filter = new IntentFilter();
		filter.setPriority(1000);
		filter.addAction("com.veltevan.datingtreasure.datemsg");
		registerReceiver(mMessageReceiver, filter, DateContext.PERMISSION_DATE_MSG, null);
	}

	/**
	 * 发布约会选项点击
	 */
	@Override
	public void onClick(View v) {
		animateClickView(v, new ClickAnimation() {
			@Override
			public void onClick(View v) {
				Bundle mBundle = new Bundle();
				switch (v.getId()) {
				case R.id.option_01:
					mBundle.putInt("date_type", 3);
					break;
				case R.id.option_02:
					mBundle.putInt("date_type", 2);
					break;
				case R.id.option_03:
					mBundle.putInt("date_type", 4);
					break;
				case R.id.option_04:
					mBundle.putInt("date_type", 5);
					break;
				case R.id.option_05:
					mBundle.putInt("date_type", 6);
					break;
				case R.id.option_06:
					mBundle.putInt("date_type", 7);
					break;
				case R.id.option_07:
					mBundle.putInt("date_type", 1);
					break;
				}
				ConfigUtil.goActivtiy(context, PublicDatingActivity.class,
						mBundle);
				option_dlg.dismiss();
			}
		});
	}

	/**
	 * 收到未读消息
	 * 
	 */
	public class MessageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if ("com.veltevan.datingtreasure.datemsg".equals(intent.getAction())) {
				Bundle b = intent.getExtras();
				warn_num = b.getInt("unread_num");
				int uin = b.getInt("uin");
				UserInfoModel sender = mgr_friend.queryUserByUin(uin);
				if (sender == null) {
					// 查询这个人的信息
					getUserSimpleInfo(uin);
					// 调用添加到通讯录的接口
					addAddress(uin);
				}

				if (curr_tab_index != MESSAGE) {
					// 不在消息列表下，显示未读标记
					setWarnNum(warn_num);
				}
			}
		}
	}

	private void getUserSimpleInfo(final int fuin) {
		Map map = new HashMap();
		map.put("fuin", fuin);

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));
		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";

		String sign = md5.getMD5ofStr(prestr);
		params.add(new BasicNameValuePair("api",
				"api.UserInfoService.getUserSimpleInfo"));
		params.add(new BasicNameValuePair("sign", sign));
		UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {

			@Override
			public void handleMessage(Message msg) {

				switch (msg.what) {
				case 1:
					if (msg.obj != null)
						try {
							GetMyselfModel entity = (GetMyselfModel) msg.obj;
							if (entity.retcode == 0) {
								UserInfoModel user = new UserInfoModel(fuin,
										entity.mUserInfoModel.logo_url,
										entity.mUserInfoModel.s_logo_url,
										entity.mUserInfoModel.nick_name,
										entity.mUserInfoModel.genter);
								DatabaseHelper.setFriends(context, fuin,
										mgr_friend, user);
							} else {
								if (9999 == entity.retcode) {
									// Token失效
									ConfigUtil.showToastCenter(context,
											getString(R.string.dlg_re_login));
									ConfigUtil
											.goActivtiyForResult(context,
													LoginActivity.class, null);
								} else if (entity.msg != null) {
									ConfigUtil.showToastCenter(context,
											entity.msg);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					break;
				}
			}

		}, params, BaseHandlerUI.UserInfoService_getUserSimpleInfo_code);
		Controller.getInstance().execute(mUIAsnTask);
	}

	/**
	 * 搜索通讯录
	 * 
	 * @param nick_name
	 */
	private void search(String nick_name) {
		Map map = new HashMap();
		map.put("start", start);
		map.put("offset", 10);

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));
		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";

		String sign = md5.getMD5ofStr(prestr);
		params.add(new BasicNameValuePair("api",
				"api.UserAddressbookService.search"));
		params.add(new BasicNameValuePair("sign", sign));
		UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {

			@Override
			public void handleMessage(Message msg) {

				switch (msg.what) {
				case 1:
					if (msg.obj != null)
						try {
							GetContactListModel entity = (GetContactListModel) msg.obj;
							if (entity.retcode == 0) {
								if (entity.have_next)
									start = entity.next_start;
							} else {
								if (9999 == entity.retcode) {
									// Token失效
									ConfigUtil.goActivtiyForResult(context,
											LoginActivity.class, null);
								} else if (entity.msg != null) {
									ConfigUtil.showToastCenter(context,
											entity.msg);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					break;
				}
			}

		}, params, 20037);
		Controller.getInstance().execute(mUIAsnTask);
	}

	/**
	 * 添加到通讯录
	 * 
	 * @param fuin
	 */
	private void addAddress(int fuin) {
		Map map = new HashMap();
		map.put("fuin", fuin);

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));
		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";

		String sign = md5.getMD5ofStr(prestr);
		params.add(new BasicNameValuePair("api",
				"api.UserAddressbookService.addAddress"));
		params.add(new BasicNameValuePair("sign", sign));
		UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {

			@Override
			public void handleMessage(Message msg) {

				switch (msg.what) {
				case 1:
					if (msg.obj != null)
						try {
							BaseModel entity = (BaseModel) msg.obj;
							if (entity.retcode == 0) {
							} else {
								if (9999 == entity.retcode) {
									// Token失效
									ConfigUtil.goActivtiyForResult(context,
											LoginActivity.class, null);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					break;
				}
			}

		}, params, BaseHandlerUI.base_request_code);
		Controller.getInstance().execute(mUIAsnTask);
	}

	/**
	 * 拿魅力值
	 */
	protected void coin() {
		MD5 md5 = new MD5();
		Map map = new HashMap();
		map.put("type", 3);

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		initBaseParams(params);
		params.add(new BasicNameValuePair("data", ConfigUtil.getJsonStr(map)));

		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";

		String sign = md5.getMD5ofStr(prestr);
		params.add(new BasicNameValuePair("api", "api.GetCoinService.coin"));
		params.add(new BasicNameValuePair("sign", sign));
		UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {

			@Override
			public void handleMessage(Message msg) {

				switch (msg.what) {
				case 1:
					if (msg.obj != null)
						try {
							GetCoinModel entity = (GetCoinModel) msg.obj;

							if (entity.retcode == 0) {
								if (entity.coin > 0) {
									// 显示
									// 拿成功
									dlg = new CustomeDlg(context,
											R.style.MyNoAnimDialog,
											CustomeDlg.DLG_GET_COIN,
											dlg_click);
									if (entity.login_num >= 10) {
										// 登陆10天及以上
										dlg.login_days = entity.login_num;
										dlg.getcoin_type = CustomeDlg.type_10days_login;
									} else {
										// 每日登陆成功
										dlg.login_days = entity.login_num;
										dlg.getcoin_type = CustomeDlg.type_login;
									}
									dlg.content_str = "+" + entity.coin + "魅力";
									dlg.show();
								}
								SharedPreferencesUtil.saveLastGetCoinLoginTime(
										context, System.currentTimeMillis());
							} else if (9999 == entity.retcode) {
								// Token失效
								ConfigUtil.goActivtiy(context,
										LoginActivity.class, null);

							} else if (entity.msg != null) {
								ConfigUtil.showToastCenter(context, entity.msg);

							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					break;
				}
			}

		}, params, BaseHandlerUI.GetCoinService_coin_code);
		Controller.getInstance().execute(mUIAsnTask);
	}

	OnClickListener dlg_click = new OnClickListener() {

		@Override
		public void onClick(View v) {
			dlg.dismiss();

			if (v.getId() == R.id.left_btn) {
				ConfigUtil.goActivtiy(context, AboutGetcoinActivity.class,
						null);
			} else if (v.getId() == R.id.right_btn) {
				dlg.dismiss();
			}
		}
	};

	OnClickListener bind_mobile_click = new OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// 确定
			case R.id.sure_btn:
				bind_mobile_dlg.dismiss();

				ConfigUtil.goActivtiy(context, BindMobileActivity.class, null);
				break;

			// 不再提醒
			case R.id.never_remind_btn:
				bind_mobile_dlg.dismiss();
				SharedPreferencesUtil.saveBindAlert(context, true);
				break;
			}
		}
	};

	/**
	 * 绑定手机
	 */
	private void showBindMobileDlg() {
		bind_mobile_dlg = new CustomeDlg(context, R.style.MyDialog,
				CustomeDlg.DLG_BIND, bind_mobile_click);
		bind_mobile_dlg.show();
	}
}
