/*
 * Opens the detail page for the tapped home shop entry after logging an analytics event tagged
 * with its id. It reads the id from the fragment's current homeData, so it always follows the last
 * successful load.
 */
package com.ralraren.mdy.module.home;

import android.view.View;
import android.widget.AdapterView;

import com.ralraren.mdy.common.util.Navigator;
import com.umeng.analytics.MobclickAgent;

final class ShopItemClickListener implements AdapterView.OnItemClickListener {
	final HomeFragment owner;

	ShopItemClickListener(HomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes homeshop, the list given to the shop adapter.
		String shopId = owner.homeData.homeshop.get(position).id;
		MobclickAgent.onEvent(owner.getActivity(), "home_shop_list_click",
				shopId);
		Navigator.openShopDetail(owner.getActivity(), shopId);
	}
}
