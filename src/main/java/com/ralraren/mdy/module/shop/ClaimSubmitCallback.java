/*
 * Handles the claim response by toasting the server's message and closing ShopClaimActivity only
 * on success, so a failed claim keeps the form open for another try.
 */
package com.ralraren.mdy.module.shop;

import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;

final class ClaimSubmitCallback extends ResultCallback<Base> {
	final ShopClaimActivity activity;	
	
	ClaimSubmitCallback(ShopClaimActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onComplete(Base result) {
		activity.showToast(result.message());
		if (result.success()) {
			activity.finish();
		}
	}
	
}
