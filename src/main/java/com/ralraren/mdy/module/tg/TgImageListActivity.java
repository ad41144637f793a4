/*
 * Fetches the picture list for the id in the "intent_id" extra, using request kind "free", and
 * shows it in a grid. onCreate shows a progress dialog and sends the request with
 * TgImageListCallback. showImages then builds the adapter from imageUrls, so imageUrls must be
 * filled before it is called. Taps on the grid go to TgImageListItemClickListener.
 */
package com.ralraren.mdy.module.tg;

import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.module.main.BaseActivity;

import java.util.ArrayList;

/**
 * 图片列表
 *
 */
public class TgImageListActivity extends BaseActivity {
    GridView gridView;
    TgImageAdapter adapter;
    ArrayList<String> imageUrls;
    AdapterView.OnItemClickListener itemClickListener = new TgImageListItemClickListener(this);

    static void showImages(TgImageListActivity activity) {
        // Each call builds a fresh adapter over the current imageUrls list and replaces the grid's
        // adapter.
        activity.adapter = new TgImageAdapter(activity, activity.imageUrls);
        activity.gridView.setAdapter(activity.adapter);
        activity.gridView.setOnItemClickListener(activity.itemClickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tg_image_list);
        getTitlebar().setTitle(R.string.title_tg_0_lucky);
        gridView = (GridView) findViewById(R.id.gridview);

        DialogUtils.showProgressDialog(this);
        RestClient.getInstance().requestJson(ApiRequestFactory.getInstance().buildPicsRequest(
                        "free", getIntent().getStringExtra("intent_id")),
                new TgImageListCallback(this));
    }


}
