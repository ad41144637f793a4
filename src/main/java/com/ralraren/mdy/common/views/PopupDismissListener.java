/*
 * Click handler that closes the window stored in PopupHelper.popup, which show sets before
 * attaching this listener.
 */
package com.ralraren.mdy.common.views;

import android.view.View;

final class PopupDismissListener implements View.OnClickListener {

    PopupDismissListener() {
        super();
    }

    @Override
    public final void onClick(View button) {
        PopupHelper.popup.dismiss();
    }
}
