/*
 * Base page for the app's activities. onCreate prepares shared services, the current user, the
 * image options and a location request, and subclasses then call initParams, which sets the
 * layout, binds the title bar and sets the title in that order. Subclasses override initWidget,
 * initContent, onClick and the empty hooks (reLoadData, onRefresh, onLoadMore, locDo, locErrDo),
 * calling super to keep the title bar handling. List pages wrap their XListView in loading, empty
 * and error overlays through initLoadView and switch between them with setLoad.
 */
package com.veltevan.datingtreasure.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.veltevan.datingtreasure.Config;
import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.app.DatingApp;
import com.veltevan.datingtreasure.app.db.FriendDBManager;
import com.veltevan.datingtreasure.app.db.UserDBManager;
import com.veltevan.datingtreasure.app.db.model.detail.UserInfoModel;
import com.veltevan.datingtreasure.helper.ConfigUtil;
import com.veltevan.datingtreasure.helper.SharedPreferencesUtil;
import com.veltevan.datingtreasure.http.Controller;
import com.veltevan.datingtreasure.widget.XListView;
import com.veltevan.datingtreasure.widget.dlg.CustomeDlg;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 所有页面的基类：标题栏、数据库、图片加载、进度框、列表加载状态、定位、分享
 */
public class BaseActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener, View.OnLongClickListener,
		XListView.IXListViewListener, TencentLocationListener {

	/** 列表加载状态 */
	public enum LOAD_STATUS {
		/** 加载中 */
		loading,
		/** 加载完成 */
		load_finish,
		/** 没有数据 */
		load_no_data,
		/** 加载失败，点击重试 */
		load_data_err
	}

	/**
	 * Set to this activity at the start of onCreate; anonymous listeners and handlers use it
	 * wherever an Activity is needed.
	 */
	protected Activity context;
	// 标题栏
	protected TextView title_txt, left_txt, right_txt;
	protected View left_view, right_view;

	protected Controller mController;
	protected UserDBManager mgr_user;
	protected FriendDBManager mgr_friend;
	/** 当前登录的用户（未登录为null） */
	protected UserInfoModel user;

	protected ImageLoader mImageLoader;
	/** 头像 */
	protected DisplayImageOptions options;
	/** 大图（主题、约会图片） */
	protected DisplayImageOptions options_quadrate;
	/** 相册小图 */
	protected DisplayImageOptions options_album;

	protected CustomeDlg dlg;
	/** 进度框 */
	private CustomeDlg progress_dlg;

	protected XListView mXListView;
	// 列表的加载、无数据、失败视图
	private View load_view, no_data_view, load_err_view;

	// 定位
	protected String mCity = "";
	protected double mLatitude;
	protected double mLongitude;
	protected TencentLocationRequest request;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// 记录页面，退出登录时一起关闭
		DatingApp.getInstance().addActivity(this);
		mController = Controller.getInstance();
		mgr_user = new UserDBManager(context);
		// Read once when the page is created, so a login or logout while the page is open does not
		// change user until the page is recreated.
		user = mgr_user.getUser();
		mgr_friend = new FriendDBManager(context);

		mImageLoader = ImageLoader.getInstance();
		options = avatarOptions();
		options_quadrate = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.tran)
				.showImageForEmptyUri(R.drawable.tran)
				.showImageOnFail(R.drawable.tran)
				.cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		// Shares the same options object as options_quadrate, so album thumbnails get the
		// transparent placeholder and no rounded corners.
		options_album = options_quadrate;

		request = TencentLocationRequest.create();
		// Interval in milliseconds between fixes; REQUEST_LEVEL_NAME asks for results that include
		// place names such as the city read in onLocationChanged.
		request.setInterval(5000);
		request.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_NAME);
	}

	/** 头像的显示参数：默认头像，圆角（列表适配器也用） */
	public static DisplayImageOptions avatarOptions() {
		// Built fresh on each call; unlike the large-image options, it shows the default head
		// image while loading, for an empty URI and on failure, and rounds the corners by
		// Config.round pixels.
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_user_head)
				.showImageForEmptyUri(R.drawable.default_user_head)
				.showImageOnFail(R.drawable.default_user_head)
				.cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new RoundedBitmapDisplayer(Config.round))
				.build();
	}

	/**
	 * 设置布局，初始化控件和内容
	 */
	protected void initParams(int layout, int title) {
		// Order matters: the lookups in initWidget need the layout, and initContent uses the views
		// that initWidget found.
		setContentView(layout);
		initWidget();
		initContent(title);
	}

	/** 初始化标题栏 */
	protected void initWidget() {
		title_txt = (TextView) findViewById(R.id.title_txt);
		left_txt = (TextView) findViewById(R.id.left_txt);
		right_txt = (TextView) findViewById(R.id.right_txt);
		left_view = findViewById(R.id.left_view);
		right_view = findViewById(R.id.right_view);
		// Each title bar view is optional; when a layout lacks one, findViewById returns null and
		// no listener is set.
		if (left_txt != null)
			left_txt.setOnClickListener(this);
		if (right_txt != null)
			right_txt.setOnClickListener(this);
		if (left_view != null)
			left_view.setOnClickListener(this);
		if (right_view != null)
			right_view.setOnClickListener(this);
	}

	/** 设置标题 */
	protected void initContent(int title) {
		// A title id of 0 leaves the layout's own title text in place.
		if (title_txt != null && title != 0)
			title_txt.setText(title);
	}

	/** 接口公共参数 */
	protected void initBaseParams(List<NameValuePair> params) {
		// Adds five pairs in a fixed order: token, v, device_type, device_id and app_version;
		// ChooseRechargeActivity appends data, api and sign after these.
		params.add(new BasicNameValuePair("token", SharedPreferencesUtil
				.getToken(context)));
		params.add(new BasicNameValuePair("v", "1"));
		params.add(new BasicNameValuePair("device_type", "1"));
		params.add(new BasicNameValuePair("device_id", ConfigUtil
				.getImei(context)));
		params.add(new BasicNameValuePair("app_version", ConfigUtil
				.getVersionName(context)));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the left view finishes the page; left_txt, right_txt and right_view also get this
		// listener but do nothing here unless a subclass handles their ids.
		case R.id.left_view:// 返回
			finish();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	@Override
	public boolean onLongClick(View v) {
		return false;
	}

	// =============================进度框

	protected void showProgressDlg() {
		showProgressDlg(true, null);
	}

	/**
	 * @param cancelable 返回键可否关闭
	 * @param content 提示文字，null为不显示
	 */
	protected void showProgressDlg(boolean cancelable, String content) {
		// Skips showing a dialog on a finishing activity, whose window may already be gone.
		if (isFinishing())
			return;
		// Closes any earlier dialog first, so each page has at most one progress dialog.
		dismissProgressDlg();
		progress_dlg = new CustomeDlg(context, R.style.MyNoAnimDialog,
				CustomeDlg.DLG_PROGRESS);
		progress_dlg.content_str = content;
		progress_dlg.setCancelable(cancelable);
		progress_dlg.setCanceledOnTouchOutside(false);
		progress_dlg.show();
	}

	protected void dismissProgressDlg() {
		if (progress_dlg != null && progress_dlg.isShowing())
			progress_dlg.dismiss();
		// Cleared even when the dialog was not showing, so the next show always builds a new one.
		progress_dlg = null;
	}

	// =============================列表加载状态

	/**
	 * 在mXListView所在位置放一层，叠放加载中、无数据、加载失败视图；须先找到mXListView
	 */
	protected void initLoadView() {
		// Needs mXListView already found and attached to a parent; otherwise getParent returns
		// null and this line throws.
		ViewGroup parent = (ViewGroup) mXListView.getParent();
		int index = parent.indexOfChild(mXListView);
		ViewGroup.LayoutParams lp = mXListView.getLayoutParams();
		// The list is removed and re-added inside a FrameLayout placed at the same index with the
		// same layout params, so the surrounding layout is unchanged; the overlays are added after
		// the list and so draw on top of it.
		parent.removeViewAt(index);
		FrameLayout frame = new FrameLayout(context);
		frame.addView(mXListView, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		LayoutInflater inflater = LayoutInflater.from(context);
		load_view = inflater.inflate(R.layout.item_load_view, frame, false);
		no_data_view = inflater.inflate(R.layout.item_no_data, frame, false);
		load_err_view = inflater.inflate(R.layout.item_load_data_err, frame,
				false);
		frame.addView(load_view);
		frame.addView(no_data_view);
		frame.addView(load_err_view);
		parent.addView(frame, index, lp);
		load_err_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				reLoadData();
			}
		});
		setLoad(LOAD_STATUS.load_finish);
	}

	/** 切换加载状态 */
	protected void setLoad(LOAD_STATUS status) {
		// Does nothing until initLoadView has run, so pages without overlays can call it freely.
		if (load_view == null)
			return;
		// Exactly one overlay is visible for loading, load_no_data or load_data_err; load_finish
		// hides all three so the list shows, which is also the starting state initLoadView sets.
		load_view.setVisibility(status == LOAD_STATUS.loading ? View.VISIBLE
				: View.GONE);
		no_data_view
				.setVisibility(status == LOAD_STATUS.load_no_data ? View.VISIBLE
						: View.GONE);
		load_err_view
				.setVisibility(status == LOAD_STATUS.load_data_err ? View.VISIBLE
						: View.GONE);
	}

	/** 加载失败后点击重试 */
	protected void reLoadData() {
	}

	/** 结束刷新和加载更多 */
	protected void onLoad() {
		if (mXListView != null) {
			mXListView.stopRefresh();
			mXListView.stopLoadMore();
			mXListView.setRefreshTime(new SimpleDateFormat("MM-dd HH:mm",
					Locale.CHINA).format(new Date()));
		}
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
	}

	// =============================定位

	@Override
	public void onLocationChanged(TencentLocation location, int error,
			String reason) {
		// Updates are removed before the result is handled, so each request produces a single
		// callback despite the 5000 ms interval.
		TencentLocationManager.getInstance(context).removeUpdates(this);
		if (error == TencentLocation.ERROR_OK) {
			// A null city becomes an empty string, so subclasses can use mCity without a null
			// check.
			mCity = location.getCity() == null ? "" : location.getCity();
			mLatitude = location.getLatitude();
			mLongitude = location.getLongitude();
			locDo();
		} else {
			locErrDo();
		}
	}

	@Override
	public void onStatusUpdate(String name, int status, String desc) {
	}

	/** 定位成功 */
	protected void locDo() {
	}

	/** 定位失败 */
	protected void locErrDo() {
	}

	// =============================分享

	/** 分享应用 */
	protected void shareContent(SHARE_MEDIA platform) {
		UMSocialService mService = UMServiceFactory
				.getUMSocialService("com.umeng.share");
		mService.setShareContent(getString(R.string.text_share_content));
		mService.postShare(context, platform, new SnsPostListener() {
			@Override
			public void onStart() {
			}

			@Override
			public void onComplete(SHARE_MEDIA platform, int eCode,
					SocializeEntity entity) {
				// Only code 200 counts as success; any other code shows the failure toast.
				if (eCode == 200) {
					ConfigUtil.showToastCenter(context,
							getString(R.string.dlg_share_success));
				} else {
					ConfigUtil.showToastCenter(context,
							getString(R.string.dlg_share_fail));
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Umeng page statistics need onResume and onPause in pairs, and both are called here for
		// each subclass that calls super.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		// Runs before super.onDestroy so the dialog is dismissed while its window still exists;
		// the location listener is removed so the manager stops calling back into a destroyed
		// page, and both database helpers are closed.
		dismissProgressDlg();
		TencentLocationManager.getInstance(context).removeUpdates(this);
		if (mgr_user != null)
			mgr_user.closeDB();
		if (mgr_friend != null)
			mgr_friend.closeDB();
		super.onDestroy();
	}
}
