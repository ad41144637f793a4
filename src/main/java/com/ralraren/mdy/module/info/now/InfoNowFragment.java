/*
 * Lists info entries with pull-to-refresh paging and a filter. Its filterIndex is shared with the
 * filter popup listeners and ShowAllClickListener, which change it and then call refreshList.
 * loadData sends it as the type of each page request, and InfoListCallback hands the result back.
 * On a mobile connection the screen starts with filter 2 and offers a dialog to switch to all
 * entries. Results from the write and detail screens either reload the list or replace one entry
 * in place.
 */
package com.ralraren.mdy.module.info.now;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.Request.Method;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.views.ActionTitlebar;
import com.ralraren.mdy.common.views.StatusInputView;
import com.ralraren.mdy.entities.InfoEntity;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.module.main.BaseListFragment;

public final class InfoNowFragment extends BaseListFragment<InfoEntity> {

    ActionTitlebar titleBar;
    ImageView backToTopButton;

    /**
     * Position of the chosen filter button, sent as the request type; it starts at 0, which is
     * also what ShowAllClickListener restores.
     */
    int filterIndex;
    /**
     * Created anew by FilterClickListener on each open and dismissed by FilterCheckedListener; it
     * stays null until the popup is first shown.
     */
    PopupWindow filterPopup;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.content_fragment_info_now, null);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // reference the views
        titleBar = (ActionTitlebar) getView().findViewById(R.id.titlebar);
        titleBar.setTitleResId(R.string.main_info);
        titleBar.setBackButton(R.drawable.actionbar_filter, new FilterClickListener(this));
        titleBar.setRightIcon(R.drawable.actionbar_write, new WriteClickListener(this));

        refreshView = (PullToRefreshListView) getView().findViewById(R.id.info_list);
        backToTopButton = (ImageView) getView().findViewById(R.id.back_to_top);

        // bind the view things
        InfoListAdapter adapter = new InfoListAdapter(this);

        refreshView.setAdapter(adapter);
        refreshView.setBackgroundColor(getResources().getColor(R.color.background));
        refreshView.getRefreshableView().setDividerHeight(0);
        refreshView.setOnItemClickListener(new InfoListItemClickListener(this));
        refreshView.setOnScrollListener(new BackToTopScrollListener(this));
        // back to top button click listener
        backToTopButton.setOnClickListener(new BackToTopClickListener(this));


        // check the network status
        ConnectivityManager manager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network counts as not mobile, so the filter stays at 0 and no dialog appears.
        boolean isMobile = info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
        if(isMobile){
            // Set before the refreshList call below, so the first load already uses this filter.
            filterIndex = 2;
            StatusInputView inputView = new StatusInputView(getActivity());
            inputView.showDualChoice(getString(R.string.looking_tip), getString(R.string.not_wifi_content),
                    "我要查看全部", new ShowAllClickListener(this), "知道了", null);
            DialogUtils.showCustomDialog(getActivity(), inputView);
        }

        // load data
        refreshList();
    }

    /**
     * The single reload path for filter changes and new posts; it also jumps the list back to its
     * first row.
     */
    final void refreshList() {
        refresh(true);
        // scroll to the top
        refreshView.getRefreshableView().setSelection(0);
    }

    @Override
    protected final void loadData(int pageLoaded) {
        RestClient client = RestClient.getInstance();
        ApiRequestFactory.getInstance();
        // For example, page 1 with filterIndex 2 requests /joke/list_joke.r?p=1&type=2.
        String type = String.valueOf(filterIndex);
        client.requestJson(new RestEntity(Method.GET,
                ApiRequestFactory.buildUrl("/joke/list_joke.r?p=" + pageLoaded + "&type=" + type, false)),
                new InfoListCallback(this));
    }

    @Override
    protected final int getEmptyTipResId() {
        return R.string.empty_info_tip;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK){
            // the user has posted a info
            if(requestCode == 1002){
                DialogUtils.showProgressDialog(getActivity());
                refreshList();
            }
            // an info was updated on its detail page
            else if(requestCode == 1001){
                InfoEntity info = (InfoEntity) data.getSerializableExtra("intent_entity");
                int pos = data.getIntExtra("intent_key", -1);
                // A missing position, read as -1, leaves the list untouched. Otherwise the entry
                // at that position is replaced and the list order is kept.
                if (-1 != pos) {
                    this.data.remove(pos);
                    this.data.add(pos, info);
                    getAdapter().notifyDataSetChanged();
                }
            }
        }
    }
}
