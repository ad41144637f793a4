/*
 * Handles the picture list reply for the image grid fragment and builds the grid once the URLs
 * arrive.
 */
package com.ralraren.mdy.module.tg;

import android.widget.Toast;

import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.BaseListResult;

final class TgGridLoadCallback extends ResultCallback<BaseListResult<String>> {
    final TgImageGridFragment fragment;

    TgGridLoadCallback(TgImageGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(BaseListResult<String> result) {
        if (result.success()) {
            fragment.imageUrls = result.items;
            // The adapter is created only after data arrives, and the click listener is attached
            // along with it. Before a successful load the grid therefore has no adapter and no tap
            // handling.
            fragment.adapter = new TgImageAdapter(fragment.getActivity(), fragment.imageUrls);
            fragment.gridView.setAdapter(fragment.adapter);
            fragment.gridView.setOnItemClickListener(fragment.itemClickListener);
        } else {
            // On failure the grid stays empty and only the message is shown.
            Toast.makeText(fragment.getActivity(), result.message(), Toast.LENGTH_SHORT).show();
        }
    }
}
