/*
 * Applies a category choice from the category popup to the list activity. It stores the main and
 * side categories, copies their ids into the display options, updates the titles, closes the popup
 * and reloads the list.
 */
package com.ralraren.mdy.module.tg;

import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.views.category.OnCategorySelectedListener;
import com.ralraren.mdy.common.views.PopupHelper;
import com.ralraren.mdy.entities.Category;

final class TgListCategoryCallback implements OnCategorySelectedListener {
    final TgListActivity activity;

    TgListCategoryCallback(TgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCategorySelected(Category mainCategory,
                                   Category sideCategory) {
        activity.selectedCategory = mainCategory;
        activity.extraCategory = sideCategory;

        // The main category must be non-null, since its id and title are read directly.
        activity.displayOptions.categoryId = activity.selectedCategory.id;
        if (activity.extraCategory == null) {
            // With no side category chosen, the sub-category id is set to "0" instead of being
            // left at an earlier choice.
            activity.displayOptions.subCategoryId = "0";
        } else {
            activity.displayOptions.subCategoryId = activity.extraCategory.id;
        }
        activity.getTitlebar().setTitle(activity.selectedCategory.title);
        activity.categoryTitle.setCategory(activity.selectedCategory);
        // 关闭分类弹窗
        PopupHelper.dismiss();
        // 更新列表
        DialogUtils.showProgressDialog(activity);
        // The list is reloaded after the popup closes and the progress dialog opens, so the new
        // request uses the ids set above.
        TgListActivity.reload(activity);
    }
}
