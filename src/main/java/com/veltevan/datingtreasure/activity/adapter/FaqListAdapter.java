/*
 * Shows QuestionModel entries as item_question rows with the question and answer text. Each row
 * gets a top, middle or bottom background from its place in the list, so the rows read as one
 * grouped block. The caller's click and long-click listeners are attached once to each inflated
 * row's parent view. The row position goes into that view's tag on every bind, so the shared
 * listeners can tell which question was hit. arrow_img shows only when a long-click listener was
 * supplied.
 */
package com.veltevan.datingtreasure.activity.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.app.db.model.detail.QuestionModel;

import java.util.List;

public class FaqListAdapter extends ParentAdapter {
	private LayoutInflater mInflater;
	private OnClickListener click;
	/**
	 * May be null. Whether it is null decides if arrow_img is shown.
	 */
	private OnLongClickListener longClick;
	private List<QuestionModel> questions;
	private Activity context;
	public int genter;
	private String[] gift_array;

	/**
	 * faq
	 */
	public FaqListAdapter(Activity context, List<QuestionModel> questions,
			OnClickListener click, OnLongClickListener longClick) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.click = click;
		this.longClick = longClick;
		this.questions = questions;
	}

	@Override
	public int getCount() {
		return questions.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private class ViewHolder {
		public View parent_question;
		public TextView ask_txt;
		TextView answer_txt;
		ImageView arrow_img;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_question, null);
			holder.parent_question = convertView.findViewById(R.id.parent);
			holder.ask_txt = (TextView) convertView.findViewById(R.id.ask_txt);
			holder.answer_txt = (TextView) convertView
					.findViewById(R.id.answer_txt);
			holder.arrow_img = (ImageView) convertView
					.findViewById(R.id.arrow_img);
			// Set once per inflated row. The listeners stay the same for the adapter's life, so
			// recycled rows keep them.
			holder.parent_question.setOnClickListener(click);
			holder.parent_question.setOnLongClickListener(longClick);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Updated on every bind because a recycled parent view may hold the tag of its previous
		// position.
		holder.parent_question.setTag(position);
		// One entry gets the top background only. Two entries get top, then bottom. Larger lists
		// get top, then middle, then bottom: with 4 entries, position 0 is top, 1 and 2 are middle
		// and 3 is bottom.
		if (getCount() == 1) {
			convertView.setBackgroundResource(R.drawable.item_top_bg_drawable);
		} else if (getCount() == 2) {
			if (position == 0) {
				convertView
						.setBackgroundResource(R.drawable.item_top_bg_drawable);
			} else {
				convertView
						.setBackgroundResource(R.drawable.item_bot_bg_drawable);
			}
		} else {
			if (position == 0) {
				convertView
						.setBackgroundResource(R.drawable.item_top_bg_drawable);
			} else if (position == getCount() - 1) {
				convertView
						.setBackgroundResource(R.drawable.item_bot_bg_drawable);
			} else {
				convertView
						.setBackgroundResource(R.drawable.item_mid_bg_drawable);
			}
		}
		// Both states are set, so the arrow follows the listener and not the recycled row's
		// earlier state.
		if (longClick != null) {
			holder.arrow_img.setVisibility(View.VISIBLE);
		} else {
			holder.arrow_img.setVisibility(View.GONE);
		}
		QuestionModel model = questions.get(position);
		holder.ask_txt.setText(model.content);
		holder.answer_txt.setText(model.answer);
		return convertView;
	}
}
