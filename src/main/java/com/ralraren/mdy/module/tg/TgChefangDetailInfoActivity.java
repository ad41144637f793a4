package com.ralraren.mdy.module.tg;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.ralraren.mdy.common.views.SwitchPagerRadioGroup;
import com.ralraren.mdy.module.main.BaseActivity;

/**
 * Shows the detail tabs for one item. The title and tab set depend on the "intent_key" type, and
 * the pages come from the "intent_id" extra.
 */
public class TgChefangDetailInfoActivity extends BaseActivity {
    SwitchPagerRadioGroup pagerRadioGroup;
    ViewPager viewPager;
    String type ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903082);
        type = getIntent().getStringExtra("intent_key");

        getTitlebar().setTitle(isRealType() ? 2131099898 : 2131099899);

        pagerRadioGroup = (SwitchPagerRadioGroup) findViewById(2131165341);
        viewPager = (ViewPager) findViewById(2131165342);
        String [] tabs;
        // Tab labels and page count come from the same array, so the pager always has one page per
        // tab.
        if (isRealType()) {
            tabs = getResources().getStringArray(2131558402);
        } else {
            tabs = getResources().getStringArray(2131558403);
        }
        int tabs_length = tabs.length;
        pagerRadioGroup.setTabs(tabs);

        viewPager.setAdapter(new TgPagerAdapter(getSupportFragmentManager(), tabs_length, "real",
                getIntent().getStringExtra("intent_id")));
        pagerRadioGroup.setViewPager(viewPager);
    }

    /**
     * Anything but "estate" counts as the real type, including a missing extra, since equals on a
     * null argument is false.
     */
    private boolean isRealType() {
        return ! "estate".equals(type);
    }
}
