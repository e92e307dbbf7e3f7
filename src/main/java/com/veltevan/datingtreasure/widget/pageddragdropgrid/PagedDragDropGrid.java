/*
 * Only the current page's tiles are children. notifyDataSetChanged clears them and adds the
 * adapter's views for that page, wiring each click to the shared listener and each long-press to a
 * drag, so every page change or reorder rebuilds them. Child i sits in row i / columns and column
 * i % columns of square cells, each inset by a 2dp gap. During a drag the grid takes every touch
 * event and moves the tile, and release maps the finger to a cell and asks the adapter to move the
 * item. Sideways moves past the touch slop become page swipes.
 */
package com.veltevan.datingtreasure.widget.pageddragdropgrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Grid of square tiles shown one page at a time. Swipe sideways to change page; long-press a tile and
 * drag it onto another cell to move it there (the adapter reorders, the grid redraws).
 */
public class PagedDragDropGrid extends ViewGroup {

	/** 网格的数据：按页给出格子视图 */
	public interface PagedDragDropGridAdapter {
		int pageCount();

		int itemCountInPage(int page);

		/** 第 page 页第 index 个格子的视图 */
		View view(int page, int index);

		int rowCount();

		int columnCount();

		/** 把同一页中 from 处的格子移到 to */
		void moveItem(int page, int from, int to);
	}

	private PagedDragDropGridAdapter mAdapter;
	private OnClickListener mClickListener;
	private OnPageChangedListener mPageListener;
	private int mCurrentPage;
	private View mDragged;
	private int mDraggedIndex;
	private float mDownX;
	private final int mTouchSlop, mGap;

	public PagedDragDropGrid(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mGap = (int) (2 * context.getResources().getDisplayMetrics().density);
	}

	/** 清空网格，等待新的适配器 */
	public void initGrid() {
		removeAllViews();
		mAdapter = null;
		mDragged = null;
	}

	public void setAdapter(PagedDragDropGridAdapter adapter) {
		mAdapter = adapter;
		notifyDataSetChanged();
	}

	/** 点击格子时回调，v 是格子视图 */
	public void setClickListener(OnClickListener l) {
		mClickListener = l;
	}

	public void setOnPageChangedListener(OnPageChangedListener l) {
		mPageListener = l;
	}

	public int currentPage() {
		return mCurrentPage;
	}

	public void restoreCurrentPage(int page) {
		mCurrentPage = page;
		notifyDataSetChanged();
	}

	/** 按适配器重建当前页的格子 */
	public void notifyDataSetChanged() {
		removeAllViews();
		mDragged = null;
		if (mAdapter == null)
			return;
		// The page is clamped so it stays in range after the data shrinks or a page is restored.
		// With no pages, pageCount() - 1 is -1 and the max gives page 0.
		mCurrentPage = Math.max(0, Math.min(mCurrentPage, mAdapter.pageCount() - 1));
		for (int i = 0; i < mAdapter.itemCountInPage(mCurrentPage); i++) {
			final int index = i;
			View tile = mAdapter.view(mCurrentPage, i);
			tile.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mClickListener != null)
						mClickListener.onClick(v);
				}
			});
			tile.setOnLongClickListener(new OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					startDrag(v, index);
					return true;
				}
			});
			addView(tile);
		}
	}

	private void setPage(int page) {
		if (page < 0 || page >= mAdapter.pageCount() || page == mCurrentPage)
			return;
		mCurrentPage = page;
		notifyDataSetChanged();
		if (mPageListener != null)
			mPageListener.onPageChanged(this, page);
	}

	private int columns() {
		return mAdapter == null ? 1 : mAdapter.columnCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// Height is rows × cell width, so cells are square. A width of 720 with 4 columns gives
		// 180px cells and tiles 180 − 2×gap wide; 3 rows ask for 540px before resolveSize.
		int cell = width / columns();
		int rows = mAdapter == null ? 0 : mAdapter.rowCount();
		int tileSpec = MeasureSpec.makeMeasureSpec(Math.max(0, cell - 2 * mGap), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).measure(tileSpec, tileSpec);
		setMeasuredDimension(width, resolveSize(rows * cell, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int cols = columns();
		int cell = (r - l) / cols;
		for (int i = 0; i < getChildCount(); i++) {
			int x = (i % cols) * cell, y = (i / cols) * cell;
			getChildAt(i).layout(x + mGap, y + mGap, x + cell - mGap, y + cell - mGap);
		}
	}

	private void startDrag(View tile, int index) {
		mDragged = tile;
		mDraggedIndex = index;
		// Raised elevation and scale draw the tile above its neighbours. The parent is asked not
		// to intercept so a scrolling container does not take over the drag.
		tile.setTranslationZ(8 * getResources().getDisplayMetrics().density);
		tile.setScaleX(1.1f);
		tile.setScaleY(1.1f);
		if (getParent() != null)
			getParent().requestDisallowInterceptTouchEvent(true);
	}

	private void endDrag() {
		mDragged.setTranslationX(0);
		mDragged.setTranslationY(0);
		mDragged.setTranslationZ(0);
		mDragged.setScaleX(1f);
		mDragged.setScaleY(1f);
		mDragged = null;
	}

	/** 放下：移到手指所在的格子 */
	private void drop(float x, float y) {
		int cols = columns();
		int cell = getWidth() / cols;
		// The finger becomes a cell clamped to the grid, then to the last existing tile. With
		// 180px cells and 4 columns, a drop at (400, 200) gives column 2, row 1 and index 6, or
		// the last tile's index if the page holds fewer tiles.
		int col = Math.max(0, Math.min(cols - 1, (int) (x / cell)));
		int row = Math.max(0, Math.min(mAdapter.rowCount() - 1, (int) (y / cell)));
		int target = Math.min(row * cols + col, getChildCount() - 1);
		endDrag();
		if (target != mDraggedIndex) {
			mAdapter.moveItem(mCurrentPage, mDraggedIndex, target);
			notifyDataSetChanged();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (mDragged != null)
			return true;
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN)
			mDownX = ev.getX();
		else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mAdapter != null && mAdapter.pageCount() > 1
				&& Math.abs(ev.getX() - mDownX) > mTouchSlop)
			return true;
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = ev.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			if (mDragged != null) {
				// 格子中心跟着手指
				mDragged.setTranslationX(ev.getX() - (mDragged.getLeft() + mDragged.getWidth() / 2f));
				mDragged.setTranslationY(ev.getY() - (mDragged.getTop() + mDragged.getHeight() / 2f));
			}
			break;
		case MotionEvent.ACTION_UP:
			if (mDragged != null) {
				drop(ev.getX(), ev.getY());
			} else if (mAdapter != null && Math.abs(ev.getX() - mDownX) > getWidth() / 4) {
				// 左滑下一页，右滑上一页
				setPage(mCurrentPage + (ev.getX() < mDownX ? 1 : -1));
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			if (mDragged != null)
				endDrag();
			break;
		}
		return true;
	}
}
