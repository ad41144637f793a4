/*
 * Item click listener whose handler does nothing, so clicks on the rows of any list it is set on
 * are ignored.
 */
package com.ralraren.mdy.module.shop;

import android.view.View;
import android.widget.AdapterView;

final class EmptyItemClickListener implements AdapterView.OnItemClickListener {
	final ShopDetailActivity activity;
	
	EmptyItemClickListener(ShopDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) { }
	
}
