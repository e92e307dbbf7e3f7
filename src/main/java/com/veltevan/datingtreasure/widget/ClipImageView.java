/*
 * Holds one Matrix from drawable to view coordinates. place() sets it to the smallest covering
 * scale, centred on the square frame; touch moves then post translations or pinch scales onto it,
 * and keepCovering() shifts it back after each move so the frame stays filled. clip() maps the
 * frame through the inverse matrix into bitmap pixels. place() needs a drawable and a laid-out
 * width, so setImageBitmap and onLayout both try it until mPlaced is set.
 */
package com.veltevan.datingtreasure.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Image under ClipView's square frame: drag with one finger, pinch to zoom; the image always covers the frame.
 * clip() returns the part of the bitmap inside the frame as a square bitmap.
 */
public class ClipImageView extends ImageView {
	private static final float MAX_ZOOM = 4f;
	private static final int NONE = 0, DRAG = 1, ZOOM = 2;

	private final Matrix mMatrix = new Matrix();
	private boolean mPlaced;
	/**
	 * mScale tracks the matrix's scale, because each zoom step posts target / mScale. That keeps
	 * pinches within [mMinScale, 4 × mMinScale] without reading the scale back from the matrix.
	 */
	private float mMinScale, mScale;
	private int mMode = NONE;
	private float mLastX, mLastY, mLastDist;

	public ClipImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		mPlaced = false;
		place();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (!mPlaced)
			place();
	}

	/** 裁剪框，与 ClipView 画的一致 */
	private RectF frame() {
		int side = getWidth() - 2 * ClipView.BORDERDISTANCE;
		int top = (getHeight() - side) / 2;
		return new RectF(ClipView.BORDERDISTANCE, top, ClipView.BORDERDISTANCE + side, top + side);
	}

	/** 初始位置：图片缩放到刚好盖住裁剪框并居中 */
	private void place() {
		Drawable d = getDrawable();
		if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0)
			return;
		RectF frame = frame();
		// The larger ratio is taken so both sides reach the frame. A 1000×500 image on a 640 frame
		// gives max(0.64, 1.28) = 1.28, so the image is 1280×640 and overflows only sideways.
		mMinScale = Math.max(frame.width() / d.getIntrinsicWidth(), frame.height() / d.getIntrinsicHeight());
		mScale = mMinScale;
		mMatrix.setScale(mScale, mScale);
		mMatrix.postTranslate(frame.centerX() - d.getIntrinsicWidth() * mScale / 2,
				frame.centerY() - d.getIntrinsicHeight() * mScale / 2);
		setImageMatrix(mMatrix);
		mPlaced = true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!mPlaced)
			return true;
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mMode = DRAG;
			mLastX = ev.getX();
			mLastY = ev.getY();
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			mLastDist = spacing(ev);
			mMode = ZOOM;
			break;
		case MotionEvent.ACTION_MOVE:
			if (mMode == ZOOM && ev.getPointerCount() >= 2) {
				float dist = spacing(ev);
				// The new scale is the old one times the ratio of finger spacings, clamped to the
				// range. With mScale 1.0 and a spacing going from 200 to 300 the target is 1.5,
				// and factor is that relative step, applied about the midpoint of the two fingers.
				float target = Math.max(mMinScale, Math.min(mMinScale * MAX_ZOOM, mScale * dist / mLastDist));
				float factor = target / mScale;
				mScale = target;
				mLastDist = dist;
				mMatrix.postScale(factor, factor, (ev.getX(0) + ev.getX(1)) / 2, (ev.getY(0) + ev.getY(1)) / 2);
			} else if (mMode == DRAG) {
				mMatrix.postTranslate(ev.getX() - mLastX, ev.getY() - mLastY);
				mLastX = ev.getX();
				mLastY = ev.getY();
			}
			// This runs after zooms as well as drags, since zooming out about an off-centre point
			// can also uncover an edge of the frame.
			keepCovering();
			setImageMatrix(mMatrix);
			break;
		default:
			// 抬起任一手指后停止，直到下次按下
			mMode = NONE;
			break;
		}
		return true;
	}

	private static float spacing(MotionEvent ev) {
		float x = ev.getX(0) - ev.getX(1), y = ev.getY(0) - ev.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	/** 移回图片，使它始终盖住裁剪框 */
	private void keepCovering() {
		Drawable d = getDrawable();
		RectF img = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		mMatrix.mapRect(img);
		RectF frame = frame();
		float dx = 0, dy = 0;
		// Only one side per axis needs correcting. The scale never drops below the covering scale,
		// so the mapped image is at least as wide and tall as the frame and cannot leave gaps on
		// both sides at once.
		if (img.left > frame.left)
			dx = frame.left - img.left;
		else if (img.right < frame.right)
			dx = frame.right - img.right;
		if (img.top > frame.top)
			dy = frame.top - img.top;
		else if (img.bottom < frame.bottom)
			dy = frame.bottom - img.bottom;
		mMatrix.postTranslate(dx, dy);
	}

	/** 裁出框内的图片（原图像素） */
	public Bitmap clip() {
		Drawable d = getDrawable();
		Bitmap src = ((BitmapDrawable) d).getBitmap();
		Matrix inverse = new Matrix();
		mMatrix.invert(inverse);
		RectF r = frame();
		inverse.mapRect(r);
		// 可绘制对象尺寸 → 位图像素
		float k = (float) src.getWidth() / d.getIntrinsicWidth();
		int x = Math.max(0, Math.round(r.left * k));
		int y = Math.max(0, Math.round(r.top * k));
		int size = Math.round(r.width() * k);
		// The square is kept inside the bitmap from (x, y) and at least 1 pixel wide, because
		// Bitmap.createBitmap throws for a region past the bitmap's edges or of zero size.
		size = Math.max(1, Math.min(size, Math.min(src.getWidth() - x, src.getHeight() - y)));
		return Bitmap.createBitmap(src, x, y, size, size);
	}
}
