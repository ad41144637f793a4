/*
 * A ScrollView that reports its vertical scroll offset to a listener on every scroll change.
 */
package com.ralraren.mdy.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 监听滑动的scrollView
 */
public class SlipMonitoringScrollView extends ScrollView {

	private IndexSelectListener scrollListener;

	public SlipMonitoringScrollView(Context context) {
		this(context, null);
	}

	public SlipMonitoringScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SlipMonitoringScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public final void setScrollListener(IndexSelectListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	/**
	 * Same as setScrollListener.
	 */
	public final void setScrollMonitor(IndexSelectListener scrollListener) {
		setScrollListener(scrollListener);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollListener != null) {
			// getScrollY equals the new top offset t, so the listener receives, for example, 120
			// after the content has scrolled 120 pixels down.
			int scrollY = getScrollY();
			scrollListener.onIndexSelected(scrollY);
		}
	}

}
