/*
 * Reacts to a choice in the filter popup. It turns the checked button into its position in the
 * group and stores that as the fragment's filter, then closes the popup and reloads the list under
 * a progress dialog.
 */
package com.ralraren.mdy.module.info.now;

import android.view.View;
import android.widget.RadioGroup;

import com.ralraren.mdy.common.util.DialogUtils;

final class FilterCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final InfoNowFragment fragment;
    private final View popupView;

    FilterCheckedListener(InfoNowFragment fragment, View popupView) {
        this.fragment = fragment;
        this.popupView = popupView;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        View button = popupView.findViewById(checkedId);
        // The position in the group, not the view id, becomes the filter that loadData sends as
        // the request type.
        fragment.filterIndex = radioGroup.indexOfChild(button);
        DialogUtils.showProgressDialog(fragment.getActivity());
        fragment.filterPopup.dismiss();
        fragment.refreshList();
    }
}
