/*
 * Sets up the my-orders screen: a tab group linked to a ViewPager. OrderPagerAdapter creates one
 * OrderListFragment per page, and there is one page for each title in the mine_order_tab array.
 */
package com.ralraren.mdy.module.mine.order;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.views.SwitchPagerRadioGroup;
import com.ralraren.mdy.module.main.BaseActivity;

/**
 * 会员中心-我的订单页面
 * 
 */
public class MineOrderActivity extends BaseActivity {

	SwitchPagerRadioGroup tabGroup;
	ViewPager viewPager;
	OrderPagerAdapter pagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_order_main);
		getTitlebar().setTitle(R.string.title_my_order);

		tabGroup = (SwitchPagerRadioGroup) findViewById(R.id.tabGroup);
		viewPager = (ViewPager) findViewById(R.id.viewPager);

		String[] tabs = getResources().getStringArray(R.array.mine_order_tab);
		// Tab count and page count come from the same array length, so each tab index equals a
		// page position.
		int pages = tabs.length;

		tabGroup.setTabs(tabs);
		pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), pages);
		viewPager.setAdapter(pagerAdapter);

		tabGroup.setViewPager(viewPager);
	}
}
