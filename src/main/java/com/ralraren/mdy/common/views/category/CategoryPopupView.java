/*
 * Two-column category picker. The left column lists top-level categories as CategoryRowView rows;
 * tapping one (through RowClickListener) either fills the scrollable right column with its
 * children or reports the pick. The row and child listeners read and write this view's
 * package-private fields (selectedRow, selectedChild, suppressCallback, listener), so those fields
 * are shared state. Callers pass data through show or showWithMode, each of which stores it and
 * rebuilds the rows, reselecting the stored parent by a simulated click.
 */
package com.ralraren.mdy.common.views.category;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.ImageFileUtils;
import com.ralraren.mdy.entities.Category;

import java.util.ArrayList;

public final class CategoryPopupView extends LinearLayout {
    ArrayList<Category> categories;
    Category parent;
    Category selectedChild;
    /**
     * Chooses the row icon: 0 loads the normal category asset, 1 hides the icon, and 2 loads the
     * shop asset. Any other value leaves the icon as inflated.
     */
    int mode;
    /**
     * True only while rebuildParentList simulates a click, so that a childless reselected row does
     * not report itself to the listener.
     */
    boolean suppressCallback;
    CategoryRowView selectedRow;
    LinearLayout parentList;
    ScrollView childScroll;
    LinearLayout childList;
    OnCategorySelectedListener listener;

    public CategoryPopupView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.category_b, this);
        this.parentList = ((LinearLayout) findViewById(R.id.parent));
        this.childList = ((LinearLayout) findViewById(R.id.child));
        this.childScroll = ((ScrollView) findViewById(R.id.child_wrap));
    }

    /**
     * Discards all rows and recreates one per category in list order, so earlier rows and their
     * listeners are dropped. A null categories list throws here.
     */
    private void rebuildParentList() {
        this.parentList.removeAllViews();
        int size = this.categories.size();
        for (int i = 0; i < size; i++) {
            Category category = this.categories.get(i);
            CategoryRowView rowView = new CategoryRowView(getContext());
            switch (this.mode) {
                case 0:
                    rowView.iconView.setImageBitmap(ImageFileUtils.loadAssetBitmap(rowView.getContext(), category.getPopTitleIconNormal()));
                    break;
                case 1:
                    // The row then reserves no space for the icon.
                    rowView.iconView.setVisibility(View.GONE);
                    break;
                case 2:
                    rowView.iconView.setImageBitmap(ImageFileUtils.loadAssetBitmap(rowView.getContext(), category.getPopTitleShopIconNormal()));
                    break;
            }
            rowView.titleView.setText(category.title);
            rowView.numsView.setText(category.nums);
            if (category.haveChild()) {
                rowView.arrowView.setVisibility(View.VISIBLE);
            }
            rowView.setSelectedBackground(false);
            rowView.setOnClickListener(new RowClickListener(this, rowView, category));
            // Matching is by title, not id. The simulated click marks the row selected, expands
            // its children and highlights the one whose title equals selectedChild's, all before
            // the row is added to the column.
            if ((this.parent != null) && (!TextUtils.isEmpty(this.parent.title)) && (this.parent.title.equals(category.title))) {
                this.suppressCallback = true;
                rowView.performClick();
                this.suppressCallback = false;
            }
            this.parentList.addView(rowView);
        }
    }

    public final void setOnCategorySelectedListener(OnCategorySelectedListener listener) {
        this.listener = listener;
    }

    public final void show(ArrayList<Category> categories, Category parent, Category selectedChild) {
        this.categories = categories;
        this.parent = parent;
        this.selectedChild = selectedChild;
        rebuildParentList();
        // Rows are built twice here: first with whatever mode was set before, then again by
        // showWithMode with mode forced to 0, so show always ends in mode 0.
        showWithMode(categories, parent, selectedChild, 0);
    }

    public final void showWithMode(ArrayList<Category> categories, Category parent, Category selectedChild, int mode) {
        this.mode = mode;
        this.categories = categories;
        this.parent = parent;
        this.selectedChild = selectedChild;
        rebuildParentList();
    }
}
