/*
 * Closes the current custom dialog through DialogUtils when clicked, and keeps the StatusInputView
 * that created it.
 */
package com.ralraren.mdy.common.views;

import android.view.View;

import com.ralraren.mdy.common.util.DialogUtils;

final class CancelClickListener implements View.OnClickListener {

    CancelClickListener(StatusInputView view) {
        this.owner = view;
    }

    @Override
    public final void onClick(View button) {
        DialogUtils.dismissCustomDialog();
    }

    private final StatusInputView owner;
}
