/*
 * Single-choice page: it lists the string array for job, income or personal tag, marks the passed
 * label as selected, and returns the tapped row's type, text and id at once, with no confirm
 * button.
 */
package com.veltevan.datingtreasure.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.activity.adapter.LabelListAdapter;
import com.veltevan.datingtreasure.app.db.model.detail.LabelModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选:type 1职业 2收入 3个人标签,返回type、label和label_id(数组中从1开始的序号)
 */
public class ChooseSingleActivity extends BaseActivity {

	private int type;
	private String sel_label;
	private ListView label_list_view;
	private List<LabelModel> label_list = new ArrayList<LabelModel>();
	private LabelListAdapter mAdapter;

	@Override
	protected void onCreate(Bundle mBundle) {
		super.onCreate(mBundle);
		Bundle b = getIntent().getExtras();
		if (b != null) {
			// type is 0 when absent, which selects the personal tag title and arrays.
			type = b.getInt("type");
			sel_label = b.getString("label");
		}
		int title;
		switch (type) {
		case 1:
			title = R.string.title_choose_job;
			break;
		case 2:
			title = R.string.title_choose_income;
			break;
		default:
			title = R.string.title_choose_label;
			break;
		}
		// Reuses the multi-select page's layout.
		initParams(R.layout.activity_choose_labels, title);
	}

	// 类型对应的数组,个人标签按自己的性别
	private int getArrayRes() {
		switch (type) {
		case 1:
			return R.array.job_array;
		case 2:
			return R.array.income_array;
		default:
			// Personal tags depend on the logged-in user's genter: 2 gives label_femail_array, and
			// any other value, or no logged-in user, gives label_mail_array.
			if (user != null && user.genter == 2) {
				return R.array.label_femail_array;
			}
			return R.array.label_mail_array;
		}
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		label_list_view = (ListView) findViewById(R.id.label_list_view);
		label_list_view.setOnItemClickListener(this);
	}

	@Override
	protected void initContent(int txt_id) {
		super.initContent(txt_id);
		String[] array = getResources().getStringArray(getArrayRes());
		for (int i = 0; i < array.length; i++) {
			// Row ids start at 1, so label_id for the third entry is 3; a null sel_label matches
			// no row.
			label_list.add(new LabelModel(i + 1, array[i], array[i]
					.equals(sel_label)));
		}
		mAdapter = new LabelListAdapter(context, label_list, null);
		label_list_view.setAdapter(mAdapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		super.onItemClick(parent, view, position, id);
		LabelModel model = label_list.get(position);
		Intent i = new Intent();
		i.putExtra("type", type);
		i.putExtra("label", model.label);
		i.putExtra("label_id", model.id);
		setResult(RESULT_OK, i);
		finish();
	}
}
