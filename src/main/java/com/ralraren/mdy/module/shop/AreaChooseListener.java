/*
 * Handles a pick in the area popup. It stores the chosen area and sub-area on the fragment, writes
 * their ids into the shared query and can recenter the map. It then shows a progress dialog and
 * reloads the list. ShopListCallback dismisses that dialog once a response completes.
 */
package com.ralraren.mdy.module.shop;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.views.PopupHelper;
import com.ralraren.mdy.common.views.category.OnCategorySelectedListener;
import com.ralraren.mdy.entities.Category;

final class AreaChooseListener implements OnCategorySelectedListener {

    final ShopListFragment fragment;

    AreaChooseListener(ShopListFragment shopListFragment) {
        this.fragment = shopListFragment;
    }

    @Override
    public void onCategorySelected(Category mainCategory, Category subCategory) {
        // mainCategory must be non-null, since its id becomes query.areaId and it sets the area
        // title.
        fragment.selectedArea = mainCategory;
        fragment.selectedSubArea = subCategory;
        fragment.areaPopTitle.setCategory(fragment.selectedArea);
        PopupHelper.dismiss();

        fragment.query.areaId = fragment.selectedArea.id;
        fragment.query.streetId = "";
        // streetId is cleared, then set only when a sub-area with a non-empty id is picked.
        // The map moves only when that sub-area has
        // coordinates.
        if (fragment.selectedSubArea != null && !TextUtils.isEmpty(fragment.selectedSubArea.id)) {
            fragment.query.streetId = fragment.selectedSubArea.id;
            LatLng latLng = fragment.selectedSubArea.getLatlng();
            if (latLng != null) {
                fragment.moveMapTo(latLng);
            }
        }

        DialogUtils.showProgressDialog(fragment.getActivity());
        fragment.reloadList();
        fragment.toggleSearchPanel(true);
    }
}
