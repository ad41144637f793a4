/*
 * Opens the order submission screen from the detail bar's buy button, passing the TgDetail shown
 * in WebViewActivity as the "intent_entity" extra.
 */
package com.ralraren.mdy.module.main.webview;

import android.content.Intent;
import android.view.View;

import com.ralraren.mdy.entities.TgDetail;
import com.ralraren.mdy.module.tg.pay.PayOrderSubmitActivity;

final class PayOrderClickListener implements View.OnClickListener {
    PayOrderClickListener(WebViewActivity activity, TgDetail tgDetail) {
        this.activity = activity;
        this.detail = tgDetail;

    }
    final WebViewActivity activity;
    private final TgDetail detail;

    public final void onClick(View v) {
        Intent intent = new Intent(activity, PayOrderSubmitActivity.class);
        // Putting this object in an extra requires TgDetail to be Serializable or Parcelable, and
        // WebViewActivity itself reads it with getSerializableExtra.
        intent.putExtra("intent_entity", detail);
        activity.startActivity(intent);
    }
}
