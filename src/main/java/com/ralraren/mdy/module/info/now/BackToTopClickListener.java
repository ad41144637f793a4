/*
 * Click handler for the back-to-top button in InfoNowFragment.
 */
package com.ralraren.mdy.module.info.now;

import android.view.View;

import com.ralraren.mdy.common.util.DialogUtils;

/**
 * Used by the back-to-top button: shows progress and reloads from the top.
 */
final class BackToTopClickListener implements View.OnClickListener {
    final InfoNowFragment fragment;

    BackToTopClickListener(InfoNowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The progress dialog is shown before refreshList starts, so it is already up while the
        // list reloads.
        DialogUtils.showProgressDialog(fragment.getActivity());
        fragment.refreshList();
    }
}
