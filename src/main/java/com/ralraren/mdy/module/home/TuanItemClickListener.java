/*
 * Opens the group-buy detail page for the tapped home entry, first logging an analytics event with
 * its id.
 */
package com.ralraren.mdy.module.home;

import android.view.View;
import android.widget.AdapterView;

import com.ralraren.mdy.common.util.Navigator;
import com.umeng.analytics.MobclickAgent;

final class TuanItemClickListener implements AdapterView.OnItemClickListener {
	final HomeFragment owner;

	TuanItemClickListener(HomeFragment owner) {
		this.owner = owner;
	}

	 @Override
	 public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		  // position indexes hometuan directly, because the list's adapter was filled from that same
		  // list.
		  String tuanId = owner.homeData.hometuan.get(position).id;
		  // The same id serves as the analytics label and as the key for opening the detail page.
		  MobclickAgent.onEvent(owner.getActivity(), "home_coupons_list_click", tuanId);
		  Navigator.openTgDetail(owner.getActivity(), tuanId);
	 }
}
