/*
 * Handles the "more deals" row that ShopInfoCallback shows when a shop has more than two deals.
 */
package com.ralraren.mdy.module.shop;

import android.content.Intent;
import android.view.View;

import com.ralraren.mdy.common.views.ClickableLayout;
import com.ralraren.mdy.module.tg.TgListAdapter;
import com.ralraren.mdy.module.tg.TgSimpleListActivity;

final class MtuanMoreClickListener implements View.OnClickListener {
    private final ClickableLayout moreLayout;
    private final TgListAdapter mtuanAdapter;
    final ShopDetailActivity activity;
    
    MtuanMoreClickListener(ShopDetailActivity activity, TgListAdapter mtuanAdapter, ClickableLayout moreLayout) {
		this.activity = activity;
		this.mtuanAdapter = mtuanAdapter;
		this.moreLayout = moreLayout;
	}

	@Override
	public final void onClick(View v) {
        // Swaps the limit of 2 set by ShopInfoCallback for -1 and notifies the adapter so the
        // inline list redraws under the new limit. The row is then hidden, so this runs at most
        // once per loaded layout.
        mtuanAdapter.setLimit(-1);
        mtuanAdapter.notifyDataSetChanged();
        moreLayout.setVisibility(View.GONE);
        // and opens all of the shop's deals, paged (TgSimpleListActivity in shop mode)
        activity.startActivity(new Intent(activity, TgSimpleListActivity.class)
                .putExtra("intent_key", activity.shopDetail.id).putExtra("intent_type", 102));
    }
}
