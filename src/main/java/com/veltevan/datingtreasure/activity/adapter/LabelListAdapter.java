/*
 * Lists LabelModel entries as item_choose_label rows, showing the label text and a check mark when
 * is_check is true. Selection state lives in the models, so a caller that flips is_check must
 * refresh the adapter before the mark changes. Each row's background follows its place: first row
 * top, last row bottom, others middle.
 */
package com.veltevan.datingtreasure.activity.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.app.db.model.detail.LabelModel;

import java.util.List;

public class LabelListAdapter extends ParentAdapter {
	private LayoutInflater mInflater;
	private OnClickListener click;
	private Activity context;
	private List<LabelModel> label_list;

	public LabelListAdapter(Activity context, List<LabelModel> label_list,
			OnClickListener click) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.click = click;
		this.label_list = label_list;
	}

	@Override
	public int getCount() {
		return label_list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Returns the position as the id, while getItem returns null. Callers look up the
		// LabelModel by position.
		return position;
	}

	private class ViewHolder {
		public TextView label_txt;
		ImageView check_img;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_choose_label, null);
			holder.label_txt = (TextView) convertView
					.findViewById(R.id.label_txt);
			holder.check_img = (ImageView) convertView
					.findViewById(R.id.check_img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		LabelModel model = label_list.get(position);
		holder.label_txt.setText(model.label);
		// Both states are set, so a recycled row never keeps the previous entry's check mark.
		if(model.is_check){
			holder.check_img.setVisibility(View.VISIBLE);
		}else{
			holder.check_img.setVisibility(View.GONE);
		}
		// Position 0 is tested first, so a single-entry list gets only the top background. With 3
		// entries, position 0 is top, 1 is middle and 2 is bottom.
		if(position == 0){
			convertView.setBackgroundResource(R.drawable.item_top_bg_drawable);
		}else if(position == getCount()-1){
			convertView.setBackgroundResource(R.drawable.item_bot_bg_drawable);
		}else{
			convertView.setBackgroundResource(R.drawable.item_mid_bg_drawable);
		}
		return convertView;
	}

}
