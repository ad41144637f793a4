package com.ralraren.mdy.module.service;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class LotteryItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    final LotteryActivity activity;

    LotteryItemClickListener(LotteryActivity lotteryActivity)
    {
        activity = lotteryActivity;
    }

    /**
     * Positions follow lottery.listLottery. The type at that position is the detail key, and it
     * also looks up the title in lotteryNames.
     */
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        String type = activity.lottery.listLottery.get(position).type;
        Intent intent = new Intent(activity, LotteryDetailActivity.class);
        intent.putExtra("intent_key", type);
        intent.putExtra("intent_title", activity.lotteryNames.get(type));
        activity.startActivity(intent);
    }
}
