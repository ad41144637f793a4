/*
 * Turns pull gestures on a fragment's list into loads. Pulling down calls refresh(true) to reload
 * from the first page, and pulling up calls refresh(false) to load the next page.
 */
package com.ralraren.mdy.module.main;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

final class FragmentRefreshListener implements OnRefreshListener2<ListView> {
	
	final FragmentInitTask owner;
	FragmentRefreshListener(FragmentInitTask owner) {
		this.owner = owner;
	}
	
	public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		owner.fragment.refresh(true);
	}

    public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    	owner.fragment.refresh(false);
    }
}
