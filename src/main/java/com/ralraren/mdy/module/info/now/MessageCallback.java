/*
 * Shows the server's message as a toast; the comment report request uses it, whatever the outcome.
 */
package com.ralraren.mdy.module.info.now;

import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;

final class MessageCallback extends ResultCallback<Base> {
    MessageCallback(InfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Base entity) {
        this.activity.showToast(entity.message());
    }

    final InfoDetailActivity activity;
}
