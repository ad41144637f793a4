/*
 * Fragment that shows the paged hot group-buy list under a header. loadData picks the page and
 * sends the request. TgHotLoadCallback then replaces or extends entities, hands the list to the
 * adapter and ends the pull refresh. Pull-down reloads page 0 and pull-up asks for the next page
 * through TgHotRefreshListener. TuangouClick sends category taps either to a keyword list or
 * straight to a dedicated screen.
 */
package com.ralraren.mdy.module.tg;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.android.volley.Request.Method;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.util.Navigator;
import com.ralraren.mdy.common.views.ActionTitlebar;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.entities.TgListEntity;
import com.ralraren.mdy.module.main.BaseFragment;

import java.util.ArrayList;

public final class TgHotListFragment extends BaseFragment {
    /**
     * First page index. A refresh always restarts here, and TgHotLoadCallback tests page == 0 to
     * decide whether to replace the list.
     */
    private final int startPage = 0;
    /**
     * Index of the last requested page. It is raised before the request is sent and lowered again
     * by the callback if a next-page load fails.
     */
    protected int page;

    private ActionTitlebar titlebar;
    ImageView headerImage;
    PullToRefreshListView pullRefreshList;
    TgListAdapter adapter;
    /**
     * Rows shown so far. It stays null until the first successful load, and the callback uses that
     * null to know it must replace rather than append.
     */
    ArrayList<TgListEntity> entities;

    /**
     * The listeners are created at field initialization with this fragment and attached in
     * onViewCreated.
     */
    PullToRefreshBase.OnRefreshListener2<ListView> refreshListener = new TgHotRefreshListener(this);
    View.OnClickListener rightButtonListener = new TgHotActionClickListener(this);
    AdapterView.OnItemClickListener itemClickListener = new TgHotItemClickListener(this);

    public TgHotListFragment() {

    }

    void loadData(boolean refresh) {
        // Example: after the first load page is 0, and a pull-up requests p=1. If that request
        // fails, the callback sets page back to 0, so the next pull-up asks for p=1 again.
        page = refresh ? startPage : page + 1;
        RestEntity request = new RestEntity(Method.GET,
                ApiRequestFactory.getInstance().buildUrl("/mtuan/list_hot_tuan.r?p=" + page, false));
        RestClient.getInstance().requestJson(
                request, new TgHotLoadCallback(this, refresh));
    }
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tg_hot, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titlebar = (ActionTitlebar) getView().findViewById(R.id.actionTitlebar);
        pullRefreshList = (PullToRefreshListView) getView().findViewById(R.id.pullRefreshList);

        titlebar.setTitleResId(R.string.title_tg);
        titlebar.hideBackButton();
        titlebar.setRightIcon(R.drawable.x_icon_search, rightButtonListener);

        // The header is added before setAdapter, because older ListView versions accept header
        // views only before an adapter is set.
        View headerView = getActivity().getLayoutInflater().inflate(R.layout.layout_tg_grid, null);
        headerImage = (ImageView) headerView.findViewById(R.id.tgImage);
        pullRefreshList.getRefreshableView().addHeaderView(headerView);

        ListView listView = pullRefreshList.getRefreshableView();
        // The adapter starts empty and gets its items from TgHotLoadCallback.
        adapter = new TgListAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);

        pullRefreshList.setOnRefreshListener(refreshListener);

        // The dialog opened here is closed by TgHotLoadCallback on both success and failure.
        DialogUtils.showProgressDialog(getActivity(), R.string.loading);
        loadData(true);
    }

    public void TuangouClick(View v) {
        // An empty key means no keyword list is opened. The more, lottery, car and estate branches
        // leave key empty and start their own screens instead.
        String key = "";
        switch (v.getId()) {
            case R.id.k_meishi:
                key = "美食";
                break;
            case R.id.k_liren:
                key = "丽人";
                break;
            case R.id.k_jiudian:
                key = "酒店";
                break;
            case R.id.k_xiuxianyule:
                key = "休闲娱乐";
                break;
            case R.id.k_diangying:
                key = "电影";
                break;
            case R.id.k_gouwu:
                key = "购物";
                break;
            case R.id.k_lvyou:
                key = "旅游";
                break;
            case R.id.k_more:
                Intent categoryIntent=new Intent(getActivity(),TgCategoryActivity.class);
                startActivity(categoryIntent);
                break;
            case R.id.k_lottery:
                Intent lotteryIntent = new Intent(getActivity(), TgLotteryListActivity.class);
                startActivity(lotteryIntent);
                break;
            case R.id.k_qiche:
                Intent carIntent = new Intent(getActivity(), TgCheFangListActivity.class);
                // Car and estate share one activity, which is told which listing to show through
                // the "intent_key" extra.
                carIntent.putExtra("intent_key", "car");
                startActivity(carIntent);
                break;
            case R.id.k_fangchang:
                Intent estateIntent = new Intent(getActivity(), TgCheFangListActivity.class);
                estateIntent.putExtra("intent_key", "estate");
                startActivity(estateIntent);
                break;
        }

        if (!TextUtils.isEmpty(key)) {
            Navigator.openTgList(getActivity(), key);
        }
    }
}
