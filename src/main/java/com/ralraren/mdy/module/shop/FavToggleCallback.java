/*
 * Dismisses the progress dialog after a favourite toggle. On success it inverts the local flag and
 * redraws the title icon instead of refetching the shop, and it toasts the server message either
 * way.
 */
package com.ralraren.mdy.module.shop;

import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.entities.Base;

final class FavToggleCallback extends ResultCallback<Base> {
	final ShopDetailActivity activity;	
	
	FavToggleCallback(ShopDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onComplete(Base result) {
        DialogUtils.dismissProgressDialog();
        if (result.success()) {
        	activity.shopDetail.setFav(!activity.shopDetail.isFav());
            activity.updateFavIcon();
        }
        activity.showToast(result.message());
    }
	
}
