/*
 * Callback for a category pick; child is null when the parent has none.
 */
package com.ralraren.mdy.common.views.category;

import com.ralraren.mdy.entities.Category;

public interface OnCategorySelectedListener {
	void onCategorySelected(Category parent, Category child);
}
