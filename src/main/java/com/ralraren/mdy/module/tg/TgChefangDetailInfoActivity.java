/*
 * Shows a coupon's details as a tab pager, using the car tabs or the estate tabs depending on the
 * "intent_key" extra. The tab group gets the same array whose length sizes the pager adapter, and
 * is then bound to the pager so tabs and pages switch together.
 */
package com.ralraren.mdy.module.tg;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.views.SwitchPagerRadioGroup;
import com.ralraren.mdy.module.main.BaseActivity;

public class TgChefangDetailInfoActivity extends BaseActivity {
    SwitchPagerRadioGroup pagerRadioGroup;
    ViewPager viewPager;
    String type ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tg_chefang_detail_info);
        type = getIntent().getStringExtra("intent_key");

        getTitlebar().setTitle(isRealType() ? R.string.title_tgche : R.string.title_tgfang);

        pagerRadioGroup = (SwitchPagerRadioGroup) findViewById(R.id.mime_order_swgroup);
        viewPager = (ViewPager) findViewById(R.id.mime_order_fragment);
        String [] tabs;
        if (isRealType()) {
            tabs = getResources().getStringArray(R.array.tg_chefang_car_tabs);
        } else {
            tabs = getResources().getStringArray(R.array.tg_chefang_estate_tabs);
        }
        int tabs_length = tabs.length;
        pagerRadioGroup.setTabs(tabs);

        viewPager.setAdapter(new TgPagerAdapter(getSupportFragmentManager(), tabs_length, "real",
                getIntent().getStringExtra("intent_id")));
        pagerRadioGroup.setViewPager(viewPager);
    }

    private boolean isRealType() {
        // Any type other than exactly "estate", including a missing extra (null), counts as the
        // car variant. Calling equals on the literal means a null type does not throw.
        return ! "estate".equals(type);
    }
}
