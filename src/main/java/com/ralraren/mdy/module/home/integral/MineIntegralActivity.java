/*
 * Screen for the paged coin log. loadCoinLog picks the page and sends the request. CoinLogCallback
 * merges the response, sets up the layout on the first success and updates the list.
 * MineIntegralRefreshListener maps pull-down to a refresh from page 0 and pull-up to the next
 * page.
 */
package com.ralraren.mdy.module.home.integral;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.entities.IntegralParent;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.module.main.BaseActivity;

public class MineIntegralActivity extends BaseActivity {
    PullToRefreshListView listView;
    IntegralAdapter adapter;
    TextView totalCoinView;
    /**
     * 获取第一页金币日志数据的页码
     */
    private final int initialPage = 0;
    /**
     * 当前加载的页码
     */
    protected int startPage;
    /**
     * 用来区分上拉加载和下拉刷新的
     */
    protected boolean isRefresh;

    IntegralParent data;

    PullToRefreshBase.OnRefreshListener2<ListView> refreshListener;

    /**
     * Becomes true once the first successful response has installed the layout and list.
     */
    boolean loaded = false;

    public MineIntegralActivity() {
        // Built in the constructor, so the listener already exists when CoinLogCallback attaches
        // it to the list.
        refreshListener = new MineIntegralRefreshListener(this);
    }

    public void MineIntegralClick(View v) {
        switch (v.getId()) {
            case R.id.mi_Gift:
                Intent intent = new Intent(this, GiftActivity.class);
                startActivity(intent);
                break;
        }
    }

    protected final void loadCoinLog(boolean isRefresh) {
        this.isRefresh = isRefresh;
        // For example, a refresh requests page 0, and two load-mores after it request pages 1 and
        // then 2. The page moves forward before the request is sent, whatever the outcome.
        startPage = this.isRefresh ? initialPage : startPage + 1;
        RestEntity entity = new RestEntity(Method.GET, ApiRequestFactory.getInstance().buildUrl("/user/coin_log.r", true) + "&p=" + startPage);
        RestClient.getInstance().requestJson(entity, new CoinLogCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No layout is set here; CoinLogCallback sets it once data arrives.
        getTitlebar().setTitleText(R.string.mine_integral_title);

        DialogUtils.showProgressDialog(this);
        loadCoinLog(true);
    }
}
