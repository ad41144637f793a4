/*
 * Closes the current custom dialog through DialogUtils when the info action is clicked, and holds
 * its StatusInputView.
 */
package com.ralraren.mdy.common.views;

import android.view.View;

import com.ralraren.mdy.common.util.DialogUtils;

final class NoticeClickListener implements View.OnClickListener {

    NoticeClickListener(StatusInputView view) {
        this.owner = view;
    }

    @Override
    public final void onClick(View button) {
        DialogUtils.dismissCustomDialog();
    }

    private final StatusInputView owner;
}
