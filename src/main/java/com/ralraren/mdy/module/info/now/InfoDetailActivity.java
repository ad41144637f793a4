/*
 * Shows one info item together with its comment list and a comment box. onCreate reads the
 * InfoEntity from the "intent_entity" extra, adds the item view and an empty-state view as list
 * headers, and starts loading comments; loadData fetches each page and CommentCallback hands it
 * back. Posting goes through InfoDetailClick and CommentSubmitCallback, guarded by the submitting
 * flag. Leaving through either back path returns the entity, with any updated count, to the caller
 * with RESULT_OK.
 */
package com.ralraren.mdy.module.info.now;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.entities.InfoDetailComment;
import com.ralraren.mdy.entities.InfoEntity;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.module.main.BaseListActivity;

import java.util.HashMap;

public class InfoDetailActivity extends BaseListActivity<InfoDetailComment> {

    /**
     * Comment text box; the submit, focus and scroll helpers in this package also read it.
     */
    EditText commentInput;

    /**
     * True while a comment post is in flight, so repeated taps send only one request; it is
     * cleared by CommentSubmitCallback or by a failed input check.
     */
    boolean submitting = false;

    RelativeLayout headerRoot;
    LinearLayout headerContent;
    InfoItemView header;
    /**
     * The entity shown; its comments count changes after a successful post and is returned in
     * finishWithResult.
     */
    InfoEntity info;

    /**
     * Empty-state header; it is removed when comments load or when the first comment is posted.
     */
    View emptyView;
    LinearLayout emptyContainer;
    TextView emptyText2;

    /**
     * Only submitBtn is handled. Empty text, or text over 500 characters (501 is rejected, 500 is
     * accepted), shows a toast and resets the flag; otherwise the text is POSTed as "comment" with
     * the item id as jid.
     */
    public void InfoDetailClick(View view){
        switch (view.getId()) {
            case R.id.submitBtn:
                if (!submitting) {
                    submitting = true;
                    String comment = commentInput.getText().toString();
                    if (TextUtils.isEmpty(comment)){
                        showToast("请输入评论内容");
                        submitting = false;
                    }else if (comment.length() > 500){
                        showToast("内容不能多于500字");
                        submitting = false;
                    }else{
                        HashMap<String, String> params = new HashMap<String, String>();
                        params.put("comment", comment);
                        RestClient.getInstance().requestJson(new RestEntity(Method.POST,
                                ApiRequestFactory.getInstance().buildUrl("/joke/submit_joke_comment.r", true)
                                        + "&jid=" + info.id, params), new CommentSubmitCallback(this));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_detail_activity);
        getTitlebar().setTitle(R.string.info_detail_title);
        getTitlebar().setLeftButton(R.drawable.back_selector, new BackClickListener(this));
        getTitlebar().setRightButton(R.drawable.more_button_selector, new HeaderClickListener(this));
        refreshView = (PullToRefreshListView) findViewById(R.id.refreshView);
        commentInput = (EditText) findViewById(R.id.commentInput);
        // Precondition: the caller puts an InfoEntity under "intent_entity", because later lines
        // read its id and comments directly.
        info = (InfoEntity) getIntent().getSerializableExtra("intent_entity");

        ListView refreshableView = refreshView.getRefreshableView();
        // The same row layout the list adapter uses, bound once as a fixed page header.
        View content = getLayoutInflater().inflate(R.layout.info_item_1, null);
        header = new InfoItemView();
        header.findViews(content);
        headerRoot = (RelativeLayout) content.findViewById(R.id.rootLayout);
        headerContent = (LinearLayout) content.findViewById(R.id.contentLayout);
        header.init(this, info);
        header.bind();

        // Zero padding and white backgrounds restyle the list-row layout for use as a page header.
        headerRoot.setPadding(0,0,0,0);
        headerRoot.setBackgroundColor(getResources().getColor(R.color.white));
        headerContent.setBackgroundColor(getResources().getColor(R.color.white));
        header.pictureImage.setOnClickListener(new ImagePreviewListener(this));

        // Headers are added before setAdapter, which ListView requires on older Android versions.
        refreshableView.addHeaderView(content);

        ListView listView = refreshView.getRefreshableView();
        emptyView = getLayoutInflater().inflate(R.layout.empty_head_item, null);
        emptyContainer = (LinearLayout) emptyView.findViewById(R.id.emptyView);
        emptyText2 = (TextView) emptyView.findViewById(R.id.emptyText2);
        setStatusListener(new LoadStateListener(this));
        // Added after the item header, so it sits between the item and the comments.
        listView.addHeaderView(emptyView);

        refreshView.getRefreshableView().setDividerHeight(0);
        commentAdapter = new InfoCommentAdapter(this);
        commentAdapter.setItems(null);
        // Seeds the floor count from the entity's comment string, which must parse as an int or
        // NumberFormatException is thrown.
        commentAdapter.updateFloorCount(Integer.parseInt(info.comments));
        refreshView.setAdapter(commentAdapter);
        refreshView.setOnScrollListener(new ScrollListener(this));
        refreshView.setOnItemClickListener(new CommentItemClickListener(this));
        refresh(true);
        // When the "intent_key_second" extra is true, the comment input gets focus once onCreate
        // has returned.
        if (getIntent().getBooleanExtra("intent_key_second", false)){
            new Handler().post(new FocusRunnable(this));
        }
    }

    InfoCommentAdapter commentAdapter;

    @Override
    protected final void loadData(int page){
        RestClient.getInstance().requestJson(new RestEntity(Method.GET,
                        ApiRequestFactory.getInstance().buildUrl("/joke/joke_comment.r?jid=" + info.id + "&p=" + page, false)),
                new CommentCallback(this));
    }

    /**
     * Puts the entity back into the starting intent so the caller receives the updated comment
     * count.
     */
    final void finishWithResult(){
        setResult(RESULT_OK, getIntent().putExtra("intent_entity", info));
        finish();
    }

    @Override
    public void onBackPressed(){
        finishWithResult();
    }

    @Override
    protected final int getEmptyTipResId(){
        return R.string.info_detail_empty_tip;
    }
}
