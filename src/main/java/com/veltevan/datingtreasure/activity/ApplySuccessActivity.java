/*
 * Confirms a successful sign-up. When the caller passes a positive coin reward, a reward dialog
 * opens at once, and its left button leads to the earning guide; the confirm button only closes
 * the page.
 */
package com.veltevan.datingtreasure.activity;

import android.os.Bundle;
import android.view.View;

import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.helper.ConfigUtil;
import com.veltevan.datingtreasure.widget.dlg.CustomeDlg;

/**
 * 报名成功："coin"为报名奖励的魅力豆，大于0时弹出奖励框
 */
public class ApplySuccessActivity extends BaseActivity {
	private int coin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle b = getIntent().getExtras();
		if (b != null) {
			// getInt gives 0 for a missing key, so no extra means no dialog.
			coin = b.getInt("coin");
		}
		initParams(R.layout.activity_apply_success, R.string.title_apply_success);
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		findViewById(R.id.sure_btn).setOnClickListener(this);
	}

	@Override
	protected void initContent(int txt_id) {
		super.initContent(txt_id);
		if (coin > 0) {
			dlg = new CustomeDlg(context, R.style.MyNoAnimDialog,
					CustomeDlg.DLG_GET_COIN, dlg_click);
			// With coin 5 the dialog text reads +5魅力.
			dlg.content_str = "+" + coin + "魅力";
			dlg.show();
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.sure_btn:
			finish();
			break;
		}
	}

	/** 奖励框：左边按钮看如何赚魅力豆 */
	View.OnClickListener dlg_click = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			dlg.dismiss();
			if (v.getId() == R.id.left_btn) {
				ConfigUtil.goActivtiy(context, AboutGetcoinActivity.class, null);
			}
		}
	};
}
