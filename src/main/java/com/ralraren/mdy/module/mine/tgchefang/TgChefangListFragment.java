/*
 * Shows one tab of the group-buy order list. The pager adapter passes the order type in the
 * intent_key argument. onViewCreated stores that type, attaches the list adapter and click
 * listener, shows a progress dialog and triggers the first refresh. loadData requests a page of
 * that type, and the result goes back through ListLoadCallback to onDataLoaded.
 */
package com.ralraren.mdy.module.mine.tgchefang;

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
import com.ralraren.mdy.entities.TgCheFangMine;
import com.ralraren.mdy.module.main.BaseListFragment;

public final class TgChefangListFragment extends BaseListFragment<TgCheFangMine> {
    /**
     * Either car or estate, as set by TgChefangPagerAdapter; it is sent verbatim as the type query
     * parameter.
     */
    public String type;
    AdapterView.OnItemClickListener itemClickListener = new ListItemClickListener(this);

    @Override
    protected final int getEmptyTipResId() {
        return R.string.common_list_empty_order;
    }

    @Override
    protected final void loadData(int page) {
        RestClient client = RestClient.getInstance();
        ApiRequestFactory.getInstance();
        String url = ApiRequestFactory.buildUrl("/user/my_realtuan.r", true);
        // The page number is passed unchanged as "p". Results reach onDataLoaded through
        // ListLoadCallback.
        client.requestJson(new RestEntity(Method.GET, url + "&type=" + this.type + "&p=" + page), new ListLoadCallback(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the list is looked up later in onViewCreated through
        // getView(), which only returns this view after onCreateView has returned.
        return inflater.inflate(R.layout.tg_chefang_list, null);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // type must be read before refresh below, because loadData puts it in the URL.
        this.type = getArguments().getString("intent_key");
        this.refreshView = (PullToRefreshListView) getView().findViewById(R.id.refresh_list_view);
        this.refreshView.setAdapter(new TgChefangListAdapter(getActivity()));
        // Clicks are set on the inner ListView, so positions count any non-data rows;
        // ListItemClickListener maps them back with getDataPosition.
        this.refreshView.getRefreshableView().setOnItemClickListener(this.itemClickListener);
        DialogUtils.showProgressDialog(getActivity());
        refresh(true);
    }
}
