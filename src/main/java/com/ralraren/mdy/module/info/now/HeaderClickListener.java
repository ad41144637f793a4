/*
 * Handles the title-bar right button by opening the header item's options dialog, the same dialog
 * that PanelClickListener opens for an item.
 */
package com.ralraren.mdy.module.info.now;

import android.view.View;

final class HeaderClickListener implements View.OnClickListener {

    HeaderClickListener(final InfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.header.showOptionsDialog();
    }

    final InfoDetailActivity activity;
}
