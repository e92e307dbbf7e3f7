/*
 * Multi-select page for one interest type. It builds a checkable list from the string array for
 * that type, pre-checks the entries the caller passed in labels, toggles rows on tap and returns
 * the checked entries when the right title button is pressed.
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
 * 兴趣多选:type 4音乐 5运动 6书籍 7美食 8旅行 9电影,返回type和labels
 */
public class ChooseLabelsActivity extends BaseActivity {

	private int type;
	private ArrayList<String> sel_labels = new ArrayList<String>();
	private ListView label_list_view;
	private List<LabelModel> label_list = new ArrayList<LabelModel>();
	private LabelListAdapter mAdapter;

	@Override
	protected void onCreate(Bundle mBundle) {
		super.onCreate(mBundle);
		Bundle b = getIntent().getExtras();
		if (b != null) {
			// getInt gives 0 when the key is missing; any type other than 4 to 8, including 0,
			// falls through to the movie array and title.
			type = b.getInt("type");
			if (b.getStringArrayList("labels") != null) {
				sel_labels.addAll(b.getStringArrayList("labels"));
			}
		}
		initParams(R.layout.activity_choose_labels, getTitleRes(type));
	}

	// 类型对应的数组
	private static int getArrayRes(int type) {
		switch (type) {
		case 4:
			return R.array.music_array;
		case 5:
			return R.array.sport_array;
		case 6:
			return R.array.book_array;
		case 7:
			return R.array.food_array;
		case 8:
			return R.array.travel_array;
		default:
			return R.array.movie_array;
		}
	}

	// 类型对应的标题
	private static int getTitleRes(int type) {
		switch (type) {
		case 4:
			return R.string.title_choose_music;
		case 5:
			return R.string.title_choose_sport;
		case 6:
			return R.string.title_choose_book;
		case 7:
			return R.string.title_choose_food;
		case 8:
			return R.string.title_choose_travel;
		default:
			return R.string.title_choose_movie;
		}
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		right_txt.setText(R.string.text_sure);
		right_txt.setVisibility(View.VISIBLE);
		label_list_view = (ListView) findViewById(R.id.label_list_view);
		label_list_view.setOnItemClickListener(this);
	}

	@Override
	protected void initContent(int txt_id) {
		super.initContent(txt_id);
		String[] array = getResources().getStringArray(getArrayRes(type));
		for (int i = 0; i < array.length; i++) {
			// Ids count from 1, and a row starts checked only if its text exactly equals one of
			// the passed labels; passed labels not found in the array do not appear in the result.
			label_list.add(new LabelModel(i + 1, array[i], sel_labels
					.contains(array[i])));
		}
		mAdapter = new LabelListAdapter(context, label_list, null);
		label_list_view.setAdapter(mAdapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		super.onItemClick(parent, view, position, id);
		LabelModel model = label_list.get(position);
		// Toggling changes only the model; notifyDataSetChanged redraws the check marks.
		model.is_check = !model.is_check;
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.right_txt:
			// Labels are returned in array order, not in the order they were tapped; with nothing
			// checked, an empty list is still returned with RESULT_OK.
			ArrayList<String> labels = new ArrayList<String>();
			for (LabelModel model : label_list) {
				if (model.is_check) {
					labels.add(model.label);
				}
			}
			Intent i = new Intent();
			i.putExtra("type", type);
			i.putStringArrayListExtra("labels", labels);
			setResult(RESULT_OK, i);
			finish();
			break;
		}
	}
}
