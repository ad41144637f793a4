/*
 * Closes the current custom dialog through DialogUtils when the confirm button is clicked, and
 * holds its StatusInputView.
 */
package com.ralraren.mdy.common.views;

import android.view.View;

import com.ralraren.mdy.common.util.DialogUtils;

final class ConfirmClickListener implements View.OnClickListener {

    ConfirmClickListener(StatusInputView view) {
        this.owner = view;
    }

    @Override
    public final void onClick(View button) {
        DialogUtils.dismissCustomDialog();
    }

    private final StatusInputView owner;
}
