/*
 * Runs when the unbind confirmation is accepted: it closes the dialog, removes the platform's
 * account and redraws the list so the row shows as unbound.
 */
package com.ralraren.mdy.module.share;

import android.view.View;

import cn.sharesdk.framework.Platform;

import com.ralraren.mdy.common.util.DialogUtils;

final class UnbindClickListener
    implements android.view.View.OnClickListener
{
    final BindOauthActivity activity;
    private final Platform platform;

    UnbindClickListener(BindOauthActivity activity, Platform platform)
    {
        this.activity = activity;
        this.platform = platform;
    }

    public final void onClick(View view)
    {
        DialogUtils.dismissCustomDialog();
        platform.removeAccount();
        activity.refreshView();
    }
}
