/*
 * Applies a pick from the category popup. It stores the main and sub category on the fragment,
 * copies their ids into the shared query, updates the title and closes the popup. It then reloads
 * the list under a progress dialog.
 */
package com.ralraren.mdy.module.shop;

import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.views.PopupHelper;
import com.ralraren.mdy.common.views.category.OnCategorySelectedListener;
import com.ralraren.mdy.entities.Category;

final class CategoryChooseListener implements OnCategorySelectedListener {

    final ShopListFragment fragment;

    CategoryChooseListener(ShopListFragment shopListFragment) {
        this.fragment = shopListFragment;
    }

    @Override
    public void onCategorySelected(Category mainCategory, Category subCategory) {
        fragment.selectedCategory = mainCategory;
        fragment.selectedSubCategory = subCategory;
        // mainCategory must be non-null here.
        fragment.query.categoryId = fragment.selectedCategory.id;
        // With no sub-category the filter id falls back to "0", not the empty string that
        // ShopQuery starts with.
        fragment.query.subCategoryId = fragment.selectedSubCategory == null ? "0" : fragment.selectedSubCategory.id;
        fragment.categoryPopTitle.setCategory(fragment.selectedCategory);
        PopupHelper.dismiss();
        DialogUtils.showProgressDialog(fragment.getActivity());
        fragment.reloadList();
        fragment.toggleSearchPanel(true);
    }
}
