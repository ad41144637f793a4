/*
 * Turns a tap on a platform row into a bind or unbind, looking the platform up by position in the
 * activity's items list, which the adapter also shows.
 */
package com.ralraren.mdy.module.share;

import android.view.View;
import android.widget.AdapterView;

final class PlatformClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    final BindOauthActivity activity;

    PlatformClickListener(BindOauthActivity activity)
    {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        PlatformItem item = activity.items.get(position);
        BindOauthActivity.toggleAuthorization(activity, item.platform);
    }
}
