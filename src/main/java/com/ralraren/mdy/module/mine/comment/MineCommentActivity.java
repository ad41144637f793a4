/*
 * Hosts the user's reviews as tabs over a ViewPager, with one CommentListFragment per tab.
 */
package com.ralraren.mdy.module.mine.comment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.views.SwitchPagerRadioGroup;
import com.ralraren.mdy.module.main.BaseActivity;

/**
 * @description 我的点评
 */
public class MineCommentActivity extends BaseActivity {

    SwitchPagerRadioGroup tabGroup;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_viewpager);

        getTitlebar().setTitle(R.string.mine_option_comment);

        tabGroup = (SwitchPagerRadioGroup) findViewById(R.id.tab_group);
        viewPager = (ViewPager) findViewById(R.id.view_pager);

        String[] tabTitles = getResources().getStringArray(R.array.comment_titles);
        // Tabs and pages come from the same comment_titles array, so each tab has a page, and a
        // tab's position becomes the type its fragment loads.
        int count = tabTitles.length;
        tabGroup.setTabs(tabTitles);
        viewPager.setAdapter(new CommentPagerAdapter(getSupportFragmentManager(), count));
        tabGroup.setViewPager(viewPager);
    }
}
