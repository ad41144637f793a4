/*
 * Holds the image and title views of one grid row, together with the adapter that created it.
 */
package com.ralraren.mdy.module.home;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder {
    final ServiceGridAdapter owner;
    ImageView imageView;
    TextView titleView;

    ItemViewHolder(ServiceGridAdapter owner) {
        this.owner = owner;
    }
}
