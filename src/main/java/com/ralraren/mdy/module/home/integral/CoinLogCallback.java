/*
 * Handles each coin-log page response for MineIntegralActivity: a refresh of page 0 replaces the
 * stored log, and any other page is added to it. The first successful response also installs the
 * layout, list and adapter, so the activity shows no list until then. On both outcomes the
 * progress dialog is dismissed; on failure the message is toasted.
 */
package com.ralraren.mdy.module.home.integral;

import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.Integral;
import com.ralraren.mdy.entities.IntegralParent;

import java.util.ArrayList;

final class CoinLogCallback extends ResultCallback<IntegralParent> {
    final MineIntegralActivity activity;

    CoinLogCallback(MineIntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(IntegralParent data) {
        DialogUtils.dismissProgressDialog();
        if (data.success()) {
            IntegralParent result = data.d;
            ArrayList<Integral> integralArrayList = result.coinlog;
            // loadCoinLog sets startPage and isRefresh before the request. Only a refresh lands on
            // page 0, so this branch replaces everything, including the total.
            if (activity.startPage == 0 && activity.isRefresh) {
                activity.data = result;
            } else if (integralArrayList != null) {
                // A load-more page adds its entries to the data kept from the last refresh. A page
                // with no list adds nothing.
                activity.data.coinlog.addAll(integralArrayList);
            }

            if (!activity.loaded) {
                activity.loaded = true;
                // The layout is set here rather than in onCreate. The loaded flag stops it from
                // being inflated again on later pages.
                activity.setContentView(R.layout.activity_mine_integral_detail);
                activity.totalCoinView = (TextView) activity.findViewById(R.id.mid_TotalIntegral);
                activity.listView = (PullToRefreshListView) activity.findViewById(R.id.listview);
                activity.listView.setOnRefreshListener(activity.refreshListener);
                activity.adapter = new IntegralAdapter(activity);
                activity.listView.setAdapter(activity.adapter);
            }

            // After an appended page, the total still comes from the last refreshed data.
            activity.totalCoinView.setText(activity.data.allcoin);
            activity.adapter.setItems(activity.data.coinlog);
            activity.listView.onRefreshComplete();
        } else {
            // before the first success the layout (and the list) is not there yet
            if (activity.listView != null) {
                activity.listView.onRefreshComplete();
            }
            activity.showToast(data.message());
        }
    }
}
