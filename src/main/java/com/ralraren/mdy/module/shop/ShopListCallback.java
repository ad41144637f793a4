/*
 * Receives a shop list response for the fragment. It hands the result to onDataLoaded, then
 * redraws every map marker from the updated data, then dismisses the progress dialog shown before
 * the request.
 */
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
    public void onComplete(ShopListEntity result) {
        fragment.onDataLoaded(result);
        fragment.refreshMarkers();
        DialogUtils.dismissProgressDialog();
    }


}
