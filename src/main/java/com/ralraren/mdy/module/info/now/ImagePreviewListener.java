/*
 * Opens the detail item's picture full screen. UrlHelper turns info.image into a full URL, and
 * TouchImageActivity starts with it under the "intent_string" extra. onCreate attaches this
 * listener to the header's picture view.
 */
package com.ralraren.mdy.module.info.now;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralraren.mdy.module.touchimage.TouchImageActivity;
import com.ralraren.mdy.url.UrlHelper;

final class ImagePreviewListener implements View.OnClickListener{
    ImagePreviewListener(final InfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Context context = activity;
        String imageUrl = UrlHelper.buildUrl(activity.info.image);
        Intent intent = new Intent(context, TouchImageActivity.class);
        intent.putExtra("intent_string", imageUrl);
        context.startActivity(intent);
    }

    final InfoDetailActivity activity;
}
