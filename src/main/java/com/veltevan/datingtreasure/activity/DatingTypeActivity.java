/*
 * Shows a grid of date activities built from the R.array.date_content strings and lets the user
 * pick one, returning the choice to the screen that opened it. initWidget binds the grid and
 * relabels the right title button. initContent needs that grid already bound: it fills items with
 * one unchecked entry per string and attaches GridAdapter over the same list. onItemClick marks
 * exactly one entry as checked and records its index and name, and the right button returns both
 * as result extras with RESULT_OK, or shows a toast if nothing has been picked yet.
 */
package com.veltevan.datingtreasure.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.helper.ConfigUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 选择约会内容（吃饭、看电影等）
 */
public class DatingTypeActivity extends BaseActivity {

	public GridView grid;
	GridAdapter mGridAdapter;

	/**
	 * Unselected icons, index-aligned with R.array.date_content and with date_content_checked_ids.
	 * initContent reads index i for each string, so the string array must not have more entries
	 * than the 26 here.
	 */
	public static final int[] date_content_ids = { R.drawable.date_0_drawable,
			R.drawable.date_1_drawable, R.drawable.date_2_drawable,
			R.drawable.date_3_drawable, R.drawable.date_4_drawable,
			R.drawable.date_5_drawable, R.drawable.date_6_drawable,
			R.drawable.date_7_drawable, R.drawable.date_8_drawable,
			R.drawable.date_9_drawable, R.drawable.date_10_drawable,
			R.drawable.date_11_drawable, R.drawable.date_12_drawable,
			R.drawable.date_13_drawable, R.drawable.date_14_drawable,
			R.drawable.date_15_drawable, R.drawable.date_16_drawable,
			R.drawable.date_17_drawable, R.drawable.date_18_drawable,
			R.drawable.date_19_drawable, R.drawable.date_20_drawable,
			R.drawable.date_21_drawable, R.drawable.date_22_drawable,
			R.drawable.date_23_drawable, R.drawable.date_24_drawable,
			R.drawable.date_25_drawable };

	/**
	 * Selected icons that getView uses in place of date_content_ids at the same position, so both
	 * arrays must keep the same order and length.
	 */
	public static final int[] date_content_checked_ids = { R.drawable.ic_date_00_s,
			R.drawable.ic_date_1_s, R.drawable.ic_date_2_s,
			R.drawable.ic_date_3_s, R.drawable.ic_date_4_s,
			R.drawable.ic_date_5_s, R.drawable.ic_date_6_s,
			R.drawable.ic_date_7_s, R.drawable.ic_date_8_s,
			R.drawable.ic_date_9_s, R.drawable.ic_date_10_s,
			R.drawable.ic_date_11_s, R.drawable.ic_date_12_s,
			R.drawable.ic_date_13_s, R.drawable.ic_date_14_s,
			R.drawable.ic_date_15_s, R.drawable.ic_date_16_s,
			R.drawable.ic_date_17_s, R.drawable.ic_date_18_s,
			R.drawable.ic_date_19_s, R.drawable.ic_date_20_s,
			R.drawable.ic_date_21_s, R.drawable.ic_date_22_s,
			R.drawable.ic_date_23_s, R.drawable.ic_date_24_s,
			R.drawable.ic_date_25_s };

	/**
	 * Shared by reference with GridAdapter, so flags changed in onItemClick show up in the grid
	 * once notifyDataSetChanged runs.
	 */
	public List<item> items = new ArrayList<item>();
	// 选中的约会内容
	int date_content = -1;
	// 选中的约会内容(中文)
	String date_content_str = "";

	@Override
	protected void onCreate(Bundle mBundle) {
		super.onCreate(mBundle);
		initParams(R.layout.activity_dating_type, R.string.title_dating_content);
	}

	// 初始化控件
	@Override
	protected void initWidget() {
		super.initWidget();
		grid = (GridView) findViewById(R.id.grid);
		right_txt.setText("完成");
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.right_txt:
			// -1 is the initial value and means no cell has been clicked yet; any click sets a
			// position of 0 or more.
			if (date_content == -1) {
				ConfigUtil.showToastCenter(context, "请选择约会内容");
				return;
			}
			// The caller reads the index under "date_content" and the display name under
			// "date_content_str"; for example, picking the third cell returns 2 and the third
			// string of R.array.date_content.
			Bundle b = new Bundle();
			b.putInt("date_content", date_content);
			b.putString("date_content_str", date_content_str);
			Intent i = new Intent();
			i.putExtras(b);
			setResult(RESULT_OK, i);
			finish();
			break;
		}
	}

	@Override
	protected void initContent(int txt_id) {
		super.initContent(txt_id);
		String[] date_content_array = getResources().getStringArray(
				R.array.date_content);
		for (int i = 0; i < date_content_array.length; i++) {
			items.add(new item(date_content_ids[i], date_content_array[i],
					false));
		}
		mGridAdapter = new GridAdapter(items);
		grid.setAdapter(mGridAdapter);
		grid.setOnItemClickListener(this);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		super.onItemClick(parent, view, position, id);
		date_content = position;
		date_content_str = items.get(position).date_content_name;
		// Clearing every flag before setting the clicked one keeps at most one cell checked, so a
		// second click moves the highlight instead of adding to it.
		Iterator<item> iterator = items.iterator();
		while (iterator.hasNext()) {
			iterator.next().is_check = false;
		}
		items.get(position).is_check = true;
		mGridAdapter.notifyDataSetChanged();
	}

	/**
	 * 约会内容gridView适配器
	 */
	private class GridAdapter extends BaseAdapter {

		private List<item> items;

		public GridAdapter(List<item> items) {
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A recycled cell keeps its ViewHolder in the tag, so findViewById runs only when a
			// cell is first inflated.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_date_content, null);
				holder.txt = (TextView) convertView.findViewById(R.id.txt);
				holder.img = (ImageView) convertView.findViewById(R.id.img);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			item model = items.get(position);
			holder.txt.setText(model.date_content_name);
			// The icon is picked by position from one of the two id arrays. The text turns purple
			// for the checked cell and gray for the rest. Both branches set image and color
			// because a recycled view may still carry the other state.
			if (model.is_check) {
				holder.img.setImageResource(date_content_checked_ids[position]);
				holder.txt.setTextColor(context.getResources().getColor(R.color.color_purple));
			} else {
				holder.img.setImageResource(date_content_ids[position]);
				holder.txt.setTextColor(context.getResources().getColor(R.color.gray_txt_03));
			}
			return convertView;
		}

		private class ViewHolder {
			ImageView img;
			TextView txt;
		}
	}

	/**
	 * One grid cell: date_content_name becomes the returned string, and is_check is what getView
	 * uses to choose the highlighted look.
	 */
	class item {
		public item() {
		}

		public item(int date_content_logo, String date_content_name,
				boolean is_check) {
			this.date_content_logo = date_content_logo;
			this.date_content_name = date_content_name;
			this.is_check = is_check;
		}

		boolean is_check = false;
		int date_content_logo;
		String date_content_name;
	}

}
