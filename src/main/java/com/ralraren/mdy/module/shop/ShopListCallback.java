package com.ralraren.mdy.module.shop;

import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.ShopListEntity;

final class ShopListCallback extends ResultCallback<ShopListEntity> {
    final ShopListFragment fragment;

    ShopListCallback(ShopListFragment shopListFragment) {
        this.fragment = shopListFragment;
    }

    @Override
    public void onComplete(ShopListEntity base) {
        ShopListEntity entity = (ShopListEntity) base;
        // The list is updated before the markers because refreshMarkers draws from fragment.data.
        fragment.onDataLoaded(entity);
        fragment.refreshMarkers();
        DialogUtils.dismissProgressDialog();
    }


}
