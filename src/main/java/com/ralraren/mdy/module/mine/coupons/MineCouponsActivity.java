/*
 * Hosts the user's coupons as tabs over a ViewPager, with one CouponListFragment per tab title.
 * The pager adapter is kept in a field so that a returning result can reload every page.
 */
package com.ralraren.mdy.module.mine.coupons;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.views.SwitchPagerRadioGroup;
import com.ralraren.mdy.module.main.BaseActivity;

/**
 * @description 我的优惠券
 */
public class MineCouponsActivity extends BaseActivity {

    SwitchPagerRadioGroup tabGroup;
    ViewPager viewPager;
    CouponsPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_viewpager);

        getTitlebar().setTitle(R.string.mine_option_coupons);

        tabGroup = (SwitchPagerRadioGroup) findViewById(R.id.tab_group);
        viewPager = (ViewPager) findViewById(R.id.view_pager);

        String[] tabTitles = getResources().getStringArray(R.array.coupons_titles);
        // The number of titles sets the page count, and each page position indexes
        // CouponsPagerAdapter.statusTitles, so coupons_titles may hold at most three entries.
        int count = tabTitles.length;
        tabGroup.setTabs(tabTitles);
        adapter = new CouponsPagerAdapter(getSupportFragmentManager(), count);
        viewPager.setAdapter(adapter);
        tabGroup.setViewPager(viewPager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1011 with RESULT_OK reloads every page the adapter has created.
        if (requestCode == 1011 && resultCode == RESULT_OK) {
            adapter.refreshAll();
        }
    }
}
