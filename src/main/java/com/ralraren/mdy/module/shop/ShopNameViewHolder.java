/*
 * Caches a row's text view so getView can skip findViewById on recycled rows.
 */
package com.ralraren.mdy.module.shop;

import android.widget.TextView;

final class ShopNameViewHolder {
    TextView nameView;

    final ShopNameAdapter adapter;

    ShopNameViewHolder(ShopNameAdapter shopNameAdapter) {
        this.adapter = shopNameAdapter;
    }

}
