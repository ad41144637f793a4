/*
 * Dispatches clicks on ShopDetailActivity's title bar. The activity registers this one listener
 * for every title bar action, so the favourite, share and back views are told apart by object
 * identity.
 */
package com.ralraren.mdy.module.shop;

import android.view.View;

import com.android.volley.Request.Method;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.util.ShareUtils;
import com.ralraren.mdy.entities.RestEntity;
import com.umeng.analytics.MobclickAgent;

final class DetailClickListener implements View.OnClickListener {
	final ShopDetailActivity activity;
	
    DetailClickListener(ShopDetailActivity activity) {
		this.activity = activity;
	}
    
    @Override
    public final void onClick(View v) {
        if (v == activity.getTitlebar().getFavView()) {
        	MobclickAgent.onEvent(activity, "shop_detail_shoucang_btn_click");
            // FavToggleCallback dismisses this progress dialog and flips the local favourite flag
            // once the server confirms.
            DialogUtils.showProgressDialog(activity);
            RestEntity entity;
            // The current flag picks the request: a favourited shop is removed, and any other shop
            // is added with its id appended as a shopid parameter.
            if (activity.shopDetail.isFav()) {
                ApiRequestFactory.getInstance();
                entity = ApiRequestFactory.buildDelShopFavRequest(activity.shopDetail.id);
            } else {
                ApiRequestFactory.getInstance();
                entity = new RestEntity(Method.GET, ApiRequestFactory.buildUrl("/user/add_fav.r", true)
                        + "&shopid=" + activity.shopDetail.id);
            }
            RestClient.getInstance().requestJson(entity, new FavToggleCallback(activity));
        } else if (v == activity.getTitlebar().getShareView()) {
        	MobclickAgent.onEvent(activity, "shop_detail_share_btn_click");
        	// The shop name is formatted into the share message template.
        	String shareMsg = String.format(activity.getString(R.string.shop_share_msg_template), activity.shopDetail.shopname);
        	ShareUtils.showShareDialog(activity, "", shareMsg, "", "");
        } else if (v == activity.getTitlebar().getBackView()) {
            // Back goes through finishWithResult so the caller receives the favourite state, which
            // may have changed.
            activity.finishWithResult();
        }
    }
}
