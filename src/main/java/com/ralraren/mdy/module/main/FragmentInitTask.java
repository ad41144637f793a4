/*
 * Wires a BaseListFragment once its view exists. It attaches a FragmentRefreshListener to
 * refreshView and finds the empty layout and tip text inside the fragment's view.
 */
package com.ralraren.mdy.module.main;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralraren.mdy.R;

final class FragmentInitTask implements Runnable {
	
	final BaseListFragment fragment;
	FragmentInitTask(BaseListFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void run() {
		fragment.refreshView.setOnRefreshListener(new FragmentRefreshListener(this));
        fragment.emptyLayout = (LinearLayout) fragment.getView().findViewById(R.id.empty_layout);
        fragment.emptyText = (TextView) fragment.getView().findViewById(R.id.empty_tip_text);
	}
	
}
