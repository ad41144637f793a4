/*
 * Logs an analytics event, then opens the share dialog for the home promo picture. The picture URL
 * comes from the fragment's homeData, which is set before this listener is attached.
 */
package com.ralraren.mdy.module.home;

import android.view.View;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.ShareUtils;
import com.ralraren.mdy.url.UrlHelper;
import com.umeng.analytics.MobclickAgent;

final class ShareClickListener implements View.OnClickListener {
	final HomeFragment owner;

	ShareClickListener(HomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		MobclickAgent.onEvent(owner.getActivity(), "home_ad_share_click");
		ShareUtils.showShareDialog(owner.getActivity(), "", owner.getString(R.string.shareContent), "", UrlHelper.buildUrl(owner.homeData.home_picshow));
	}
}
