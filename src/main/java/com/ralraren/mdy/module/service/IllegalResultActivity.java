/*
 * Shows the result of a traffic violation search passed in the intent_entity extra: either an
 * empty tip, or a list with a header row and an IllegalResultAdapter built from this activity.
 */
package com.ralraren.mdy.module.service;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.entities.IllegalEntity;
import com.ralraren.mdy.module.main.BaseActivity;

public class IllegalResultActivity extends BaseActivity {
    ListView listView;
    IllegalEntity result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_illegal_search_result);
        getTitlebar().setTitle(R.string.title_illegal);
        this.result = (IllegalEntity) getIntent().getSerializableExtra("intent_entity");
        this.listView = (ListView) findViewById(R.id.list_view);
        // A null entity or status "2" shows the empty tip and hides the list.
        // No header or adapter is set in that case.
        if (this.result == null || "2".equals(this.result.s)) {
            ((LinearLayout) findViewById(R.id.empty_list_tip)).setVisibility(View.VISIBLE);
            this.listView.setVisibility(View.GONE);
            return;
        }
        // The header is added before setAdapter, which older Android versions require, and it
        // takes list position 0 ahead of the adapter's rows.
        this.listView.addHeaderView(getLayoutInflater().inflate(R.layout.illegal_result_header, null));
        this.listView.setAdapter(new IllegalResultAdapter(this));
    }
}
