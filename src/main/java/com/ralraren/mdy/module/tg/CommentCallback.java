/*
 * Handles the response to a comment page request for CommentListActivity. On success it either
 * replaces the activity's held CommentParent (first page while refreshing) or appends the new
 * comments to it, then rebinds the adapter, ends the pull-to-refresh and dismisses the progress
 * dialog. On failure it shows the server message and finishes the activity.
 */
package com.ralraren.mdy.module.tg;

import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.Comment;
import com.ralraren.mdy.entities.CommentParent;

import java.util.ArrayList;

final class CommentCallback extends ResultCallback<CommentParent> {
	final CommentListActivity activity;

	CommentCallback(CommentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(CommentParent result) {
		if (result.success()) {
			CommentParent parent = result.d;
			ArrayList<Comment> comments = parent.comments;
			// 覆盖原数据
			if (activity.page == 0 && activity.refreshing) {
				activity.commentParent = parent;
			// 追加到末尾
			} else if (comments != null) {
				// Appending requires activity.commentParent to be set by an earlier first-page
				// load. A null comments list leaves the shown list unchanged.
				activity.commentParent.comments.addAll(comments);
			}
			CommentListActivity.showCommentList(activity);
			activity.adapter.setItems(activity.commentParent.comments);
			activity.listView.onRefreshComplete();
			DialogUtils.dismissProgressDialog();
		} else {
			DialogUtils.dismissProgressDialog();
			// Any failed page, including a later one, closes the whole screen after the toast.
			activity.showToast(result.message());
			activity.finish();
		}
	}
}
