/*
 * Resets the area title to its unchecked look when the filter popup closes.
 */
package com.ralraren.mdy.module.tg;

import android.widget.PopupWindow;

final class TgListFilterDismissListener implements PopupWindow.OnDismissListener {
    final TgListActivity activity;

    TgListFilterDismissListener(TgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.areaTitle.showUnchecked();
    }
}
