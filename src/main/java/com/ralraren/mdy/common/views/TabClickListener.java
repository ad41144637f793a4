/*
 * Handles a click on one tab header: it first records the tab's index as the group's selected
 * position, then passes the clicked view to handleTabClick.
 */
package com.ralraren.mdy.common.views;

import android.view.View;

final class TabClickListener implements View.OnClickListener {

    TabClickListener(SwitchPagerRadioGroup radioGroup, int tabIndex) {
        group = radioGroup;
        index = tabIndex;
    }

    @Override
    public final void onClick(View button) {
        group.selectedPosition = index;
        group.handleTabClick(button);
    }

    private final SwitchPagerRadioGroup group;
    private final int index;
}
