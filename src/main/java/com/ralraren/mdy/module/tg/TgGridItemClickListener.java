/*
 * Opens the full image viewer when a grid thumbnail is tapped.
 */
package com.ralraren.mdy.module.tg;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class TgGridItemClickListener implements AdapterView.OnItemClickListener {
    final TgImageGridFragment fragment;

    TgGridItemClickListener(TgImageGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), ImageInfoActivity.class);
        // The viewer gets the tapped index and the whole URL list, so it can start on that image
        // and move through the rest.
        intent.putExtra("intent_key", position);
        intent.putExtra("intent_entity", fragment.imageUrls);
        fragment.startActivity(intent);
    }
}
