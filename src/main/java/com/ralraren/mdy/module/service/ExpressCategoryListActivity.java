/*
 * Lists the express companies for picking. It shows the static ExpressSearchActivity.categories
 * list, so it depends on ExpressSearchActivity having loaded that list first; that activity starts
 * this screen with request code 100 and reads the choice from the intent_entity extra.
 */
package com.ralraren.mdy.module.service;

import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.module.main.BaseActivity;

public class ExpressCategoryListActivity extends BaseActivity {
    private ListView listView;
    AdapterView.OnItemClickListener itemClickListener = new ExpressCategoryClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_list);
        getTitlebar().setTitle(R.string.select_bank);
        this.listView = (ListView) findViewById(R.id.list_view);
        this.listView.setAdapter(new ExpressCategoryAdapter(this, ExpressSearchActivity.categories));
        this.listView.setOnItemClickListener(this.itemClickListener);
    }
}
