/*
 * Opens the details screen for the tapped favourite shop, passing the shop's id and its data
 * index. Request code 1020 lets ShopCollectFragment.onActivityResult remove the row if the shop is
 * no longer a favourite.
 */
package com.ralraren.mdy.module.mine.collect;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralraren.mdy.module.shop.ShopDetailActivity;

final class ShopCollectItemClickListener implements AdapterView.OnItemClickListener {
	final ShopCollectFragment fragment;

	ShopCollectItemClickListener(ShopCollectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int pos = fragment.getDataPosition(position);
		String shopId = fragment.data.get(pos).id;
		Intent intent = new Intent(fragment.getActivity(), ShopDetailActivity.class);
		intent.putExtra("intent_key", shopId);
		intent.putExtra("intent_key_second", pos);
		fragment.startActivityForResult(intent, 1020);
	}
}
