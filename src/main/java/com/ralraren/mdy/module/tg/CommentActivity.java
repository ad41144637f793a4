/*
 * Collects a star rating and text for a group buy (type 101) or a shop (type 102) and posts it to
 * the matching comment endpoint. onCreate reads the target id and type from the intent, sets the
 * title and hint by type, and starts the rating at four stars. PaySuccessClick checks the text,
 * builds a form POST for the current type and passes the reply to CommentLoadCallback.
 */
package com.ralraren.mdy.module.tg;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.views.ClickableLayout;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.module.main.BaseActivity;

import java.util.HashMap;

/**
 * 对一个团购或店铺进行评价
 */
public class CommentActivity extends BaseActivity {

    /**
     * Id from the "intent_key" extra; it is sent as "mtid" on the group-buy path and as "shopid"
     * on the shop path.
     */
    String targetId;

    RatingBar ratingBar;
    EditText commentEdit;
    ClickableLayout submitLayout;
    TextView tipView;
    /**
     * 101 selects the group-buy endpoint, title and hint; 102 selects the shop ones. onCreate
     * falls back to 101 when the extra is absent.
     */
    private int type = 101;
    /**
     * Built with this activity and attached to commentEdit at the end of onCreate.
     */
    TextWatcher textWatcher = new CommentTextWatcher(this);


    /**
     * Only the submit button does anything; TextUtils.isEmpty treats null and "" as empty, so
     * whitespace-only text is still sent.
     */
    public void PaySuccessClick(View v) {
        int id = v.getId();
        if (id == R.id.submit_btn) {
            String content = commentEdit.getText().toString();
            if (TextUtils.isEmpty(content)) {
                showToast(R.string.please_fill_comment);
                return;
            }
            RestEntity entity = null;
            if (type == 101) {
                // The group-buy path needs a second id from the "intent_string" extra besides
                // targetId, so callers must supply both extras.
                String tuanId = this.getIntent().getStringExtra("intent_string");
                ApiRequestFactory.getInstance();
                HashMap<String, String> params = new HashMap<>();
                params.put("tuanid", tuanId);
                params.put("mtid", targetId);
                // The float rating is sent as text, e.g. four stars becomes "4.0".
                params.put("rating", String.valueOf(ratingBar.getRating()));
                params.put("comment", content);
                entity = new RestEntity(Method.POST, ApiRequestFactory.buildUrl("/user/sub_tuan_comment.r", true), params);
            } else if (type == 102) {
                ApiRequestFactory.getInstance();
                HashMap<String, String> params = new HashMap<>();
                params.put("shopid", targetId);
                params.put("rating", String.valueOf(ratingBar.getRating()));
                params.put("comment", content);
                entity = new RestEntity(Method.POST, ApiRequestFactory.buildUrl("/user/sub_shop_comment.r", true), params);
            }
            // CommentLoadCallback receives this activity and handles the server's JSON reply.
            RestClient.getInstance().requestJson(entity, new CommentLoadCallback(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_tg_comment);

        targetId = getIntent().getStringExtra("intent_key");
        type = getIntent().getIntExtra("intent_type", 101);

        if (TextUtils.isEmpty(targetId)) {
            showToast(R.string.param_error);
            //返回
            this.finish();
        }

        int resId = 0;

        if (type == 101) resId = R.string.tg_detail_comment;
        else if (type == 102) resId = R.string.shop_detail_comment;
        getTitlebar().setTitleResId(resId);

        this.ratingBar = (RatingBar) findViewById(R.id.ratingBar);
        this.commentEdit = (EditText) findViewById(R.id.comment_edit);
        this.submitLayout = (ClickableLayout) findViewById(R.id.submit_btn);
        this.tipView = (TextView) findViewById(R.id.tip1);

        //默认星级为4
        this.ratingBar.setRating(4F);
        if (type == 101) {
            this.commentEdit.setHint(R.string.comment_tuan_hint);
        } else if (type == 102) {
            this.commentEdit.setHint(R.string.comment_shop_hint);
        }
        // The watcher is attached only after the hint is set.
        this.commentEdit.addTextChangedListener(textWatcher);
    }


}
