/*
 * Returns the category title to its unchecked look whenever the category popup closes, undoing
 * showChecked from opening.
 */
package com.ralraren.mdy.module.shop;

import android.widget.PopupWindow;

final class CategoryDismissListener implements PopupWindow.OnDismissListener {

    final ShopListFragment fragment;

    CategoryDismissListener(ShopListFragment shopListFragment) {
        this.fragment = shopListFragment;
    }

    @Override
    public void onDismiss() {
        fragment.categoryPopTitle.showUnchecked();
    }
}
