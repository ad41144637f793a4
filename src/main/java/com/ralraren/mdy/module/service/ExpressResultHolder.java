/*
 * Caches one timeline row's views: the time header, the divider, the node icon and the content
 * text, so ExpressResultAdapter can restyle a recycled row without lookups.
 */
package com.ralraren.mdy.module.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ExpressResultHolder {

    final ExpressResultAdapter owner;
    TextView timeView;
    View divider;
    ImageView iconView;
    TextView contentView;

    ExpressResultHolder(ExpressResultAdapter owner) {
        this.owner = owner;
    }
}
