/*
 * Paged list of items from "/groupon/realtuan_list.r", filtered by a type string taken from the
 * "intent_key" extra. BaseListActivity calls loadData with a page number, and CheFangListCallback
 * handles each reply. onCreate sets the title from the type, wires the adapter and item listener,
 * shows a progress dialog and calls refresh(true) for the first page.
 */
package com.ralraren.mdy.module.tg;

import android.os.Bundle;
import android.widget.AdapterView;

import com.android.volley.Request.Method;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.entities.TgCheFang;
import com.ralraren.mdy.module.main.BaseListActivity;

public class TgCheFangListActivity extends BaseListActivity<TgCheFang> {

    /**
     * Sent as the "type" query value; onCreate replaces this default with the extra.
     */
    public String type = "car";
    AdapterView.OnItemClickListener itemClickListener = new CheFangItemClickListener(this);

    @Override
    protected final int getEmptyTipResId() {
        return R.string.text_list_error;
    }

    @Override
    protected final void loadData(int page) {
        RestClient restClient = RestClient.getInstance();
        ApiRequestFactory.getInstance();
        RestEntity entity = new RestEntity(Method.GET,
                ApiRequestFactory.buildUrl("/groupon/realtuan_list.r?type=" + type + "&p=" + page, false));
        restClient.requestJson(entity, new CheFangListCallback(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_pull_refresh_list);
        this.type = getIntent().getStringExtra("intent_key");
        // Only "estate" selects the field title; every other value, null included, selects the car
        // title.
        boolean isField = "estate".equals(type) ? true : false;
        this.getTitlebar().setTitleResId(isField ? R.string.index_chefang_field : R.string.index_chefang_car);
        // refreshView is declared in BaseListActivity and must be assigned before refresh runs.
        refreshView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        refreshView.setAdapter(new CheFangAdapter(this));
        refreshView.setOnItemClickListener(itemClickListener);
        DialogUtils.showProgressDialog(this);
        refresh(true);
    }

}
