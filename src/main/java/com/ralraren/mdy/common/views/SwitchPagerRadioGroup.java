/*
 * A tab bar of TipBarView tabs with an indicator bar that slides under the selected tab and keeps
 * a ViewPager in step. setTabs builds one tab per title at an equal share of the screen width, and
 * setViewPager must be called before any tab click, because onTabClick moves the pager. A tab
 * click sets the pager page, animates the indicator from the previous tab to the clicked one and
 * updates each tab's selected state. selectTab lets code trigger the same path by performing a
 * click on a tab.
 */
package com.ralraren.mdy.common.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.ScreenMetrics;

/**
 * Radio group that indicates page switch with a animated bar
 * 
 */
public class SwitchPagerRadioGroup extends RelativeLayout {
	private LayoutInflater inflater;
	LinearLayout tabContainer;
	int selectedPosition;
	/**
	 * The tab the indicator last moved to, used as the start of the next slide animation.
	 */
	int previousPosition;
	View indicatorView;
	ViewPager viewPager;
	/**
	 * Screen width divided by the number of tabs, set in setTabs and used by getTabOffset.
	 */
	private float tabWidth;

	public SwitchPagerRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.widget_switch_pager_radiogroup_bottom, this);
		indicatorView = findViewById(R.id.switchpager_under_line);
		tabContainer = (LinearLayout) findViewById(R.id.tab_container);
	}

	// selects the clicked tab, moves the pager and slides the indicator bar to it
	final void onTabClick(View view) {
		int childCount = tabContainer.getChildCount();
		for (int i = 0; i < childCount; i++) {
			TipBarView tab = (TipBarView) tabContainer.getChildAt(i);
			if (tab == view) {
				viewPager.setCurrentItem(i);
				TranslateAnimation animation = new TranslateAnimation(
						getTabOffset(previousPosition), getTabOffset(i), 0.0f, 0.0f);
				animation.setInterpolator(new LinearInterpolator());
				animation.setDuration(100L);
				// fillAfter keeps the indicator at its end position after the animation finishes.
				animation.setFillAfter(true);
				indicatorView.startAnimation(animation);
				previousPosition = i;
				tab.setTabSelected(true);
			} else {
				tab.setTabSelected(false);
			}
		}
	}

	final void handleTabClick(View view) {
		onTabClick(view);
	}

	/**
	 * Centers the indicator under a tab. For example, with tabWidth 360 and an indicator 100 wide,
	 * position 1 gives 1.5 * 360 - 50 = 490.
	 */
	final float getTabOffset(int selectedPosition) {
		return (float) (((selectedPosition + .5) * tabWidth) - indicatorView
				.getWidth() / 2.0f);
	}

	public final void selectTab(int position) {
		// Selecting the position already stored does nothing. Otherwise the stored position is
		// updated before performClick fires the tab's listener.
		if (selectedPosition != position) {
			selectedPosition = position;
			View child = tabContainer.getChildAt(position);
			child.performClick();
		}
	}

	/**
	 * Handed to the pager in setViewPager.
	 */
	OnPageChangeListener pageChangeListener = new PagerChangeListener(this);

	public final void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
		this.viewPager.setOnPageChangeListener(pageChangeListener);
	}

	public final void setTabs(String[] titles) {
		tabContainer.removeAllViews();
		int count = titles.length;
		// Each tab gets an equal share of the screen width; for example, 3 titles on a 1080-pixel
		// screen give 360 per tab.
		tabWidth = ScreenMetrics.getScreenWidth(getContext()) / count;
		for (int i = 0; i < titles.length; i++) {
			TipBarView tab = new TipBarView(getContext());
			tab.setTitle(titles[i]);
			tab.setLayoutParams(new LayoutParams((int) tabWidth,
					android.view.ViewGroup.LayoutParams.MATCH_PARENT));
			// The last tab has its divider hidden.
			if (i == count - 1) {
				tab.hideDivider();
			}
			tab.setOnClickListener(new TabClickListener(this, i));
			tabContainer.addView(tab);
		}
		// Posted so that it runs on a later message-loop pass, after the new tabs have been added.
		tabContainer.post(new InitialTabRunnable(this, count));
	}
}
