/*
 * Builds and shows a dropdown popup that is shared across the app. buildRadioList turns a string
 * array into a scrolling column of radio rows with no check circle, and wires each row to a
 * RadioCheckListener that reports the choice and closes the popup. show stacks any content view
 * over a full-size backdrop layout and opens it below an anchor view. The open window is kept in
 * the static popup field, which dismiss and the click listeners use, so only the most recently
 * shown popup can be closed this way.
 */
package com.ralraren.mdy.common.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.ResultCallback;
import com.ralraren.mdy.common.util.ScreenMetrics;

public final class PopupHelper {

    public static ScrollView buildRadioList(final Context context,
                                            String[] textArray, String current,
                                            ResultCallback listener) {
        ScrollView scroll = new ScrollView(context);
        scroll.setBackgroundResource(R.color.option_selector);
        scroll.setLayoutParams(new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        final RadioGroup radioGroup = new RadioGroup(context);
        radioGroup.setOrientation(LinearLayout.VERTICAL);
        radioGroup.setLayoutParams(new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (String text : textArray) {
            RadioButton button = new RadioButton(
                    context
            );
            // A transparent button drawable hides the radio circle, so a row shows only its text
            // over the selector background.
            button.setButtonDrawable(context.getResources().getDrawable(
                    android.R.color.transparent
            ));
            button.setBackgroundResource(R.color.option_selector);
            button.setGravity(Gravity.CENTER_VERTICAL);
            // Only the left side gets padding, so the text lines up at a fixed inset.
            button.setPadding((int) context.getResources()
                    .getDimension(R.dimen.wizard_spacing_large), 0, 0, 0);
            button.setTextColor(context.getResources().getColor(R.color.option_unselected));
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
                    .getDimension(R.dimen.primary_text));
            button.setText(text);
            button.setLayoutParams(new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    context.getResources().getDimensionPixelSize(
                            R.dimen.wizard_option_height)));
            radioGroup.addView(button);
        }
        scroll.addView(radioGroup);
        // This second pass runs after every row has been added, so child index i matches
        // textArray[i]; current must not be null, or equals throws.
        for (int i = 0; i < textArray.length; i++) {
            RadioButton check = (RadioButton) radioGroup.getChildAt(i);
            // The listener is attached before setChecked, so the preselected row fires it at once.
            // It gets the selected color and no callback, because its text equals current, and
            // PopupHelper.dismiss runs on any popup already stored.
            check.setOnCheckedChangeListener(new RadioCheckListener(listener,
                    current, textArray, i, check, context));
            if (current.equals(textArray[i])) {
                check.setChecked(true);
            }
        }
        return scroll;
    }

    public static void dismiss() {
        // No window exists until show has run once, so the null check lets callers dismiss at any
        // time.
        if (popup != null) {
            popup.dismiss();
        }
    }

    public static void show(View content, View anchor, PopupWindow.OnDismissListener listener) {
        Context context = content.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout outsideAction = new FrameLayout(context);
        View popupContentView = inflater.inflate(R.layout.popup_content_action, null);
        // The outside_action view inside the inflated backdrop is what closes the popup when the
        // user taps outside the content.
        View outside = popupContentView.findViewById(R.id.outside_action);
        outsideAction.addView(popupContentView, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The content is added after the backdrop, so it draws on top of it, spanning the width at
        // its own height.
        outsideAction.addView(content, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int screenWidth = ScreenMetrics.getScreenWidth(context);
        // Width comes from the screen metrics, and height is a fixed 3000 pixels rather than
        // measured; the final true makes the window focusable.
        popup = new PopupWindow(outsideAction, screenWidth, 3000, true);
        popup.setTouchable(true);
        popup.setOutsideTouchable(true);
        // A background drawable, even an empty one, is set so that outside touches and the back
        // key can close the window on older platform versions.
        popup.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        popup.setOnDismissListener(listener);
        PopupDismissListener popupDismissListener = new PopupDismissListener();
        // 添加pop窗口关闭事件
        outside.setOnClickListener(popupDismissListener);
        // 这里利用showAsDropDown方法指定PopupWindow显示的相对位置
        popup.showAsDropDown(anchor);

    }

    static PopupWindow popup;
}
