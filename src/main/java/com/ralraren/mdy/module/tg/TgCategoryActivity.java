/*
 * Builds the full category screen from the CategorySet saved in preferences under
 * "update_category", or from the built-in set made by initialCategorySet if none is saved. For
 * every category after the first, it inflates a row with an asset image, a title and a grid of
 * subcategories whose first cell is that category's "all" entry. Tapping a grid cell goes to
 * CategoryItemClickListener with its parent category; the "all" layout opens the list with no
 * category.
 */
package com.ralraren.mdy.module.tg;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.ImageFileUtils;
import com.ralraren.mdy.common.util.Navigator;
import com.ralraren.mdy.common.views.CustomGridView;
import com.ralraren.mdy.entities.Category;
import com.ralraren.mdy.entities.CategorySet;
import com.ralraren.mdy.module.main.BaseActivity;
import com.ralraren.mdy.prefs.PreferenceHelper;

import java.util.ArrayList;

public class TgCategoryActivity extends BaseActivity {

    private CategorySet categorySet;
    LinearLayout categoryContainer;


    /**
     * An empty category string opens the unfiltered list; this screen then closes.
     */
    public void TgCategoryClick(View v) {
        int id = v.getId();
        if (id == R.id.all_layout) {
            Navigator.openTgList(this, "");
            this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_tg_category);
        getTitlebar().setTitleResId(R.string.tg_all_categorys);
        categoryContainer = (LinearLayout) findViewById(R.id.category_container);

        this.categorySet = PreferenceHelper.getInstance().getObject(CategorySet.class, "update_category");
        if(categorySet == null) {
            categorySet = new CategorySet();
            categorySet.initialCategorySet();
        }


        // init category display
        int categorySize = categorySet.list.size();
        // Starts at index 1, so the first category gets no row.
        for (int i = 1; i < categorySize; i++) {
            View categoryView = this.getLayoutInflater().inflate(R.layout.list_item_tg_category, null);
            Category categoryEntity = categorySet.list.get(i);

            ImageView headImg = (ImageView) categoryView.findViewById(R.id.img);
            TextView titleView = (TextView) categoryView.findViewById(R.id.title);
            CustomGridView mGrid = (CustomGridView) categoryView.findViewById(R.id.category_grid);

            headImg.setImageBitmap(ImageFileUtils.loadAssetBitmap(this, categoryEntity.getCategoryImg()));
            titleView.setText(categoryEntity.title);

            // The first child is swapped for the "all" entry, e.g. [A, B, C] becomes [all, B, C];
            // a null or empty list becomes [all]. This edits the list held in categorySet.
            if(categoryEntity.child != null && categoryEntity.child.size() != 0) {
                categoryEntity.child.remove(0);
                categoryEntity.child.add(0, categoryEntity.getAllCategoryEntity());
            } else {
                categoryEntity.child = new ArrayList<Category>();
                categoryEntity.child.add(categoryEntity.getAllCategoryEntity());
            }

            CategoryAdapter categoryGridAdapter = new CategoryAdapter(this, categoryEntity.child);

            mGrid.setAdapter(categoryGridAdapter);
            // The listener gets the parent category as well as this activity, so a cell can be
            // resolved against it.
            mGrid.setOnItemClickListener(new CategoryItemClickListener(this, categoryEntity));
            categoryContainer.addView(categoryView);
        }
    }




}
