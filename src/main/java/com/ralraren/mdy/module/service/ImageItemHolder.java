/*
 * Holds the network image view and caption view of one row, tied to the MovieAdapter that created
 * it.
 */
package com.ralraren.mdy.module.service;

import android.widget.TextView;

import com.ralraren.mdy.common.views.CustomNetWorkImageView;

final class ImageItemHolder {

    final MovieAdapter owner;
    CustomNetWorkImageView imageView;
    TextView textView;

    ImageItemHolder(MovieAdapter adapter) {
        owner = adapter;
    }
}
