/*
 * Handles a tap on a top-level row. It moves the selected background from the popup's previous row
 * to this one. It then either lists the category's children in the right column or, when there are
 * none, hides that column and reports the category alone.
 */
package com.ralraren.mdy.common.views.category;

import android.text.TextUtils;
import android.view.View;

import com.ralraren.mdy.entities.Category;

import java.util.ArrayList;

final class RowClickListener implements android.view.View.OnClickListener {
	private final	Category 		category;
	private final	CategoryRowView row;
	
	final CategoryPopupView owner;

	RowClickListener(CategoryPopupView owner, CategoryRowView row, Category category) {
		this.owner = owner;
		this.row = row;
		this.category = category;
	}

	@Override
	public final void onClick(View v) {		
		if (owner.selectedRow != null) {
			owner.selectedRow.setSelectedBackground(false);
		}
		owner.selectedRow = row;
		row.setSelectedBackground(true);
		if (category.haveChild()) {
			owner.childScroll.setVisibility(View.VISIBLE);
			ArrayList<Category> childs = category.child;
			int childSize = childs.size();
			// Clearing first ensures that switching rows never leaves the previous parent's
			// children in the column.
			owner.childList.removeAllViews();
			for (int i = 0; i < childSize; i++) {
				Category child = childs.get(i);
				CategoryItemView itemView = new CategoryItemView(owner.getContext());
				itemView.bindCategory(child);
				itemView.setOnClickListener(new ChildClickListener(owner, category, child));
				// Like parent reselection, child highlighting compares titles, and a null or empty
				// selected title highlights nothing.
				if (owner.selectedChild != null && !TextUtils.isEmpty(owner.selectedChild.title) && owner.selectedChild.title.equals(child.title)) {
					itemView.highlight();
				}
				owner.childList.addView(itemView);
			}
		} else {
			// INVISIBLE rather than GONE keeps the column's space, so the left column does not
			// resize.
			owner.childScroll.setVisibility(View.INVISIBLE);
			// suppressCallback is set only during the popup's own rebuild, so reselecting a stored
			// childless parent is not reported again.
			if (owner.listener != null && !owner.suppressCallback) {
				owner.listener.onCategorySelected(category, null);
			}
		}
	}
}
