/*
 * Handles the raw response of the lottery overview request. A successful request is parsed into a
 * LotteryEntity and then checked for its own success flag; only when both hold is it shown,
 * otherwise a message is toasted and the activity finishes.
 */
package com.ralraren.mdy.module.service;

import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.http.StatusCallback;
import com.ralraren.mdy.entities.LotteryEntity;

final class LotteryResultCallback
    implements StatusCallback
{
    final LotteryActivity activity;

    LotteryResultCallback(LotteryActivity lotteryActivity)
    {
        activity = lotteryActivity;
    }

    @Override
    public final void onResult(boolean success, String response)
    {
        DialogUtils.dismissProgressDialog();
        if(success)
        {
            LotteryEntity lottery = LotteryEntity.createLotteryByString(response);
            if(lottery.success())
            {
                // The entity is stored on the activity before showLotteryList is asked to display
                // it.
                activity.lottery = lottery;
                activity.showLotteryList();
            } else
            {
                activity.showToast(lottery.message());
                activity.finish();
            }
        } else
        {
            // On a failed request the response string itself is the message shown.
            activity.showToast(response);
            activity.finish();
        }
    }
}
