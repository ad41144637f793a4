/*
 * Opens the deal detail for a tapped row, using the row position directly as an index into
 * shopDetail.mtuans, the same list ShopInfoCallback hands to the deal adapter.
 */
package com.ralraren.mdy.module.shop;

import android.view.View;
import android.widget.AdapterView;

import com.ralraren.mdy.common.util.Navigator;

final class MtuanItemClickListener implements AdapterView.OnItemClickListener {
	final ShopDetailActivity activity;
	
	MtuanItemClickListener(ShopDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Navigator.openTgDetail(activity, activity.shopDetail.mtuans.get(position).id);
	}
	
}
