/*
 * Handles the show-all choice of the mobile-network dialog. It resets the fragment to filter 0,
 * reloads the list from the top, and closes the dialog.
 */
package com.ralraren.mdy.module.info.now;

import android.view.View;

import com.ralraren.mdy.common.util.DialogUtils;

final class ShowAllClickListener implements View.OnClickListener {
    final InfoNowFragment fragment;

    ShowAllClickListener(InfoNowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.filterIndex = 0;
        fragment.refreshList();
        DialogUtils.dismissCustomDialog();
    }
}
