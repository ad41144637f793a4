/*
 * Opens the screen for one MineFragment grid entry when its cell is clicked, choosing the target
 * by the item's action code. The "more" entry shows a toast first. Nothing further happens unless
 * SessionManager.checkLogin returns false. After the switch, an analytics event is sent with the
 * short name set in the chosen branch.
 */
package com.ralraren.mdy.module.mine;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ralraren.mdy.R;
import com.ralraren.mdy.SessionManager;
import com.ralraren.mdy.module.home.integral.GiftMineActivity;
import com.ralraren.mdy.module.home.integral.MineIntegralActivity;
import com.ralraren.mdy.module.mine.collect.MineCollectActivity;
import com.ralraren.mdy.module.mine.comment.MineCommentActivity;
import com.ralraren.mdy.module.mine.coupons.MineCouponsActivity;
import com.ralraren.mdy.module.mine.joke.MineJokeActivity;
import com.ralraren.mdy.module.mine.lottery.MineLotteryActivity;
import com.ralraren.mdy.module.mine.order.MineOrderActivity;
import com.ralraren.mdy.module.mine.tgchefang.MineTgChefangActivity;
import com.ralraren.mdy.module.tg.voucher.VoucherActivity;
import com.umeng.analytics.MobclickAgent;

final class MineMenuClickListener implements View.OnClickListener {
    private final MineMenuItem item;
    final MineMenuAdapter adapter;
    MineMenuClickListener(MineMenuAdapter adapter, MineMenuItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Action 11 has no case below. When checkLogin returns false, it falls through the switch
        // and logs the event with an empty name.
        if(item.action == 11) {
            Toast.makeText(adapter.activity, R.string.mine_more, Toast.LENGTH_SHORT).show();
        }
        // This check comes after the toast, so the action-11 toast appears whatever checkLogin
        // returns. A true result skips both navigation and the event.
        if(SessionManager.checkLogin(adapter.activity)) {
            return;
        }
        // Stays empty for any action without a case, and the event then carries that empty name.
        String name = "";
        switch (item.action) {
        //wdtgq 我的团购券
            case 0:
                name = "wdtgq";
                adapter.activity.startActivity(new Intent(adapter.activity, MineCouponsActivity.class));
                break;
        //wdjf我的积分
            case 1:
                name = "wdjf";
                adapter.activity.startActivity(new Intent(adapter.activity, MineIntegralActivity.class));
                break;
        //wdlp我的礼品
            case 2:
                name = "wdlp";
                adapter.activity.startActivity(new Intent(adapter.activity, GiftMineActivity.class));
                break;
        //wddz我的段子
            case 3:
                name = "wddz";
                adapter.activity.startActivity(new Intent(adapter.activity, MineJokeActivity.class));
                break;
        //wdpl 我的评论
            case 4:
                name = "wdpl";
                adapter.activity.startActivity(new Intent(adapter.activity, MineCommentActivity.class));
                break;
        //wdsc 我的收藏
            case 5:
                name = "wdsc";
                adapter.activity.startActivity(new Intent(adapter.activity, MineCollectActivity.class));
                break;
        //wddd 我的订单
            case 6:
                name = "wddd";
                adapter.activity.startActivity(new Intent(adapter.activity, MineOrderActivity.class));
                break;
        //wdcj 我的抽奖
            case 7:
                name = "wdcj";
                adapter.activity.startActivity(new Intent(adapter.activity, MineLotteryActivity.class));
                break;
            // Actions 8 and 9 open the same activity. Action 9 differs only by the boolean extra
            // intent_key set to true.
            case 8:
                name = "wdtc";
                adapter.activity.startActivity(new Intent(adapter.activity, MineTgChefangActivity.class));
                break;
            case 9:
                name = "wdtf";
                Intent intent = new Intent(adapter.activity, MineTgChefangActivity.class);
                intent.putExtra("intent_key", true);
                adapter.activity.startActivity(intent);
                break;
        //wddjq 我的代金券
            case 10:
                name = "wddjq";
                adapter.activity.startActivity(new Intent(adapter.activity, VoucherActivity.class));
                break;
        }

        // Sent for every tap that passes the login check, including taps that open nothing.
        MobclickAgent.onEvent(adapter.activity, "mine_btn_click", name);

    }
}
