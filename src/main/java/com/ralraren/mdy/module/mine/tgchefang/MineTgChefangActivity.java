/*
 * Shows the user's group-buy orders as swipeable tabs: tab titles come from a string array, the
 * pager adapter gets one page per title, and the radio group is linked to the pager so tabs and
 * pages follow each other.
 */
package com.ralraren.mdy.module.mine.tgchefang;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.views.SwitchPagerRadioGroup;
import com.ralraren.mdy.module.main.BaseActivity;

public class MineTgChefangActivity extends BaseActivity {
    SwitchPagerRadioGroup radioGroup;
    ViewPager viewPager;
    TgChefangPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_list_layout);
        getTitlebar().setTitle(R.string.mine_chefang);
        this.radioGroup = (SwitchPagerRadioGroup) findViewById(R.id.pager_radio_group);
        this.viewPager = (ViewPager) findViewById(R.id.list_pager);
        String[] tabs = getResources().getStringArray(R.array.tuan_chefang_category);
        int count = tabs.length;
        this.radioGroup.setTabs(tabs);
        this.pagerAdapter = new TgChefangPagerAdapter(getSupportFragmentManager(), count);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.radioGroup.setViewPager(this.viewPager);
        // Deferred to the pager's message queue, so any switch to the second page runs after
        // onCreate has finished wiring the pager and tabs; otherwise the first page stays
        // selected.
        this.viewPager.post(new InitialPageRunnable(this));
    }
}
