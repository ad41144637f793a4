/*
 * Wires a BaseListActivity after its onCreate. It attaches a ListRefreshListener to refreshView
 * and finds the empty layout and tip text that showStatus and hideEmpty use.
 */
package com.ralraren.mdy.module.main;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralraren.mdy.R;

final class BaseListInitializer implements Runnable {
	
	final BaseListActivity activity;
	BaseListInitializer(BaseListActivity activity) {
		this.activity = activity;
	}
	
	public final void run() {
		activity.refreshView.setOnRefreshListener(new ListRefreshListener(this));
        activity.emptyLayout = (LinearLayout) activity.findViewById(R.id.empty_layout);
        activity.emptyText = (TextView) activity.findViewById(R.id.empty_tip_text);
	}
	
}
