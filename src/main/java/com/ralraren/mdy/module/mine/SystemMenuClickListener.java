/*
 * Handles taps on the settings screen's moreItems list by entry type. The about and cooperation
 * types open their activities. Type 106 opens the feedback screen through FeedbackAgent, and type
 * 105 calls UmengUpdateAgent.forceUpdate.
 */
package com.ralraren.mdy.module.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;

final class SystemMenuClickListener implements AdapterView.OnItemClickListener {
    final SettingActivity activity;

    SystemMenuClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        // Each branch first logs mine_system with its own label. Types without a case do nothing
        // and log nothing.
        switch (activity.moreItems.get(position).type) {
            case 104:
                MobclickAgent.onEvent(activity, "mine_system","about");
                activity.startActivity(new Intent(activity, AboutActivity.class));
                break;
            case 103:
                MobclickAgent.onEvent(activity, "mine_system","cooperation");
                activity.startActivity(new Intent(activity, CooperationActivity.class));
                break;
            case 106:
                MobclickAgent.onEvent(activity, "mine_system","feedback\uff09");
                FeedbackAgent agent = new FeedbackAgent(activity);
                agent.startFeedbackActivity();
                break;
            case 105:
                MobclickAgent.onEvent(activity, "mine_system","update");
                UmengUpdateAgent.forceUpdate(activity);
                break;
        }
    }

}
