/*
 * Handles check changes on one row of the radio list. Any change, checked or unchecked, first
 * closes the current popup and then recolors the row. Only a row that becomes checked, and whose
 * text differs from the value that was current when the list was built, reports its index and text
 * to the callback. So choosing the existing value again reports nothing.
 */
package com.ralraren.mdy.common.views;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.ResultCallback;

final class RadioCheckListener implements CompoundButton.OnCheckedChangeListener {

    RadioCheckListener(ResultCallback listener, String current,
                       String[] textArray, int position, RadioButton check, Context context) {
        selectionListener = listener;
        selected = current;
        items = textArray;
        index = position;
        radioButton = check;
        this.context = context;
    }

    @Override
    public final void onCheckedChanged(CompoundButton checkBox, boolean on) {
        PopupHelper.dismiss();
        if (on) {
            // Example: with items {"A","B"} and current "A", checking row 1 calls onResult(1,
            // "B"), while checking row 0 only recolors it.
            if (selectionListener != null && on
                    && !selected.equals(items[index])) {
                selectionListener.onResult(index, items[index]);
            }
            radioButton.setTextColor(context.getResources().getColor(
                    R.color.option_selected));
        } else {
            radioButton.setTextColor(context.getResources().getColor(
                    R.color.option_unselected));
        }
    }

    private final ResultCallback selectionListener;
    private final RadioButton radioButton;
    private final String selected;
    private final int index;
    private final String[] items;
    private final Context context;
}
