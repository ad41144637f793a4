/*
 * Returns the area title to its unchecked look whenever the area popup closes, undoing the
 * showChecked call made on opening.
 */
package com.ralraren.mdy.module.shop;

import android.widget.PopupWindow;

final class AreaDismissListener implements PopupWindow.OnDismissListener {

    final ShopListFragment fragment;

    AreaDismissListener(ShopListFragment shopListFragment) {
        this.fragment = shopListFragment;
    }

    @Override
    public void onDismiss() {
        fragment.areaPopTitle.showUnchecked();
    }
}
