/*
 * Handles a tap on a category row by placing the chosen ExpressCategory under "intent_entity" in a
 * result intent, then returning RESULT_OK and closing the picker activity.
 */
package com.ralraren.mdy.module.service;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralraren.mdy.entities.ExpressCategory;

final class ExpressCategoryClickListener implements AdapterView.OnItemClickListener {

    final ExpressCategoryListActivity activity;

    ExpressCategoryClickListener(final ExpressCategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View v, final int position, final long id) {
        // The position is resolved against the static ExpressSearchActivity.categories list, so
        // that list must hold the same order as the rows shown.
        final ExpressCategory category = ExpressSearchActivity.categories.get(position);
        final Intent data = new Intent();
        data.putExtra("intent_entity", category);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
