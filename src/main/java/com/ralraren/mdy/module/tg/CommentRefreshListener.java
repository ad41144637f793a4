/*
 * Routes the comment list's pull-to-refresh gestures to CommentListActivity.loadComments, passing
 * true for a pull down and false for a pull up, so that method decides how each case loads.
 */
package com.ralraren.mdy.module.tg;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

final class CommentRefreshListener implements OnRefreshListener2<ListView> {
	final CommentListActivity activity;

	CommentRefreshListener(CommentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		activity.loadComments(true);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.loadComments(false);
	}
}
