/*
 * Resets the category title to its unchecked look when the category popup closes.
 */
package com.ralraren.mdy.module.tg;

import android.widget.PopupWindow;

final class TgListCategoryDismissListener implements PopupWindow.OnDismissListener {
    final TgListActivity activity;

    TgListCategoryDismissListener(TgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.categoryTitle.showUnchecked();
    }
}
