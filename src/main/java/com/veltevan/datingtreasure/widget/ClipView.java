/*
 * Dims everything around a centred square crop window and outlines that window in white. The
 * square's side is the view width minus a fixed margin on each side.
 */
package com.veltevan.datingtreasure.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ClipView extends View {
	private Paint mPaint;
	/**
	 * Used directly as canvas coordinates, so the margin is in pixels, not density-independent
	 * units.
	 */
	public static final int BORDERDISTANCE = 50;

	public ClipView(Context context) {
		this(context, null);
	}

	public ClipView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ClipView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// One Paint is reused for both the dim fill and the border.
		mPaint = new Paint();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// For example, width 1080 and height 1920 give side 980, a top band ending at 470 and a
		// bottom band starting at 1450. Integer division truncates before the float cast.
		int width = getWidth();
		int height = getHeight();
		// 裁剪框边长：宽度减去两侧边距
		int side = width - 2 * BORDERDISTANCE;
		mPaint.setColor(0xaa000000);
		// 上部分
		canvas.drawRect(0, 0, width, (float) ((height - side) / 2), mPaint);
		// 下部分
		canvas.drawRect(0, (float) ((height + side) / 2), width, height,
				mPaint);
		// 左边部分
		canvas.drawRect(0, (float) ((height - side) / 2), BORDERDISTANCE,
				(float) ((height + side) / 2), mPaint);
		// 右边部分
		canvas.drawRect((float) (BORDERDISTANCE + side),
				(float) ((height - side) / 2), width,
				(float) ((height + side) / 2), mPaint);

		// 绘制边框
		mPaint.setColor(0xFFffffff);
		// The stroke width also stays on the shared Paint for the next fill.
		mPaint.setStrokeWidth(2);
		// 上边条
		canvas.drawLine(BORDERDISTANCE, (float) ((height - side) / 2), width
				- BORDERDISTANCE, (float) ((height - side) / 2), mPaint);
		// 下边条
		canvas.drawLine(BORDERDISTANCE, (float) ((height + side) / 2), width
				- BORDERDISTANCE, (float) ((height + side) / 2), mPaint);
		// 左边条
		canvas.drawLine(BORDERDISTANCE, (float) ((height - side) / 2),
				BORDERDISTANCE, (float) ((height + side) / 2), mPaint);
		// 右边条
		canvas.drawLine(width - BORDERDISTANCE, (float) ((height - side) / 2),
				width - BORDERDISTANCE, (float) ((height + side) / 2), mPaint);
	}
}
