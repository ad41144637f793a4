/*
 * Routes taps in UserSetActivity's list by the tapped UserSetEntity's type, logging an analytics
 * event before each launch. Type 0 opens the profile editor for result, type 1 opens the password
 * change screen, and type 3 opens UserRecommendActivity. It uses the same events and targets as
 * AccountMenuClickListener, with types 0, 1 and 3 in place of 111, 112 and 114.
 */
package com.ralraren.mdy.module.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralraren.mdy.entities.UserSetEntity;
import com.ralraren.mdy.module.home.login.ModifyPsdActivity;
import com.umeng.analytics.MobclickAgent;

final class UserSetItemClickListener implements AdapterView.OnItemClickListener {
    final UserSetActivity activity;

    UserSetItemClickListener(UserSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        UserSetEntity item = activity.items.get(position);
        // Types without a case, such as 2, do nothing.
        switch (item.type) {
        case 1:
            MobclickAgent.onEvent(activity, "mine_change_password");
            activity.startActivity(new Intent(activity, ModifyPsdActivity.class));
            break;
        case 0:
            MobclickAgent.onEvent(activity, "mine_change_info");
            Intent baseinfo = new Intent(activity, UserBaseActivity.class);
            // Request code 1015 is the one MineFragment also uses when it opens this screen.
            activity.startActivityForResult(baseinfo, 1015);
            break;
        case 3:
            MobclickAgent.onEvent(activity, "mine_tuijian");
            activity.startActivity(new Intent(activity, UserRecommendActivity.class));
        }
        
    }
    

}
