/*
 * Hosts the joke tabs. It reads the tab titles from a string array and gives the same count to the
 * tab group and to a JokePagerAdapter. It then links the tab group to the pager, so each title has
 * a page.
 */
package com.ralraren.mdy.module.mine.joke;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.views.SwitchPagerRadioGroup;
import com.ralraren.mdy.module.main.BaseActivity;

/**
 * 我的段子，两个tab分别为收藏的段子和我的段子
 */
public class MineJokeActivity extends BaseActivity {

	SwitchPagerRadioGroup tabGroup;

	ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_joke);
		getTitlebar().setTitle(R.string.joke_mine);

		tabGroup = (SwitchPagerRadioGroup) findViewById(R.id.tab_group);
		viewPager = (ViewPager) findViewById(R.id.viewpager);

		String[] tabs = getResources().getStringArray(R.array.mine_joke_tab);
		// The page count comes from the title array. For example, two titles give pages 0 and 1,
		// and page 1 is the one MineJokeFragment treats as the mine tab.
		int count = tabs.length;
		tabGroup.setTabs(tabs);

		JokePagerAdapter adapter = new JokePagerAdapter(getSupportFragmentManager(), count);
		viewPager.setAdapter(adapter);
		tabGroup.setViewPager(viewPager);

		// Shown each time onCreate runs, including when the activity is re-created.
		showToast(R.string.tip_click_views_to_delete);
	}
}
