/*
 * Draws a white ring arc clockwise from twelve o'clock, its sweep being the 0–100 progress times
 * 3.6 degrees. setMainProgress clamps and stores the value and asks for a redraw, and onDraw
 * rebuilds the oval from the current size each time.
 */
package com.veltevan.datingtreasure.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round progress: a ring drawn over the background, filled clockwise from the top by the progress (0..100).
 */
public class CircleProgress extends View {
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF mOval = new RectF();
	private int mMainProgress;

	public CircleProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
		mPaint.setColor(0xffffffff);
	}

	public void setMainProgress(int progress) {
		mMainProgress = Math.max(0, Math.min(100, progress));
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float half = mPaint.getStrokeWidth() / 2;
		// The oval is inset by half the stroke because a stroke straddles its path; a 3px stroke
		// gives a 1.5px inset, so the ring is not clipped at the view's edges.
		mOval.set(half, half, getWidth() - half, getHeight() - half);
		canvas.drawArc(mOval, -90, 360f * mMainProgress / 100, false, mPaint);
	}
}
