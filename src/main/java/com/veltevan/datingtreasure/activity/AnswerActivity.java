/*
 * Edits the answer to one question and returns both through setResult. The caller passes question
 * and an optional existing answer as extras, and gets them back only after a non-empty answer is
 * confirmed.
 */
package com.veltevan.datingtreasure.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.helper.ConfigUtil;

/**
 * 回答问题:返回question和answer
 */
public class AnswerActivity extends BaseActivity {

	private String question, answer;
	private TextView ask_txt;
	private EditText answer_edit;

	@Override
	protected void onCreate(Bundle mBundle) {
		super.onCreate(mBundle);
		Bundle b = getIntent().getExtras();
		if (b != null) {
			question = b.getString("question");
			answer = b.getString("answer");
		}
		initParams(R.layout.activity_answer, R.string.title_answer);
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		right_txt.setText(R.string.text_sure);
		right_txt.setVisibility(View.VISIBLE);
		ask_txt = (TextView) findViewById(R.id.ask_txt);
		answer_edit = (EditText) findViewById(R.id.answer_edit);
	}

	@Override
	protected void initContent(int txt_id) {
		super.initContent(txt_id);
		ask_txt.setText(question);
		// A prior answer pre-fills the box only when non-empty; otherwise the box is left
		// untouched.
		if (!ConfigUtil.isEmpty(answer)) {
			answer_edit.setText(answer);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.right_txt:
			// Trimmed before the check, so whitespace-only input is rejected and the returned
			// answer carries no surrounding spaces.
			String content = answer_edit.getText().toString().trim();
			if (ConfigUtil.isEmpty(content)) {
				ConfigUtil.showToastCenter(context, "请输入你的回答");
				return;
			}
			Intent i = new Intent();
			// The question is echoed back unchanged so the caller can match the answer to its
			// question; leaving with the back key returns no data.
			i.putExtra("question", question);
			i.putExtra("answer", content);
			setResult(RESULT_OK, i);
			finish();
			break;
		}
	}
}
