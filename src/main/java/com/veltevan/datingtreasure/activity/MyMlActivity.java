/*
 * Shows the user's coin balance and a set of purchase options, each mapped to a goods_type that is
 * passed to ChooseRechargeActivity. The balance is first shown from user.coins and then refreshed
 * on every resume from the UserAccountService myCoin api. When a fetched balance differs from the
 * last one seen, a change_info broadcast is sent and that baseline is updated. An optional banner
 * is loaded from Config.ad_title_url with the image loader.
 */
package com.veltevan.datingtreasure.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltevan.datingtreasure.Config;
import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.app.db.model.GetMyCoinModel;
import com.veltevan.datingtreasure.helper.ConfigUtil;
import com.veltevan.datingtreasure.helper.MD5;
import com.veltevan.datingtreasure.http.BaseHandlerUI;
import com.veltevan.datingtreasure.http.UIAsnTask;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MyMlActivity extends BaseActivity {
	private TextView coins_txt;
	private ImageView ad_pic;
	private String ad_url;
	private View money_6_view, money_30_view, money_98_view, money_198_view,
			money_298_view,money_698_view;
	/**
	 * Last balance seen; notifyCoinsChanged compares against it so a broadcast is sent only on a
	 * real change.
	 */
	int coins_org;
	@Override
	protected void onCreate(Bundle mBundle) {
		super.onCreate(mBundle);
		Bundle b = this.getIntent().getExtras();
		if (b != null) {
			ad_url=b.getString("ad_url");
		}
		initParams(R.layout.activity_my_ml, R.string.title_my_ml);
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		money_6_view = findViewById(R.id.money_6_view);
		money_30_view = findViewById(R.id.money_30_view);
		money_98_view = findViewById(R.id.money_98_view);
		money_198_view = findViewById(R.id.money_198_view);
		money_298_view = findViewById(R.id.money_298_view);
		money_698_view = findViewById(R.id.money_698_view);
		
		findViewById(R.id.member_01_view).setOnClickListener(click);
		findViewById(R.id.member_02_view).setOnClickListener(click);
		money_6_view.setOnClickListener(click);
		money_30_view.setOnClickListener(click);
		money_98_view.setOnClickListener(click);
		money_198_view.setOnClickListener(click);
		money_298_view.setOnClickListener(click);
		money_698_view.setOnClickListener(click);
		ad_pic = (ImageView) findViewById(R.id.ad_pic);
		coins_txt = (TextView) findViewById(R.id.coins_txt);
		coins_txt.setText(user.coins + "");
		// Seeded from the cached user, so the first fetch broadcasts only if the server value
		// differs.
		coins_org=user.coins;
		// RGB_565 stores two bytes per pixel instead of four. The transparent drawable shows while
		// loading, for an empty URI and on failure.
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.tran)
		.showImageForEmptyUri(R.drawable.tran)
		.showImageOnFail(R.drawable.tran).cacheInMemory(true)
		.cacheOnDisk(true).considerExifParams(true)
		.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
		.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	protected void initContent(int txt_id) {
		super.initContent(txt_id);
		// The banner appears only when Config.ad_title_url is set; otherwise it is GONE and takes
		// no space.
		if (!ConfigUtil.isEmpty(Config.ad_title_url)) {
			ad_pic.setVisibility(View.VISIBLE);
			mImageLoader.displayImage(Config.ad_title_url, ad_pic,
					options);
		} else {
			ad_pic.setVisibility(View.GONE);
		}
	}

	View.OnClickListener click = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Bundle mBundle;
			mBundle = new Bundle();
			int goods_type = 1;
			switch (v.getId()) {
			// The two membership views map to 1000 and 1001. The money views map to 1 through 6,
			// in the order 6, 30, 98, 198, 298, 698.
			case R.id.member_01_view:
				goods_type = 1000;
				break;
			case R.id.member_02_view:
				goods_type = 1001;
				break;
			
			case R.id.money_6_view:
				goods_type = 1;
				break;
			case R.id.money_30_view:
				goods_type = 2;
				break;
			case R.id.money_98_view:
				goods_type = 3;
				break;
			case R.id.money_198_view:
				goods_type = 4;
				break;
			case R.id.money_298_view:
				goods_type = 5;
				break;
			case R.id.money_698_view:
				goods_type = 6;
				break;
			}
			
			mBundle.putInt("goods_type", goods_type);
			ConfigUtil.goActivtiy(context, ChooseRechargeActivity.class,
					mBundle);
			
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		// Refetches on each resume, so coming back from ChooseRechargeActivity shows the current
		// balance.
		myCoin();
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	private void notifyCoinsChanged(int coins){
		// For example, with coins_org at 50, a fetched 80 sends one broadcast and sets coins_org
		// to 80; a later fetch of 80 sends nothing.
		if(coins_org!=coins){
			Intent intent = new Intent().setAction("com.veltevan.DatingTreasure.change_info");
			context.sendBroadcast(intent); 
			coins_org=coins;
		}
	
	}
	private void myCoin() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		this.initBaseParams(params);
		// The myCoin call carries no payload, so an empty string is sent as data.
		params.add(new BasicNameValuePair("data", ""));
		MD5 md5 = new MD5();
		String prestr = "tokenvdevice_typedevice_idapp_versiondataapi";
		String sign = md5.getMD5ofStr(prestr);

		params.add(new BasicNameValuePair("api", "api.UserAccountService.myCoin"));
		params.add(new BasicNameValuePair("sign", sign));

		UIAsnTask mUIAsnTask = new UIAsnTask(new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					// The progress dialog is dismissed only for message code 1.
					dismissProgressDlg();
					if (msg.obj != null) {
						try {
							GetMyCoinModel entity = (GetMyCoinModel) msg.obj;
							// A retcode of 0 updates the label and then checks for a change. 9999
							// opens LoginActivity, and any other code toasts the server message if
							// one is present.
							if (entity.retcode == 0) {
								coins_txt.setText(entity.coins + "");
								notifyCoinsChanged(entity.coins);
							} else if (9999 == entity.retcode) {
								ConfigUtil.goActivtiy(context, LoginActivity.class,
										null);
							} else {
								if (entity.msg != null) {
									ConfigUtil.showToastCenter(context, entity.msg);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					break;
				default:
					break;
				}
			}

		}, params, BaseHandlerUI.UserAccountService_myCoin_code);
		mController.execute(mUIAsnTask);
	}

}
