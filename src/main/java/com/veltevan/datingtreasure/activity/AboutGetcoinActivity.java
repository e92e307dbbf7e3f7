/*
 * Marks each earning task as done or not by matching a comma-separated flag string against the
 * task rows. The rows are refreshed in onResume, so finishing a task elsewhere and coming back
 * updates the marks.
 */
package com.veltevan.datingtreasure.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.helper.SharedPreferencesUtil;

/**
 * 如何赚魅力豆：各项任务及是否已完成。
 * 完成标记来自SharedPreferencesUtil.getTaskFlag()（"1"已完成），下标：0注册，1报名或评论约会，
 * 2每日登录（不单列），3首次发布约会，4完善资料，5首次充值，6分享，7邀请好友
 */
public class AboutGetcoinActivity extends BaseActivity {
	/** 每个下标对应的任务行，0表示没有单独的行 */
	private static final int[] TASK_VIEWS = { R.id.task_regist_view,
			R.id.task_apply_view, 0, R.id.task_public_view,
			R.id.task_complete_view, R.id.task_recharge_view,
			R.id.task_share_view, R.id.task_invite_view };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initParams(R.layout.activity_about_getcoin, R.string.title_about_getcoin);
	}

	@Override
	protected void onResume() {
		super.onResume();
		showTaskFlag();
	}

	/** 标出已完成和未完成的任务 */
	private void showTaskFlag() {
		String[] flags = SharedPreferencesUtil.getTaskFlag(context).split(",");
		for (int i = 0; i < TASK_VIEWS.length; i++) {
			// Index 2 has no row, so its flag is skipped but still takes a position, which keeps
			// the later indexes aligned.
			if (TASK_VIEWS[i] == 0)
				continue;
			// A missing or non-"1" flag counts as undone; e.g. "1,0,,1" marks registration done,
			// apply undone and first publish done, and indexes 4 to 7 undone because flags has
			// only four entries.
			boolean done = i < flags.length && "1".equals(flags[i].trim());
			TextView state_txt = (TextView) findViewById(TASK_VIEWS[i])
					.findViewById(R.id.task_state_txt);
			state_txt.setText(done ? R.string.text_task_done
					: R.string.text_task_undone);
			state_txt.setTextColor(getResources().getColor(
					done ? R.color.gray_txt_03 : R.color.color_txt_fen));
		}
	}
}
