/*
 * Grouped-deal category set, read from preferences with a built-in fallback.
 */
package com.ralraren.mdy.entities;

import com.ralraren.mdy.prefs.PreferenceHelper;

import java.util.ArrayList;

/**
 * 团购分类
 */
public class CategorySet extends BaseSingleResult<CategorySet> {
	private static final long serialVersionUID = 168916867570173707L;

	public String uptime;
	public ArrayList<Category> list;

	public static CategorySet getCategorySet() {
		// Loads the object cached under update_category. If nothing is there, a new set holding
		// only the all-categories entry is returned.
		CategorySet retVal = PreferenceHelper.getInstance().getObject(CategorySet.class, "update_category");
		if (retVal == null) {
			retVal = new CategorySet();
			retVal.initialCategorySet();
		}
		return retVal;
	}

	public Category getCategoryByName(String category) {
		int size = this.list.size();
		for (int i = 0; i < size; i++) {
			Category cat = this.list.get(i);
			if (category.equals(cat.title)) {
				return cat;
			}
		}
		// Lookup is by exact title. Without a match the first entry is returned, and an empty list
		// throws IndexOutOfBoundsException.
		return this.list.get(0);
	}

	public void initialCategorySet() {
		if (this.list == null) {
			this.list = new ArrayList<Category>();
		}
		// Always inserts at index 0, so each call adds another all-categories entry in front.
		this.list.add(0, new Category("0", "全部分类"));
	}
}
