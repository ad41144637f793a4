/*
 * Handles the result of a lottery detail request: the progress dialog is closed first, then a
 * successful list is shown on the activity, while a failure shows its message and closes the
 * activity.
 */
package com.ralraren.mdy.module.service;

import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.LotteryEntityList;

final class LotteryDetailCallback extends ResultCallback<LotteryEntityList>
{
    final LotteryDetailActivity activity;

    LotteryDetailCallback(LotteryDetailActivity lotteryDetailActivity)
    {
        super();
        activity = lotteryDetailActivity;
    }

    public final void onComplete(LotteryEntityList result)
    {
        DialogUtils.dismissProgressDialog();
        if(result.success())
        {
            // The list is stored on the activity before showLotteryDetail is called to display it.
            activity.lotteryList = result.items;
            activity.showLotteryDetail();
        } else
        {
            activity.showToast(result.message());
            // Finishing leaves the detail screen, since there is no list to display.
            activity.finish();
        }
    }
}
