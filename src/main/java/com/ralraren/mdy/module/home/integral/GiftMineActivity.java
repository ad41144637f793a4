/*
 * Screen showing the gifts the user has exchanged and the total spent. onCreate binds the views
 * and attaches MineGiftAdapter and GiftMineRefreshListener, then loadMyGifts requests the data.
 * GiftMineCallback fills mineData, the adapter and the empty-state view. The request has no page
 * parameter, so each refresh repeats the same full load.
 */
package com.ralraren.mdy.module.home.integral;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.entities.GiftMine;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.module.main.BaseActivity;

public class GiftMineActivity extends BaseActivity {
    TextView totalCostView;
    PullToRefreshListView listView;
    LinearLayout emptyView;
    TextView emptyText;

    MineGiftAdapter adapter;

    /**
     * The body of the last successful response, replaced whole on each reload.
     */
    GiftMine mineData;

    final void loadMyGifts() {
        RestEntity entity = new RestEntity(Method.GET, ApiRequestFactory.getInstance().buildUrl("/user/my_gift.r", true));
        RestClient.getInstance().requestJson(entity, new GiftMineCallback(this));
    }

    /**
     * Tapping the gift button opens the catalogue screen. Other view ids do nothing.
     */
    public void MineGiftClick(View v) {
        switch (v.getId()) {
            case R.id.bt_Gift:
                Intent intent = new Intent(this, GiftActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_mine);
        getTitlebar().setTitleText(R.string.mine_gift_title);
        totalCostView = (TextView) findViewById(R.id.mg_Integral);
        listView = (PullToRefreshListView) findViewById(R.id.listview);
        emptyView = (LinearLayout) findViewById(R.id.bg_EmptyLayout);
        emptyText = (TextView) findViewById(R.id.bb_EmptyTV);

        adapter = new MineGiftAdapter(this);
        // Only pull-down refresh is enabled on this list.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new GiftMineRefreshListener(this));

        // GiftMineCallback dismisses this dialog whether the request succeeds or not.
        DialogUtils.showProgressDialog(this);
        loadMyGifts();
    }
}
