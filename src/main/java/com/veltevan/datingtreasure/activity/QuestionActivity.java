/*
 * Lists the questions from R.array.questions and checks those the caller already chose. Tapping a
 * row sends that question's text to AnswerActivity for a result. A RESULT_OK answer is passed on
 * unchanged to this page's caller and the page closes. Any other result leaves the list open.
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
import com.veltevan.datingtreasure.helper.ConfigUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择问题:列出R.array.questions(已回答的打勾),选中后去回答,答案经此页返回
 */
public class QuestionActivity extends BaseActivity {

	/**
	 * Request code that ties AnswerActivity's result back to onActivityResult.
	 */
	private static final int REQUEST_ANSWER_CODE = 2003;

	private ArrayList<String> sel_questions = new ArrayList<String>();
	private ListView question_list;
	private List<LabelModel> label_list = new ArrayList<LabelModel>();
	private LabelListAdapter mAdapter;

	@Override
	protected void onCreate(Bundle mBundle) {
		super.onCreate(mBundle);
		Bundle b = getIntent().getExtras();
		// Missing extras or a missing list leave every question unchecked.
		if (b != null && b.getStringArrayList("sel_questions") != null) {
			sel_questions.addAll(b.getStringArrayList("sel_questions"));
		}
		initParams(R.layout.activity_choose_question,
				R.string.title_choose_question);
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		question_list = (ListView) findViewById(R.id.question_list);
		question_list.setOnItemClickListener(this);
	}

	@Override
	protected void initContent(int txt_id) {
		super.initContent(txt_id);
		String[] array = getResources().getStringArray(R.array.questions);
		for (int i = 0; i < array.length; i++) {
			// Ids start at 1 and the check is an exact string match; e.g. questions [A, B] with
			// sel_questions [B] give (1, A, unchecked) and (2, B, checked).
			label_list.add(new LabelModel(i + 1, array[i], sel_questions
					.contains(array[i])));
		}
		mAdapter = new LabelListAdapter(context, label_list, null);
		question_list.setAdapter(mAdapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		super.onItemClick(parent, view, position, id);
		Bundle mBundle = new Bundle();
		// position indexes label_list directly, since it holds the array in order.
		mBundle.putString("question", label_list.get(position).label);
		ConfigUtil.goActivtiyForResult(context, AnswerActivity.class, mBundle,
				REQUEST_ANSWER_CODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && requestCode == REQUEST_ANSWER_CODE) {
			// 把问题和答案交回编辑资料页
			setResult(RESULT_OK, data);
			finish();
		}
	}
}
