/*
 * An adapter with zero rows, for lists that show only their header views; with getCount at 0,
 * getView is never asked for a row.
 */
package com.veltevan.datingtreasure.activity.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 空列表：列表只显示头部时用
 */
public class NullAdapter extends BaseAdapter {

	@Override
	public int getCount() {
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return convertView;
	}
}
