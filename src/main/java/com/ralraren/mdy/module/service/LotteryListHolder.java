/*
 * Caches the three text views of one draw row so a recycled row skips findViewById.
 */
package com.ralraren.mdy.module.service;

import android.widget.TextView;

final class LotteryListHolder
{
    TextView codeText;
    TextView dateText;
    TextView timeText;
    final LotteryListAdapter adapter;

    LotteryListHolder(LotteryListAdapter lotteryListAdapter)
    {
        adapter = lotteryListAdapter;
    }
}
