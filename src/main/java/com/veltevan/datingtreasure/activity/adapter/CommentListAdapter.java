/*
 * List adapter that shows comments as one grouped card. The first row also carries a header with
 * comment_num, and each row's background is picked by its position so the rows form a rounded top,
 * middle and bottom. Comment text is HTML-decoded twice and then highlighted; replies get a "回复"
 * prefix with the replied-to nickname. Taps on the row or avatar go to the caller's click
 * listener, and long presses on the row go to the long-click listener; both use the row position
 * as their tag.
 */
package com.veltevan.datingtreasure.activity.adapter;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.app.db.model.detail.CommentModel;
import com.veltevan.datingtreasure.helper.ConfigUtil;

import io.rong.imkit.utils.HTMLDecoder;
import io.rong.imkit.utils.HighLightUtils;
import io.rong.imkit.utils.Util;

import java.util.List;

public class CommentListAdapter extends ParentAdapter{
	private LayoutInflater mInflater;
	private List<CommentModel> comment_list;
	private View.OnClickListener click;
	/**
	 * Public count shown in the header; each getView call reads it.
	 */
	public int comment_num;
	private int count_items;
	private View.OnLongClickListener long_click;
	
	public CommentListAdapter(Activity context,List<CommentModel> comment_list,View.OnClickListener click,int comment_num,View.OnLongClickListener long_click) {
		mInflater = LayoutInflater.from(context);
		this.click = click;
		this.comment_list = comment_list;
		this.context = context;
		this.comment_num = comment_num;
		this.long_click = long_click;
	}

	@Override
	public int getCount() {
		// Returns 0 when ConfigUtil.isEmpty reports the list empty, without calling size.
		return ConfigUtil.isEmpty(comment_list) ? 0 : comment_list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_comment_list_view, null);
			holder.item_parent = convertView.findViewById(R.id.item_parent);
			holder.comment_num_txt = (TextView) convertView.findViewById(R.id.comment_num_txt);
			holder.avatar_img = (ImageView) convertView.findViewById(R.id.avatar_img);
			holder.avatar_img.setOnClickListener(click);
			holder.nick_txt = (TextView) convertView.findViewById(R.id.nick_txt);
			holder.content_txt = (TextView) convertView.findViewById(R.id.content_txt);
			holder.time_txt = (TextView) convertView.findViewById(R.id.time_txt);
			
			holder.item_parent.setOnClickListener(click);
			holder.item_parent.setOnLongClickListener(long_click);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Tags are reset on every bind so a recycled row reports its current position to the
		// listeners.
		holder.item_parent.setTag(position);
		holder.avatar_img.setTag(position);
		CommentModel model = comment_list.get(position);
		
		// The header text is set on every row, but only row 0 shows it.
		holder.comment_num_txt.setText("所有"+comment_num+"评论");
		// Backgrounds by count: 1 row gets the full background; 2 rows get top then bottom; with 4
		// rows, row 0 is top, rows 1 and 2 middle, row 3 bottom.
		if (getCount() == 1) {
			holder.item_parent.setBackgroundResource(R.drawable.item_bg_drawable);
		} else if (getCount() == 2) {
			if (position == 0) {
				holder.item_parent.setBackgroundResource(R.drawable.item_top_bg_drawable);
			} else {
				holder.item_parent.setBackgroundResource(R.drawable.item_bot_bg_drawable);
			}
		} else {
			if (position == 0) {
				holder.item_parent.setBackgroundResource(R.drawable.item_top_bg_drawable);
			} else if (position == getCount() - 1) {
				holder.item_parent.setBackgroundResource(R.drawable.item_bot_bg_drawable);
			} else {
				holder.item_parent.setBackgroundResource(R.drawable.item_mid_bg_drawable);
			}
		}
		if(position>0){
			holder.comment_num_txt.setVisibility(View.GONE);
		}else{
			holder.comment_num_txt.setVisibility(View.VISIBLE);
		}
		
		holder.nick_txt.setText(model.mUserInfoModel.nick_name);
		// Content is decoded twice, then run through the highlight helpers to build the span text.
		SpannableStringBuilder txt_content = Util.highLight(HighLightUtils.loadHighLight(HTMLDecoder.decode(HTMLDecoder.decode(model.content))));
		// When reply_uin is above 0, the text is rebuilt with the reply prefix and the first
		// result is dropped.
		if(model.reply_uin > 0){
			txt_content = Util.highLight(HighLightUtils.loadHighLight(HTMLDecoder.decode(HTMLDecoder.decode("回复"+model.reply_nickname+"："+model.content))));
		}
		holder.content_txt.setText(txt_content);
		holder.time_txt.setText(ConfigUtil.formatDateTime(model.create_time));
		
		// The avatar comes from the commenter's model, not from the comment itself.
		mImageLoader.displayImage(model.mUserInfoModel.s_logo_url, holder.avatar_img,options);
		return convertView;
	}

	private class ViewHolder {
		View item_parent;
		ImageView avatar_img;
		TextView comment_num_txt,nick_txt,content_txt,time_txt;
	}

}
