/*
 * Shows the app name and the installed version name on a static page.
 */
package com.veltevan.datingtreasure.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.helper.ConfigUtil;

/**
 * 关于我们:应用名称和版本
 */
public class AboutUsActivity extends BaseActivity {

	private TextView name_txt, version_txt;

	@Override
	protected void onCreate(Bundle mBundle) {
		super.onCreate(mBundle);
		initParams(R.layout.activity_about_us, R.string.title_about_us);
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		name_txt = (TextView) findViewById(R.id.name_txt);
		version_txt = (TextView) findViewById(R.id.version_txt);
	}

	@Override
	protected void initContent(int txt_id) {
		super.initContent(txt_id);
		name_txt.setText(R.string.app_name);
		// text_version is a format string whose placeholder receives the version name from
		// ConfigUtil each time the page is created.
		version_txt.setText(String.format(getString(R.string.text_version),
				ConfigUtil.getVersionName(context)));
	}
}
