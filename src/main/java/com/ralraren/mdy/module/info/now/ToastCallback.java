/*
 * Shows the server message from the buildJokeFavRequest request as a short toast in the holder's
 * activity, whatever the result.
 */
package com.ralraren.mdy.module.info.now;

import android.widget.Toast;

import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;

final class ToastCallback extends ResultCallback<Base> {
    ToastCallback(InfoItemView holder) {
        this.holder = holder;
    }

    @Override
    public final void onComplete(Base entity) {
        Toast.makeText(holder.activity, entity.message(), Toast.LENGTH_SHORT).show();
    }

    final InfoItemView holder;
}
