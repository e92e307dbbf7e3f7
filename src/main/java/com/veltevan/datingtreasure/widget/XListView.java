/*
 * The header's layout height is the pull state. Moves at the list's top change it, updateHeader
 * picks the hint from it and from mPullRefreshing, and releasing above the content height starts a
 * refresh that holds the header open until stopRefresh. The footer is driven by mEnablePullLoad
 * and mPullLoading, which setPullLoadEnable, startLoadMore and stopLoadMore set and updateFooter
 * shows. Each start calls the listener only when one is set, and until its stop method runs no new
 * pull or load starts.
 */
package com.veltevan.datingtreasure.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veltevan.datingtreasure.R;

/**
 * ListView with a pull-to-refresh header and a load-more footer.
 * Pull down past the header's height and release: onRefresh(); reach the bottom or click the footer: onLoadMore().
 * The header is always the list's first header view (positions of the rows start at 1).
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private static final float PULL_RATIO = 1.8f;

	private IXListViewListener mListener;
	private View mHeader, mHeaderContent, mHeaderArrow, mHeaderProgress;
	private TextView mHeaderHint;
	private View mFooterContent, mFooterProgress;
	private TextView mFooterHint;
	private int mHeaderContentHeight;
	private boolean mEnablePullRefresh = true, mEnablePullLoad, mPullRefreshing, mPullLoading;
	private float mLastY = -1;
	private boolean mPulled;
	private String mRefreshTime;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		mHeader = inflater.inflate(R.layout.xlistview_header, null);
		mHeaderContent = mHeader.findViewById(R.id.xlistview_header_content);
		mHeaderArrow = mHeader.findViewById(R.id.xlistview_header_arrow);
		mHeaderProgress = mHeader.findViewById(R.id.xlistview_header_progressbar);
		mHeaderHint = (TextView) mHeader.findViewById(R.id.xlistview_header_hint_textview);
		// This is read once, and it serves both as the release threshold and as the height held
		// open while refreshing.
		mHeaderContentHeight = mHeaderContent.getLayoutParams().height;
		mHeader.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
		// 列表把高 0 的头部量成自适应高度：头部放在一层外框里，外框按头部的高度显示
		FrameLayout headerFrame = new FrameLayout(context);
		headerFrame.addView(mHeader);
		addHeaderView(headerFrame, null, false);

		View footer = inflater.inflate(R.layout.xlistview_footer, null);
		mFooterContent = footer.findViewById(R.id.xlistview_footer_content);
		mFooterProgress = footer.findViewById(R.id.xlistview_footer_progressbar);
		mFooterHint = (TextView) footer.findViewById(R.id.xlistview_footer_hint_textview);
		mFooterContent.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mEnablePullLoad && !mPullLoading)
					startLoadMore();
			}
		});
		addFooterView(footer, null, false);

		// A caller's own setOnScrollListener replaces this listener, and with it the automatic
		// load-more.
		super.setOnScrollListener(this);
		updateHeader();
		updateFooter();
	}

	public void setXListViewListener(IXListViewListener l) {
		mListener = l;
	}

	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
		mHeaderContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		updateFooter();
	}

	/** 刷新结束：收起头部 */
	public void stopRefresh() {
		if (mPullRefreshing) {
			mPullRefreshing = false;
			setHeaderHeight(0);
			updateHeader();
		}
	}

	/** 加载更多结束 */
	public void stopLoadMore() {
		mPullLoading = false;
		updateFooter();
	}

	/** 上次刷新时间，显示在头部提示下 */
	public void setRefreshTime(String time) {
		mRefreshTime = time;
		updateHeader();
	}

	/** 代码触发刷新：回到顶部，显示刷新头并调用 onRefresh() */
	public void refresh() {
		setSelection(0);
		startRefresh();
	}

	private void startRefresh() {
		mPullRefreshing = true;
		setHeaderHeight(mHeaderContentHeight);
		updateHeader();
		if (mListener != null)
			mListener.onRefresh();
	}

	private void startLoadMore() {
		mPullLoading = true;
		updateFooter();
		if (mListener != null)
			mListener.onLoadMore();
	}

	private int headerHeight() {
		return mHeader.getLayoutParams().height;
	}

	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams lp = mHeader.getLayoutParams();
		lp.height = height;
		mHeader.setLayoutParams(lp);
	}

	private void updateHeader() {
		String hint;
		// The release hint appears once the header is taller than its content, the same test the
		// release branch of onTouchEvent uses to start a refresh.
		if (mPullRefreshing)
			hint = "正在刷新...";
		else if (headerHeight() > mHeaderContentHeight)
			hint = "松开刷新数据";
		else
			hint = "下拉刷新";
		if (mRefreshTime != null)
			hint += "\n上次更新：" + mRefreshTime;
		mHeaderHint.setText(hint);
		mHeaderArrow.setVisibility(mPullRefreshing ? View.GONE : View.VISIBLE);
		mHeaderProgress.setVisibility(mPullRefreshing ? View.VISIBLE : View.GONE);
	}

	private void updateFooter() {
		mFooterContent.setVisibility(mEnablePullLoad ? View.VISIBLE : View.GONE);
		mFooterHint.setText(mPullLoading ? "正在加载..." : "查看更多");
		mFooterProgress.setVisibility(mPullLoading ? View.VISIBLE : View.GONE);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// 按下落在可点的头部（如广告）上时，下拉仍从按下处算起
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN)
			mLastY = ev.getRawY();
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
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
			// Pulls start only while position 0, the header frame, is on screen and no refresh
			// runs. Once the header is open, upward moves shrink it, and setSelection(0) keeps it
			// pinned at the top while its height changes.
			if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
					&& (headerHeight() > 0 || dy > 0)) {
				// 下拉：拉高头部
				setHeaderHeight(Math.max(0, headerHeight() + (int) (dy / PULL_RATIO)));
				updateHeader();
				setSelection(0);
				mPulled = true;
				return true;
			}
			break;
		default:
			mLastY = -1;
			// On any other action (release or cancel), an open header that is not refreshing
			// either starts a refresh or collapses to 0. With content height 60, releasing at 75
			// refreshes and releasing at 50 closes.
			if (!mPullRefreshing && headerHeight() > 0) {
				if (mEnablePullRefresh && headerHeight() > mHeaderContentHeight) {
					startRefresh();
				} else {
					setHeaderHeight(0);
					updateHeader();
				}
			}
			if (mPulled) {
				// 这次手势是下拉，不当作点击
				mPulled = false;
				// A copy of the event turned into a cancel ends the list's own press and fling
				// tracking.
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

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// 滚到底部（脚部可见）时加载更多
		if (mEnablePullLoad && !mPullLoading && !mPullRefreshing
				&& totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
				&& firstVisibleItem + visibleItemCount >= totalItemCount)
			startLoadMore();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
