/*
 * Handles the category list response that HomeInitializer.init requests. On success it stores the
 * payload under "update_category", and init reads that key back next time to send its uptime.
 * Failures are ignored.
 */
package com.ralraren.mdy.module.home;

import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.CategorySet;
import com.ralraren.mdy.prefs.PreferenceHelper;

final class CategorySetCallback extends ResultCallback<CategorySet> {
	final HomeInitializer owner;

	CategorySetCallback(HomeInitializer owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onComplete(CategorySet result) {
		CategorySet categorySet;
		categorySet = result;
		if (categorySet.success()) {
			categorySet = categorySet.d;
			PreferenceHelper.getInstance().saveObject(categorySet,
					"update_category");
		}
	}
}
