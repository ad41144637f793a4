/*
 * One instance is shared by all five home tabs. A tab that becomes checked selects the tab whose
 * index is its tag and gets its selected icon; a tab that becomes unchecked gets its normal icon.
 */
package com.ralraren.mdy.module.main;

import android.widget.CompoundButton;

import com.ralraren.mdy.common.views.HomeTabView;

final class TabCheckedListener implements CompoundButton.OnCheckedChangeListener {
	
	final HomeActivity activity;
	TabCheckedListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.selectTab(((Integer)buttonView.getTag()));
			((HomeTabView) buttonView).setSelectedIcon();
		} else {
			((HomeTabView) buttonView).setNormalIcon();
		}
	}
}
