/*
 * Shows the result after a comment is submitted: a message with the coupon text from
 * "intent_key_second", the star rating from "intent_key" and the comment text from
 * "intent_string".
 */
package com.ralraren.mdy.module.tg;

import android.os.Bundle;
import android.text.Html;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.module.main.BaseActivity;

/**
 * 评价成功
 *
 */
public class CommentSuccessActivity extends BaseActivity {

    private TextView messageView;
    private TextView contentView;
    private RatingBar ratingBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_tg_comment_success);
        getTitlebar().setTitleResId(R.string.tg_comment_title);
        messageView = (TextView) findViewById(R.id.message);
        contentView = (TextView) findViewById(R.id.textView);
        ratingBar = (RatingBar) findViewById(R.id.success_rating_bar);
        String coupons = getIntent().getStringExtra("intent_key_second");
        // The coupon value is wrapped in a colored HTML font tag, placed into the format string,
        // then rendered through Html.fromHtml.
        String message = String.format(getString(R.string.comment_success), "<font color='#EB1F20'>" + coupons + "</font>");
        messageView.setText(Html.fromHtml(message));
        // Defaults to zero stars when the extra is absent.
        float star = getIntent().getFloatExtra("intent_key", 0F);
        this.ratingBar.setRating(star);
        String content = getIntent().getStringExtra("intent_string");
        contentView.setText(content);
    }
}
