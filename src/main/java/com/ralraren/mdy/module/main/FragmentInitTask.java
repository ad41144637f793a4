package com.ralraren.mdy.module.main;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralraren.mdy.R;

final class FragmentInitTask implements Runnable {
	
	final BaseListFragment activity;
	FragmentInitTask(BaseListFragment activity) {
		this.activity = activity;
	}
	
	/**
	 * Uses getView(), so it must run after the view exists. The fragment layout must contain
	 * empty_layout and empty_tip_text.
	 */
	public final void run() {
		activity.refreshView.setOnRefreshListener(new FragmentRefreshListener(this));
        activity.emptyLayout = (LinearLayout) activity.getView().findViewById(R.id.empty_layout);
        activity.emptyText = (TextView) activity.getView().findViewById(R.id.empty_tip_text);
	}
	
}
