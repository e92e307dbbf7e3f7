/*
 * Shows the screen reached after a date is published or its coins are raised. It reads the date
 * id, type and awarded coin count from the intent extras and pops a coin dialog when the award is
 * positive. Taps then lead to the date detail, one of two MainActivity tabs, or a share to one of
 * six social platforms.
 */
package com.veltevan.datingtreasure.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.helper.ConfigUtil;
import com.veltevan.datingtreasure.helper.SharedPreferencesUtil;
import com.veltevan.datingtreasure.widget.dlg.CustomeDlg;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class PublicDatingSuccessActivity extends BaseActivity {
	private Button detail_btn;
	/**
	 * Missing extras leave all three at 0, so the coin dialog is skipped and the detail button
	 * forwards id 0.
	 */
	private int d_id, type,coin;

	@Override
	protected void onCreate(Bundle mBundle) {
		super.onCreate(mBundle);
		Bundle b = this.getIntent().getExtras();
		if (b != null) {
			d_id = b.getInt("d_id");
			type = b.getInt("type");
			coin = b.getInt("coin");
			// Only a positive award (the coin value the publish or add-coin response passes in)
			// records the task flag and shows the dialog; 0 or negative shows nothing.
			if(coin>0){
				SharedPreferencesUtil.saveTaskFlag(context, "1", 3);
				dlg = new CustomeDlg(context,
						R.style.MyNoAnimDialog, CustomeDlg.DLG_GET_COIN,dlg_click);
			// The dialog's type and text are set before show(); a coin of 15 displays as "+15"
			// followed by the unit label.
			dlg.getcoin_type = CustomeDlg.type_public;
			dlg.content_str = "+" + coin+"魅力";
			dlg.show();
			}
		}
		initParams(R.layout.activity_public_success,
				R.string.title_public_dating_success);
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		detail_btn = (Button) findViewById(R.id.detail_btn);
		detail_btn.setOnClickListener(this);
		left_txt.setText("排行");
		right_txt.setText("我的");
		left_txt.setVisibility(View.VISIBLE);
		right_txt.setVisibility(View.VISIBLE);
		ImageView wx_img = (ImageView) findViewById(R.id.wx_img);
		wx_img.setOnClickListener(this);
		ImageView wxcircle_img = (ImageView) findViewById(R.id.wxcircle_img);
		wxcircle_img.setOnClickListener(this);
		ImageView qqkj_img = (ImageView) findViewById(R.id.qqkj_img);
		qqkj_img.setOnClickListener(this);
		ImageView qq_img = (ImageView) findViewById(R.id.qq_img);
		qq_img.setOnClickListener(this);
		ImageView tencentwb_img = (ImageView) findViewById(R.id.tencentwb_img);
		tencentwb_img.setOnClickListener(this);
		ImageView sina_img = (ImageView) findViewById(R.id.sina_img);
		sina_img.setOnClickListener(this);
	}

	@Override
	protected void initContent(int txt_id) {
		super.initContent(txt_id);
	}
	/**
	 * Every button in the coin dialog first dismisses it; only left_btn then leads on, to
	 * AboutGetcoinActivity.
	 */
	View.OnClickListener dlg_click = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			dlg.dismiss();
			switch (v.getId()) {
			case R.id.left_btn:
				ConfigUtil.goActivtiy(context, AboutGetcoinActivity.class,
						null);
				break;
			default:
				break;
			}
		}
	};
	@Override
	public void onClick(View v) {
		super.onClick(v);
		Bundle mBundle;
		switch (v.getId()) {
		// The detail page gets back the same d_id and type this screen received.
		case R.id.detail_btn:
			mBundle = new Bundle();
			mBundle.putInt("d_id", d_id);
			mBundle.putInt("type", type);
			ConfigUtil.goActivtiy(context, DatingDetailActivity.class, mBundle);
			break;
		// Both title-bar texts open MainActivity and differ only in the "skip" value, 0 for the
		// left and 4 for the right.
		case R.id.left_txt:
			mBundle = new Bundle();
			mBundle.putInt("skip", 0);
			ConfigUtil.goActivtiy(context, MainActivity.class, mBundle);
			break;
		case R.id.right_txt:
			mBundle = new Bundle();
			mBundle.putInt("skip", 4);
			ConfigUtil.goActivtiy(context, MainActivity.class, mBundle);
			break;
		
		// Each share icon maps one-to-one to a SHARE_MEDIA platform handed to shareContent.
		case R.id.wx_img:
			shareContent(SHARE_MEDIA.WEIXIN);
			break;
		case R.id.wxcircle_img:
			shareContent(SHARE_MEDIA.WEIXIN_CIRCLE);
			break;
		case R.id.qqkj_img:
			shareContent(SHARE_MEDIA.QZONE);
			break;
		case R.id.qq_img:
			shareContent(SHARE_MEDIA.QQ);
			break;
		case R.id.tencentwb_img:
			shareContent(SHARE_MEDIA.TENCENT);
			break;
		case R.id.sina_img:
			shareContent(SHARE_MEDIA.SINA);
			break;
		default:
			break;
		}
	}
}
