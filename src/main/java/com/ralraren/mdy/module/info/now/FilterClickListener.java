/*
 * Opens the filter popup under the fragment's title bar. It inflates the choices, pre-checks the
 * one at the fragment's current filter index and attaches a FilterCheckedListener. It stores the
 * new popup on the fragment so that listener can dismiss it later.
 */
package com.ralraren.mdy.module.info.now;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.ScreenMetrics;

final class FilterClickListener implements View.OnClickListener {
    final InfoNowFragment fragment;

    FilterClickListener(InfoNowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // inflate the filter view
        View filter = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.info_filter, null);
        RadioGroup filterGroup = (RadioGroup) filter.findViewById(R.id.filters);
        // check current filter
        int count = filterGroup.getChildCount();
        // Checking happens before the listener is attached, so restoring the current choice does
        // not fire a reload.
        for(int i = 0; i < count; i++){
            RadioButton button = (RadioButton) filterGroup.getChildAt(i);
            if(fragment.filterIndex == i){
                button.setChecked(true);
                break;
            }
        }
        // listen to the filter change
        filterGroup.setOnCheckedChangeListener(new FilterCheckedListener(fragment, filter));
        // init popup window
        fragment.filterPopup = new PopupWindow(filter, ScreenMetrics.getScreenWidth(fragment.getActivity()) / 2, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        fragment.filterPopup.setTouchable(true);
        fragment.filterPopup.setOutsideTouchable(true);
        // On older platform versions a popup closes on outside touches only when it has a
        // background, which is why an empty bitmap drawable is set.
        fragment.filterPopup.setBackgroundDrawable(new BitmapDrawable(fragment.getActivity().getResources(), (Bitmap) null));
        fragment.filterPopup.showAsDropDown(fragment.titleBar);
    }
}
