/*
 * Lets the user pick a city from a list loaded by a UIAsnTask with the GetCityList_code, with
 * show_all passed along. The handler fills two parallel lists: the CityModel list used for the
 * result and the LabelModel list the adapter shows. A tap returns the chosen city's name and id.
 */
package com.veltevan.datingtreasure.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.veltevan.datingtreasure.R;
import com.veltevan.datingtreasure.activity.adapter.LabelListAdapter;
import com.veltevan.datingtreasure.app.db.model.GetCityListModel;
import com.veltevan.datingtreasure.app.db.model.detail.CityModel;
import com.veltevan.datingtreasure.app.db.model.detail.LabelModel;
import com.veltevan.datingtreasure.http.BaseHandlerUI;
import com.veltevan.datingtreasure.http.UIAsnTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择城市:读取asset中的data.txt,show_all时第一项为"全国"(localtion "0"),
 * 选中后返回city_name和localtion(城市id)
 */
public class ChooseCityActivity extends BaseActivity {

	private boolean show_all = false;
	private ListView city_list_view;
	private List<CityModel> city_list = new ArrayList<CityModel>();
	private List<LabelModel> city_labels = new ArrayList<LabelModel>();
	private LabelListAdapter mAdapter;

	@Override
	protected void onCreate(Bundle mBundle) {
		super.onCreate(mBundle);
		Bundle b = getIntent().getExtras();
		if (b != null) {
			// Defaults to false when absent, and is handed unchanged to the loading task.
			show_all = b.getBoolean("show_all", false);
		}
		initParams(R.layout.activity_choose_city, R.string.title_choose_city);
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		city_list_view = (ListView) findViewById(R.id.city_list_view);
		mAdapter = new LabelListAdapter(context, city_labels, null);
		city_list_view.setAdapter(mAdapter);
		city_list_view.setOnItemClickListener(this);
	}

	@Override
	protected void initContent(int txt_id) {
		super.initContent(txt_id);
		// 本地读取城市列表
		mController.execute(new UIAsnTask(context, getCityList_handler,
				new HashMap<String, String>(), BaseHandlerUI.GetCityList_code, show_all));
	}

	private Handler getCityList_handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Only what 1 is handled; other codes and a null obj leave the list as it was.
			case 1:
				if (msg.obj != null) {
					GetCityListModel entity = (GetCityListModel) msg.obj;
					// Both lists are cleared together so they keep the same length and order,
					// which lets onItemClick index city_list with the adapter position.
					city_list.clear();
					city_labels.clear();
					// 热门城市在前("全国"为第一项),然后是全部城市
					city_list.addAll(entity.hot_city_list);
					// The full city list may be null, in which case only the hot cities are shown.
					if (entity.city_list != null) {
						city_list.addAll(entity.city_list);
					}
					for (CityModel city : city_list) {
						city_labels.add(new LabelModel(city.cityId, city.cityName,
								false));
					}
					mAdapter.notifyDataSetChanged();
				}
				break;
			}
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		super.onItemClick(parent, view, position, id);
		// position maps straight into city_list because the labels were built from it in the same
		// order; e.g. with two hot cities, the third row is the first entry from the full list.
		CityModel city = city_list.get(position);
		Intent i = new Intent();
		i.putExtra("city_name", city.cityName);
		// The id is sent as a String, so callers must read it with getStringExtra.
		i.putExtra("localtion", String.valueOf(city.cityId));
		setResult(RESULT_OK, i);
		finish();
	}
}
