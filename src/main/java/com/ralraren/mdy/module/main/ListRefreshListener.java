/*
 * Turns pull gestures on an activity's list into loads. Pulling down calls refresh(true) to reload
 * from the first page, and pulling up calls refresh(false) to load the next page.
 */
package com.ralraren.mdy.module.main;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

final class ListRefreshListener implements OnRefreshListener2<ListView> {
	
	final BaseListInitializer owner;
	ListRefreshListener(BaseListInitializer owner) {
		this.owner = owner;
	}
	
	public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		owner.activity.refresh(true);
	}

    public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    	owner.activity.refresh(false);
    }
}
