package com.veltevan.datingtreasure.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that holds the pull-down "turn" callback that ParallaxScollListView calls when a pull past
 * its threshold is released. No layout uses the view itself; my profile screen uses only the callback.
 */
public class PullScrollView extends ScrollView {

	/** 下拉松开后的回调（刷新） */
	public interface OnTurnListener {
		void onTurn();
	}

	public PullScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
