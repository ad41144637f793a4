/*
 * Opens the detail page of the single shop captured when the listener was built. showShopInfo
 * builds a new instance each time the info card shows a shop, so a click always targets the shop
 * on display.
 */
package com.ralraren.mdy.module.shop;

import android.view.View;

import com.ralraren.mdy.common.util.Navigator;
import com.ralraren.mdy.entities.ShopListEntity;

final class ShopCollectClickListener implements View.OnClickListener {

    final ShopListFragment fragment;

    private final ShopListEntity shop;

    ShopCollectClickListener(ShopListFragment shopListFragment, ShopListEntity entity) {
        this.fragment = shopListFragment;
        this.shop = entity;
    }


    @Override
    public void onClick(View view) {
        Navigator.openShopDetail(fragment.getActivity(), shop.id);
    }
}
