/*
 * Opens the item options dialog of the holder it was built with when its view is clicked.
 */
package com.ralraren.mdy.module.info.now;

import android.view.View;

final class PanelClickListener implements View.OnClickListener {
    PanelClickListener(InfoItemView holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        holder.showOptionsDialog();
    }

    final InfoItemView holder;
}
