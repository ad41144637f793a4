/*
 * A RadioButton for main tab navigation that swaps its top icon between a selected drawable and a
 * normal drawable.
 */
package com.ralraren.mdy.common.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * 
 * An extension of RadioButton, used for main tab navigation
 * 
 *
 */

public class HomeTabView extends RadioButton {
    
    /**
     * Both IDs default to 0 until setIconResources runs. Resources.getDrawable throws for ID 0, so
     * that setter must be called before either icon setter.
     */
    int normalIconRes;
    int selectedIconRes;
    
    public HomeTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public final void setSelectedIcon(){
        Resources resources = getResources();
        Drawable drawable = resources.getDrawable(selectedIconRes);
        // Places the drawable above the text at its intrinsic size and clears the other three
        // sides.
        setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }
    
    /**
     * The selected ID comes first and the normal ID second, which is the reverse of the field
     * order.
     */
    public final void setIconResources(int selectedResId, int normalResId) {
        normalIconRes = normalResId;
        selectedIconRes = selectedResId;
    }
    
    public final void setNormalIcon() {
        Resources resources = getResources();
        Drawable drawable = resources.getDrawable(normalIconRes);
        setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }
    
}
