/*
 * Holds a grid cell's image view so recycled cells can skip findViewById.
 */
package com.ralraren.mdy.module.tg;

import com.ralraren.mdy.common.views.CustomNetWorkImageView;

final class TgImageViewHolder {
    final TgImageAdapter adapter;

    /**
     * Set once when a cell is first inflated and reused for every later bind.
     */
    CustomNetWorkImageView imageView;

    TgImageViewHolder(TgImageAdapter adapter) {
        this.adapter = adapter;
    }
}
