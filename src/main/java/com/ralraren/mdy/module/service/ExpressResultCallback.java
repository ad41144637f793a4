/*
 * Finishes a tracking lookup. On success it starts ExpressResultActivity, passing the company
 * title under "intent_key", the tracking number under "intent_key_second" and the result under
 * "intent_entity". The company code and number come from the constructor rather than the response,
 * and the title is looked up from the code through ExpressSearchActivity.findCategoryByCom.
 */
package com.ralraren.mdy.module.service;

import android.content.Intent;

import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.ExpressResult;

final class ExpressResultCallback extends ResultCallback<ExpressResult> {

    final ExpressSearchActivity activity;
    private final String companyCode;
    private final String trackingNumber;

    ExpressResultCallback(ExpressSearchActivity activity, String companyCode, String trackingNumber) {
        this.activity = activity;
        this.companyCode = companyCode;
        this.trackingNumber = trackingNumber;
    }

    @Override
    public final void onComplete(ExpressResult result) {
        // The dialog is dismissed before the status check so that it closes on both outcomes.
        DialogUtils.dismissProgressDialog();
        // Success opens the detail screen. Any other status only shows the message.
        if (result.success()) {
            Intent detailIntent = new Intent(activity, ExpressResultActivity.class);
            detailIntent.putExtra("intent_key", ExpressSearchActivity.findCategoryByCom(companyCode).title);
            detailIntent.putExtra("intent_key_second", trackingNumber);
            detailIntent.putExtra("intent_entity", result);
            activity.startActivity(detailIntent);
        } else {
            activity.showToast(result.message());
        }
    }
}
