/*
 * Caches the container, icon and title views of one grid cell, so MineMenuAdapter can rebind a
 * recycled view without looking them up again.
 */
package com.ralraren.mdy.module.mine;

import android.widget.ImageView;
import android.widget.TextView;

import com.ralraren.mdy.common.views.ClickableLayout;

final class MineMenuViewHolder {
    ClickableLayout container;
    ImageView icon;
    TextView title;
    final MineMenuAdapter adapter;
    MineMenuViewHolder(MineMenuAdapter adapter) {
        this.adapter = adapter;
    }
}
