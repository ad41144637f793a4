/*
 * Caches the icon, name and status views of one platform row for reuse.
 */
package com.ralraren.mdy.module.share;

import android.widget.ImageView;
import android.widget.TextView;

final class PlatformViewHolder
{
    final PlatformAdapter adapter;
    ImageView icon;
    TextView nameText;
    TextView statusText;

    PlatformViewHolder(PlatformAdapter adapter)
    {
        this.adapter = adapter;
    }
}
