/*
 * Stretches the given header image by changing its layout height while the list is at its top and
 * the finger moves down; those moves are consumed instead of scrolling the list. setViewsBounds
 * fixes the rest height and a cap of rest height × zoomRatio, and until it has run all touches
 * pass straight to the list. On release the stretch is compared with half the extra range to
 * decide on onTurn, then the height is animated back to rest over 300 ms.
 */
package com.veltevan.datingtreasure.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

/**
 * ListView whose header image stretches when the list is pulled down at its top. Releasing a pull past
 * half of the extra height calls the OnTurnListener; the image then springs back.
 */
public class ParallaxScollListView extends ListView {
	private ImageView mImageView;
	private int mImageViewHeight = -1;
	private boolean mMeasured;
	private int mMaxHeight;
	private float mLastY = -1;
	private boolean mPulled;
	private PullScrollView.OnTurnListener mOnTurnListener;

	public ParallaxScollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setParallaxImageView(ImageView imageView) {
		mImageView = imageView;
	}

	public void setOnTurnListener(PullScrollView.OnTurnListener l) {
		mOnTurnListener = l;
	}

	/** 记下图片的原始高度，最多可拉伸到 zoomRatio 倍 */
	public void setViewsBounds(double zoomRatio) {
		if (mImageView == null || mMeasured)
			return;
		// 还没布局时先用默认高度，之后再取实际高度
		mMeasured = mImageView.getHeight() > 0;
		mImageViewHeight = mMeasured ? mImageView.getHeight()
				: (int) (160 * getResources().getDisplayMetrics().density);
		mMaxHeight = (int) (mImageViewHeight * zoomRatio);
	}

	private boolean atTop() {
		return getFirstVisiblePosition() == 0
				&& (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
	}

	private void setImageHeight(int height) {
		ViewGroup.LayoutParams lp = mImageView.getLayoutParams();
		lp.height = height;
		mImageView.setLayoutParams(lp);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mImageView == null || mImageViewHeight <= 0)
			return super.onTouchEvent(ev);
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			mPulled = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (mLastY == -1)
				mLastY = ev.getRawY();
			float dy = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			// Takes the max with the rest height because the layout height can still be a negative
			// constant such as WRAP_CONTENT before the first stretch.
			int height = Math.max(mImageView.getLayoutParams().height, mImageViewHeight);
			if (atTop() && (dy > 0 || height > mImageViewHeight)) {
				// 顶部下拉：拉伸图片
				setImageHeight(Math.max(mImageViewHeight, Math.min(mMaxHeight, height + (int) (dy / 2))));
				mPulled = true;
				return true;
			}
			break;
		default:
			mLastY = -1;
			if (mPulled) {
				mPulled = false;
				int from = mImageView.getLayoutParams().height;
				// With rest 300 and cap 600, releasing above 450 calls onTurn; releasing at 450 or
				// below only springs back.
				if (from - mImageViewHeight > (mMaxHeight - mImageViewHeight) / 2 && mOnTurnListener != null)
					mOnTurnListener.onTurn();
				springBack(from);
				// A copy of the release turned into a cancel ends the list's own press and fling
				// tracking, so the pull is not taken as a click.
				MotionEvent cancel = MotionEvent.obtain(ev);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.onTouchEvent(cancel);
				cancel.recycle();
				return true;
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	/** 松手后图片回弹到原始高度 */
	private void springBack(int from) {
		ValueAnimator animator = ValueAnimator.ofInt(from, mImageViewHeight);
		animator.setDuration(300);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				setImageHeight((Integer) animation.getAnimatedValue());
			}
		});
		animator.start();
	}
}
