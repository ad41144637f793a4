/*
 * Opens the full image viewer from the image list activity.
 */
package com.ralraren.mdy.module.tg;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class TgImageListItemClickListener implements AdapterView.OnItemClickListener {
    final TgImageListActivity activity;

    TgImageListItemClickListener(TgImageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(activity, ImageInfoActivity.class);
        // The viewer gets the tapped index and the full URL list, so it can open on that picture
        // and page through the others.
        intent.putExtra("intent_key", position);
        intent.putExtra("intent_entity", activity.imageUrls);
        activity.startActivity(intent);
    }
}
