package com.ralraren.mdy.module.share;

import android.view.View;
import android.widget.AdapterView;

final class PlatformClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    final BindOauthActivity activity;

    PlatformClickListener(BindOauthActivity bindoauthactivity)
    {
        activity = bindoauthactivity;
    }

    /**
     * The position indexes activity.items, the same list the adapter draws, so rows and platforms
     * line up.
     */
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        PlatformItem platformitem = activity.items.get(i);
        BindOauthActivity.toggleAuthorization(activity, platformitem.platform);
    }
}
