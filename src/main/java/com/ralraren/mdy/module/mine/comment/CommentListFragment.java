/*
 * Shows one kind of the user's reviews in a pull-to-refresh list, chosen by the "intent_key"
 * argument: 0 for group-buy reviews, anything else for shop reviews. Once the view exists, it
 * attaches a CommentAdapter, shows a progress dialog and starts a refresh. BaseListFragment then
 * calls loadData with a page number, and the request reports back through CommentRequestCallback
 * into onDataLoaded.
 */
package com.ralraren.mdy.module.mine.comment;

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
import com.ralraren.mdy.entities.Comment;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.module.main.BaseListFragment;

/**
 * @description 点评列表
 */
public final class CommentListFragment extends BaseListFragment<Comment> {

    /**
     * Read from the arguments in onViewCreated; CommentPagerAdapter sets it to the page position.
     */
    int type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pulltorefresh, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        type = getArguments().getInt("intent_key", 0);
        refreshView = (PullToRefreshListView) getView().findViewById(R.id.pull_refresh_list);
        refreshView.setAdapter(new CommentAdapter(getActivity(), type));
        // load data
        DialogUtils.showProgressDialog(getActivity());
        refresh(true);

        refreshView.getRefreshableView().setOnItemClickListener(itemClickListener);
    }

    /**
     * Field initializers run at construction, so this listener already exists when onViewCreated
     * installs it, even though it is declared below.
     */
    AdapterView.OnItemClickListener itemClickListener = new CommentItemClickListener(this);

    @Override
    protected int getEmptyTipResId() {
        return R.string.mine_list_empty_tip_comment;
    }

    @Override
    protected void loadData(int page) {
        String action;
        if (type == 0) {
            action = "mtuans";
        } else {
            action = "shop";
        }
        RestClient client = RestClient.getInstance();
        ApiRequestFactory.getInstance();
        // The query string is appended to the built URL; for type 0 and page 2 it ends with
        // "&action=mtuans&p=2".
        String absoluteUrl = ApiRequestFactory.buildUrl("/user/my_comments.r", true);
        StringBuilder builder = new StringBuilder(String.valueOf(absoluteUrl));
        builder.append("&action=");
        builder.append(action);
        builder.append("&p=");
        builder.append(page);
        client.requestJson(new RestEntity(Method.GET, builder.toString()),
                new CommentRequestCallback(this));
    }
}
