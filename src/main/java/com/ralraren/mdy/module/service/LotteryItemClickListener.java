package com.ralraren.mdy.module.service;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class LotteryItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    final LotteryActivity activity;

    LotteryItemClickListener(LotteryActivity lotteryactivity)
    {
        activity = lotteryactivity;
    }

    /**
     * Positions follow lottery.listLottery. The type at that position is the detail key, and it
     * also looks up the title in lotteryNames.
     */
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        String s = activity.lottery.listLottery.get(i).type;
        Intent intent = new Intent(activity, LotteryDetailActivity.class);
        intent.putExtra("intent_key", s);
        intent.putExtra("intent_title", activity.lotteryNames.get(s));
        activity.startActivity(intent);
    }
}
