/*
 * Reports a tap on a child entry to the popup's listener as the pair of its parent and that child.
 * Nothing happens when no listener is set, and suppressCallback is not consulted.
 */
package com.ralraren.mdy.common.views.category;

import android.view.View;

import com.ralraren.mdy.entities.Category;

final class ChildClickListener implements android.view.View.OnClickListener {
	private final	Category 		parent;
	private final	Category		child;
	final CategoryPopupView owner;

	ChildClickListener(CategoryPopupView owner, Category parent, Category child) {
		this.owner = owner;
		this.parent = parent;
		this.child = child;
	}

	@Override
	public final void onClick(View v) {
		if (owner.listener != null) {
			owner.listener.onCategorySelected(parent, child);	
		}
	}
}
