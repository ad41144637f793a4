/*
 * Shows a pull-to-refresh list of comments for a group buy (type 101) or a shop (type 102), under
 * a header with the average rating, the number of raters and a bar for each star level. onCreate
 * inflates the header and finds its views, shows a progress dialog and calls loadComments(true).
 * No list layout is set until showCommentList runs, which needs commentParent set and the header
 * views already found. CommentRefreshListener and CommentCallback both get this activity and work
 * through its page, refreshing and adapter fields.
 */
package com.ralraren.mdy.module.tg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.views.ClickableLayout;
import com.ralraren.mdy.entities.CommentParent;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.module.main.BaseActivity;

/**
 * 用户评论
 *
 */
public class CommentListActivity extends BaseActivity {

    PullToRefreshListView listView;

    TextView averageRatingView;
    TextView countView;
    RatingBar averageRatingBar;
    ProgressBar bar1Star;
    ProgressBar bar2Star;
    ProgressBar bar3Star;
    ProgressBar bar4Star;
    ProgressBar bar5Star;
    TextView text1Star;
    TextView text2Star;
    TextView text3Star;
    TextView text4Star;
    TextView text5Star;
    TextView shopNameView;
    View headerView;
    ClickableLayout shopLayout;

    /**
     * Page sent as "p": reset to 0 on refresh and raised by one for each load-more.
     */
    protected int page;
    /**
     * Records whether the request in flight was a refresh, so the reply handler can tell a reset
     * from an append.
     */
    protected boolean refreshing;



    /**
     * Summary shown in the header: average_rating as a string, allratings as the total, rating1 to
     * rating5 as counts per star level, and shopname.
     */
    CommentParent commentParent;

    CommentAdapter adapter;
    private String targetId;
    private final int zero = 0;
    private int type = 101;
    /**
     * Set on the first showCommentList call so the layout and header are built only once.
     */
    boolean loaded = false;

    OnRefreshListener2<ListView> refreshListener = new CommentRefreshListener(this);
    View.OnClickListener clickListener = new ShopNavClickListener(this);

    /**
     * The percent is the star count over all ratings, truncated; e.g. 3 of 8 gives 37.5, stored as
     * 37. The animation is posted to the bar's message queue so it runs later on the UI thread.
     */
    final void setStarBar(ProgressBar progressBar, TextView countText, final int count) {
        int percent = (int) (count / (float) commentParent.allratings * 100);
        progressBar.post(new RatingCountAnimator(this,progressBar,countText,percent,count));
    }

    // 首次拿到评论数据后才加载列表布局并填充头部
    static void showCommentList(CommentListActivity activity) {
        if (!activity.loaded) {
            activity.loaded = true;
            // The list layout replaces the window content only now, once data exists.
            activity.setContentView(R.layout.activity_pull_refresh_list);
            activity.listView = (PullToRefreshListView) activity.findViewById(R.id.pull_refresh_list);
            activity.averageRatingView.setText(activity.commentParent.average_rating);
            activity.countView.setText(activity.commentParent.allratings + "\u4eba\u8bc4\u4ef7");
            // The same string is shown as text and parsed for the bar; e.g. "4.5" shows four and a
            // half stars.
            activity.averageRatingBar.setRating(Float.parseFloat(activity.commentParent.average_rating));
            activity.shopNameView.setText(activity.commentParent.shopname);
            activity.shopLayout.setOnClickListener(activity.clickListener);
            // The header is added before setAdapter, because older ListView versions accept header
            // views only before an adapter is set.
            activity.listView.getRefreshableView().addHeaderView(activity.headerView);
            // Bars are filled from five stars down to one, each measured against allratings.
            activity.setStarBar(activity.bar5Star, activity.text5Star, activity.commentParent.rating5);
            activity.setStarBar(activity.bar4Star, activity.text4Star, activity.commentParent.rating4);
            activity.setStarBar(activity.bar3Star, activity.text3Star, activity.commentParent.rating3);
            activity.setStarBar(activity.bar2Star, activity.text2Star, activity.commentParent.rating2);
            activity.setStarBar(activity.bar1Star, activity.text1Star, activity.commentParent.rating1);
            activity.listView.setOnRefreshListener(activity.refreshListener);
            activity.adapter = new CommentAdapter(activity);
            activity.adapter.showActions = true;
            activity.listView.setAdapter(activity.adapter);
        }
    }

    /**
     * Refresh resets to page 0; otherwise the page is pre-incremented, so after a refresh the next
     * load-more asks for page 1.
     */
    protected final void loadComments(boolean refresh) {
        this.refreshing = refresh;
        this.page = this.refreshing ? 0 : ++page;
        RestEntity entity = null;
        if (type == 101) {
            ApiRequestFactory.getInstance();
            entity = new RestEntity(Method.GET,
                    ApiRequestFactory.buildUrl("/mtuan/list_comments.r?tuanid=" + targetId + "&p=" + page, false));
        } else if (type == 102) {
            ApiRequestFactory.getInstance();
            entity = new RestEntity(Method.GET,
                    ApiRequestFactory.buildUrl("/shop/list_comments.r?shopid=" + targetId + "&p=" + page, false));
        }
        // CommentCallback gets this activity and reads refreshing and page when the reply arrives.
        RestClient.getInstance().requestJson(entity, new CommentCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        targetId = getIntent().getStringExtra("intent_key");
        type = getIntent().getIntExtra("intent_type", 101);

        if (TextUtils.isEmpty(targetId)) {
            showToast(R.string.param_error);
            this.finish();
            return;
        }

        int resId = 0;

        if (type == 101) resId = R.string.tg_detail_comment;
        else if (type == 102) resId = R.string.shop_detail_comment;

        this.getTitlebar().setTitleResId(resId);

        // Inflated without a parent and kept in headerView until showCommentList adds it to the
        // list.
        this.headerView = this.getLayoutInflater().inflate(R.layout.header_comment_list, null);

        //头部
        this.averageRatingView = (TextView) headerView.findViewById(R.id.mark);
        this.countView = (TextView) headerView.findViewById(R.id.count);
        this.averageRatingBar = (RatingBar) headerView.findViewById(R.id.ratingView);

        this.bar1Star = (ProgressBar) headerView.findViewById(R.id.progressBar1);
        this.bar2Star = (ProgressBar) headerView.findViewById(R.id.progressBar2);
        this.bar3Star = (ProgressBar) headerView.findViewById(R.id.progressBar3);
        this.bar4Star = (ProgressBar) headerView.findViewById(R.id.progressBar4);
        this.bar5Star = (ProgressBar) headerView.findViewById(R.id.progressBar5);

        this.text1Star = (TextView) headerView.findViewById(R.id.count1);
        this.text2Star = (TextView) headerView.findViewById(R.id.count2);
        this.text3Star = (TextView) headerView.findViewById(R.id.count3);
        this.text4Star = (TextView) headerView.findViewById(R.id.count4);
        this.text5Star = (TextView) headerView.findViewById(R.id.count5);

        this.shopNameView = (TextView) headerView.findViewById(R.id.shop_name);
        this.shopLayout = (ClickableLayout) headerView.findViewById(R.id.shop_layout);

        // The shop row is hidden on the shop path; only group-buy comments show it with its click
        // listener.
        if (type == 102) this.shopLayout.setVisibility(View.GONE);
        // The dialog stands in for content while the first page loads, since no layout is set yet.
        DialogUtils.showProgressDialog(this);
        loadComments(true);
    }

}
