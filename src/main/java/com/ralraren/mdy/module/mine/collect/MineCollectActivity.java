/*
 * Shows the user's favourites as a tab strip above a ViewPager. The tab titles come from a string
 * array, and the array's length is passed as the page count, so there are always as many pages as
 * tabs.
 */
package com.ralraren.mdy.module.mine.collect;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.views.SwitchPagerRadioGroup;
import com.ralraren.mdy.module.main.BaseActivity;

/**
 * 我的收藏
 * 
 */
public class MineCollectActivity extends BaseActivity {

	SwitchPagerRadioGroup tabGroup;

	ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_collect);

		getTitlebar().setTitle(R.string.mine_collect);

		tabGroup = (SwitchPagerRadioGroup) findViewById(R.id.mine_collect_tabs);
		viewPager = (ViewPager) findViewById(R.id.mine_collect_pager);

		String[] tabs = getResources().getStringArray(R.array.stringlist_mine_collect);
		int count = tabs.length;

		tabGroup.setTabs(tabs);

		// Page 0 holds the group-buy favourites and any later page the shop favourites, so each
		// extra title in the array adds another shop page.
		viewPager.setAdapter(new MineCollectPagerAdapter(getSupportFragmentManager(), count));

		// 绑定 Tab 和 Pager 关联起来
		tabGroup.setViewPager(viewPager);
	}

}
