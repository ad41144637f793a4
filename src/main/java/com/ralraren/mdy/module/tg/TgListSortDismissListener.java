/*
 * Resets the sort title to its unchecked look when the sort popup closes.
 */
package com.ralraren.mdy.module.tg;

import android.widget.PopupWindow;

final class TgListSortDismissListener implements PopupWindow.OnDismissListener {
    final TgListActivity activity;

    TgListSortDismissListener(TgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.sortTitle.showUnchecked();
    }
}
