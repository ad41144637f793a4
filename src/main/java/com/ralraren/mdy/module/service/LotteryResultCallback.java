package com.ralraren.mdy.module.service;

import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.http.StatusCallback;
import com.ralraren.mdy.entities.LotteryEntity;

/**
 * Loads the lottery overview. On any failure it shows the message and closes the screen, because
 * there is nothing to list.
 */
final class LotteryResultCallback
    implements StatusCallback
{
    final LotteryActivity activity;

    LotteryResultCallback(LotteryActivity lotteryactivity)
    {
        activity = lotteryactivity;
    }

    @Override
    public final void onResult(boolean flag, String s)
    {
        DialogUtils.dismissProgressDialog();
        if(flag)
        {
            LotteryEntity lotteryentity = LotteryEntity.createLotteryByString(s);
            if(lotteryentity.success())
            {
                // The entity is stored on the activity before showLotteries is asked to display
                // it.
                activity.lottery = lotteryentity;
                activity.showLotteryList();
            } else
            {
                activity.showToast(lotteryentity.message());
                activity.finish();
            }
        } else
        {
            activity.showToast(s);
            activity.finish();
        }
    }
}
