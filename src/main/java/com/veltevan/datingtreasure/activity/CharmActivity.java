/*
 * Shows the charm-value screen, setting only its layout and title through initParams and adding
 * nothing to the widget or content setup.
 */
package com.veltevan.datingtreasure.activity;

import android.os.Bundle;

import com.veltevan.datingtreasure.R;

/** 魅力值 */
public class CharmActivity extends BaseActivity{
	
	@Override
	protected void onCreate(Bundle mBundle) {
		super.onCreate(mBundle);
		initParams(R.layout.activity_charm, R.string.title_charm);
	}
	
	@Override
	protected void initWidget() {
		super.initWidget();
	}

	@Override
	protected void initContent(int txt_id) {
		super.initContent(txt_id);
	}

}
