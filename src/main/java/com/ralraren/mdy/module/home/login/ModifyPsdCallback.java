package com.ralraren.mdy.module.home.login;

import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;

final class ModifyPsdCallback extends ResultCallback<Base> {
    final ModifyPsdActivity activity;

    ModifyPsdCallback(ModifyPsdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(final Base base) {
        if (base.success()) {
            this.activity.finish();
        }
        this.activity.showToast(base.message());
    }
}
