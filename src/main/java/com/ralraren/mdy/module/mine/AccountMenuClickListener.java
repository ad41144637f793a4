/*
 * Routes taps on the settings screen's account list to another screen. The branch is chosen by the
 * type field of the tapped entry in the activity's accountItems, not by the position. Each branch
 * logs an analytics event before starting its activity.
 */
package com.ralraren.mdy.module.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralraren.mdy.module.home.login.ModifyPsdActivity;
import com.umeng.analytics.MobclickAgent;

final class AccountMenuClickListener implements AdapterView.OnItemClickListener {
    final SettingActivity activity;

    AccountMenuClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The list index is expected to line up with accountItems. Any type other than 111, 112 or
        // 114 does nothing.
        switch (activity.accountItems.get(position).type) {
        case 112:
            MobclickAgent.onEvent(activity, "mine_change_password");
            activity.startActivity(new Intent(activity, ModifyPsdActivity.class));
            break;
        case 111:
            MobclickAgent.onEvent(activity, "mine_change_info");
            Intent baseinfo = new Intent(activity, UserBaseActivity.class);
            // Started for result with code 1015, the same code MineFragment and
            // UserSetItemClickListener use for UserBaseActivity. UserBaseSaveCallback sets
            // RESULT_OK after a successful save.
            activity.startActivityForResult(baseinfo, 1015);
            break;
        case 114:
            MobclickAgent.onEvent(activity, "mine_tuijian");
            activity.startActivity(new Intent(activity, UserRecommendActivity.class));
        }
        
    }
    

}
