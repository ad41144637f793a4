/*
 * Opens ShopDetailActivity for the shop the loaded comments belong to, passing
 * commentParent.shopid under the "intent_key" extra.
 */
package com.ralraren.mdy.module.tg;

import android.content.Intent;
import android.view.View;

import com.ralraren.mdy.module.shop.ShopDetailActivity;

final class ShopNavClickListener implements View.OnClickListener {
	final CommentListActivity activity;

	ShopNavClickListener(CommentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ShopDetailActivity.class);
		// Requires commentParent to be set by a successful comment load.
		intent.putExtra("intent_key", activity.commentParent.shopid);
		activity.startActivity(intent);
	}
}
