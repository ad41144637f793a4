/*
 * Lists the user's coupons in one state, picked by the "intent_key" argument, in a pull-to-refresh
 * list. The type selects both the status string sent to the server and the adapter's display mode.
 * reload shows a progress dialog and refreshes. It is called when the view is created, after a
 * successful rating result, and by CouponsPagerAdapter.refreshAll. Pages load through loadData and
 * come back via CouponRequestCallback into onDataLoaded.
 */
package com.ralraren.mdy.module.mine.coupons;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.android.volley.Request.Method;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.entities.TgOrderCouponsList;
import com.ralraren.mdy.module.main.BaseListFragment;

/**
 * @description 优惠劵列表
 */
public final class CouponListFragment extends BaseListFragment<TgOrderCouponsList> {

    /**
     * The action value sent with each request, taken from statusTitles by type.
     */
    private String status; // 切换状态
    private int type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pulltorefresh, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        type = getArguments().getInt("intent_key", 0);
        // type indexes statusTitles directly, so it must be 0, 1 or 2; 1 gives "used", and a
        // larger value throws ArrayIndexOutOfBoundsException.
        status = CouponsPagerAdapter.statusTitles[type];

        refreshView = (PullToRefreshListView) getView().findViewById(R.id.pull_refresh_list);
        refreshView.setAdapter(new CouponsAdapter(getActivity(), type));
        refreshView.getRefreshableView().setOnItemClickListener(itemClickListener);

        reload();
    }

    /**
     * Public because CouponsPagerAdapter.refreshAll calls it on every fragment that adapter built.
     */
    public final void reload() {
        DialogUtils.showProgressDialog(getActivity());
        refresh(true);
    }

    /**
     * Created at construction, so it is ready when onViewCreated installs it.
     */
    AdapterView.OnItemClickListener itemClickListener = new CouponItemClickListener(this);

    /**
     * CouponItemClickListener starts the rating screen from this fragment with 1013; a rated
     * coupon reloads the list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1013 && resultCode == Activity.RESULT_OK) {
            reload();
        }
    }

    @Override
    protected int getEmptyTipResId() {
        return R.string.empty_view_tip6;
    }

    @Override
    protected void loadData(int page) {
        RestClient client = RestClient.getInstance();
        ApiRequestFactory.getInstance();
        String absoluteUrl = ApiRequestFactory.buildUrl("/user/my_mtuans.r", true);
        // For status "unuse" and page 1, the URL ends with "&action=unuse&p=1".
        StringBuilder builder = new StringBuilder(String.valueOf(absoluteUrl));
        builder.append("&action=");
        builder.append(status);
        builder.append("&p=");
        builder.append(page);
        client.requestJson(new RestEntity(Method.GET, builder.toString()),
                new CouponRequestCallback(this));
    }
}
