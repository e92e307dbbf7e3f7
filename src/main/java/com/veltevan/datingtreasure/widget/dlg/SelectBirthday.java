/*
 * Builds its own vertical layout of a DatePicker preset to 1 January 1990 and an OK button; the
 * popup is focusable and closes on outside touches. OK reads the picker, formats the date, looks
 * up the constellation in the two parallel tables, hands both to the callback and dismisses.
 */
package com.veltevan.datingtreasure.widget.dlg;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.veltevan.datingtreasure.helper.intf.BirthClick;

import java.util.Locale;

/**
 * Birthday popup: a date picker and an OK button. OK passes the date as "yyyy-MM-dd" and its
 * constellation (星座) to BirthClick.onBirthClick, then closes.
 */
public class SelectBirthday extends PopupWindow {
	// 各星座的起始日（月*100+日），从水瓶座（01.21）开始；01.21 之前也是摩羯座
	private static final int[] STARTS = { 121, 220, 321, 420, 521, 622, 723, 823, 923, 1024, 1123, 1222 };
	private static final String[] NAMES = { "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
			"天秤座", "天蝎座", "人马座", "摩羯座" };

	public SelectBirthday(Context context, final BirthClick click) {
		super(context);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		final DatePicker picker = new DatePicker(context);
		picker.updateDate(1990, 0, 1);
		layout.addView(picker);
		Button ok = new Button(context);
		ok.setText("确定");
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// getMonth is zero-based, hence the +1 that both the date string and the lookup
				// rely on.
				int month = picker.getMonth() + 1, day = picker.getDayOfMonth();
				// Locale.US keeps the digits ASCII whatever the device locale.
				String date = String.format(Locale.US, "%04d-%02d-%02d", picker.getYear(), month, day);
				click.onBirthClick(date, constellation(month, day));
				dismiss();
			}
		});
		layout.addView(ok);
		setContentView(layout);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new ColorDrawable(0xffffffff));
		setFocusable(true);
		setOutsideTouchable(true);
	}

	/** 月、日 → 星座 */
	private static String constellation(int month, int day) {
		// Scans the starts from the last one down. For 25 March, md is 325, and 321 is the first
		// start not above it, so the third name is returned.
		int md = month * 100 + day;
		for (int i = STARTS.length - 1; i >= 0; i--) {
			if (md >= STARTS[i])
				return NAMES[i];
		}
		return NAMES[NAMES.length - 1];
	}
}
