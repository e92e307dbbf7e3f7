package com.veltevan.datingtreasure.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView of the profile screens; holds the pull-down "turn" callback that
 * ParallaxScollListView calls when a pull past its threshold is released.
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
