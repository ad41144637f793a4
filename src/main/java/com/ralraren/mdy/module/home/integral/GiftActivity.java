/*
 * Screen listing the gifts that can be bought with coins. onCreate wires the list to GiftAdapter,
 * GiftItemClickListener and GiftRefreshListener, then loadGiftList fetches the list, and
 * GiftListCallback fills giftList, balance and the adapter. Tapping an item leads through a
 * confirmation dialog to the exchange request. ExchangeCallback then runs CoinCountdownRunnable
 * through handler to animate balance down.
 */
package com.ralraren.mdy.module.home.integral;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.entities.Gift;
import com.ralraren.mdy.entities.GiftList;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.module.main.BaseActivity;

import java.util.Random;

public class GiftActivity extends BaseActivity {
    PullToRefreshListView listView;
    TextView coinsView;
    GiftAdapter adapter;
    GiftList giftList;
    AdapterView.OnItemClickListener itemClickListener = new GiftItemClickListener(this);

    /**
     * 用户当前的金币数
     */
    int balance;

    /**
     * 兑换之后的金币数
     */
    int afterExchangeCoins;

    /**
     * Created along with the activity, so it posts to the main thread and the countdown can update
     * views directly.
     */
    Handler handler = new Handler();

    Random random = new Random();

    /**
     * A single runnable instance, which reposts itself through this field.
     */
    Runnable countdownRunnable = new CoinCountdownRunnable(this);

    /**
     * Exclusive upper bound of the random amount taken off per countdown tick. It stays zero until
     * ExchangeCallback sets it.
     */
    int decrementStep;

    final void loadGiftList() {
        RestEntity entity = new RestEntity(Method.GET, ApiRequestFactory.getInstance().buildUrl("/user/gift_list.r", true));
        RestClient.getInstance().requestJson(entity, new GiftListCallback(this));
    }

    /**
     * A price that is not a whole number counts as unaffordable. With a balance of 100, a price of
     * 100 is affordable but 101 is not.
     */
    final boolean canAfford(Gift gift) {
        try {
            int price = Integer.parseInt(gift.price);
            return price <= balance;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void GifIntegralClick(View v) {
        switch (v.getId()) {
            case R.id.bt_Mygifts:
                Intent intent = new Intent(this, GiftMineActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift);
        getTitlebar().setTitleText(R.string.gift_title);

        coinsView = (TextView) findViewById(R.id.gi_Integral);
        listView = (PullToRefreshListView) findViewById(R.id.listview);
        adapter = new GiftAdapter(this);

        // The footer is added before setAdapter, which older ListView versions require. Taps on it
        // are filtered out by the index check in GiftItemClickListener.
        View footerView = getLayoutInflater().inflate(R.layout.item_footview_hint, null);
        footerView.setClickable(false);
        footerView.setFocusable(false);
        listView.getRefreshableView().addFooterView(footerView);
        // Only pull-down refresh is enabled, so this list reaches only the start-side method of
        // the refresh listener.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnRefreshListener(new GiftRefreshListener(this));

        // GiftListCallback dismisses this dialog on both success and failure.
        DialogUtils.showProgressDialog(this);
        loadGiftList();
    }
}
