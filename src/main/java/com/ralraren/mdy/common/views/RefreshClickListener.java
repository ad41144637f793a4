/*
 * Closes the current custom dialog through DialogUtils when the fail action is clicked, and holds
 * its StatusInputView.
 */
package com.ralraren.mdy.common.views;

import android.view.View;

import com.ralraren.mdy.common.util.DialogUtils;

final class RefreshClickListener implements View.OnClickListener {

    RefreshClickListener(StatusInputView view) {
        owner = view;
    }

    @Override
    public final void onClick(View button) {
        DialogUtils.dismissCustomDialog();
    }

    private final StatusInputView owner;
}
