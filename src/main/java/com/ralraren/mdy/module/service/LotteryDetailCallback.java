package com.ralraren.mdy.module.service;

import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.LotteryEntityList;

final class LotteryDetailCallback extends ResultCallback<LotteryEntityList>
{
    final LotteryDetailActivity activity;

    LotteryDetailCallback(LotteryDetailActivity lotterydetailactivity)
    {
        super();
        activity = lotterydetailactivity;
    }

    /**
     * The progress dialog is dismissed whichever way the reply goes. A failure shows the message
     * and closes the detail screen.
     */
    public final void onComplete(LotteryEntityList base)
    {
        LotteryEntityList lotteryentitylist = (LotteryEntityList)base;
        DialogUtils.dismissProgressDialog();
        if(lotteryentitylist.success())
        {
            // The list is stored on the activity before showLotteryList is called to display it.
            activity.lotteryList = lotteryentitylist.items;
            activity.showLotteryDetail();
        } else
        {
            activity.showToast(lotteryentitylist.message());
            activity.finish();
        }
    }
}
