/*
 * Opens the list screen for one child of a category when a row is clicked, passing the category
 * title and the clicked child entry as intent extras.
 */
package com.ralraren.mdy.module.tg;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralraren.mdy.entities.Category;

final class CategoryItemClickListener implements AdapterView.OnItemClickListener {

	final TgCategoryActivity activity;
	private final Category category;

	CategoryItemClickListener(TgCategoryActivity activity, Category category) {
		this.activity = activity;
		this.category = category;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		Intent intent = new Intent(activity, TgListActivity.class);
		intent.putExtra("intent_key", category.title);
		intent.putExtra("intent_entity", category.child.get(position));
		activity.startActivity(intent);
		// Finishing the category screen takes it off the back stack, so Back from the list screen
		// does not return here.
		activity.finish();
	}
}
