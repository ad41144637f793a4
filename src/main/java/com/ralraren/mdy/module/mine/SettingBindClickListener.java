/*
 * Handles taps on the settings screen's list backed by cacheItems. Type 101 opens
 * BindOauthActivity. Type 102 calls PreferenceHelper.clearExcept and confirms with the
 * setting_cleancache_toos toast.
 */
package com.ralraren.mdy.module.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.module.share.BindOauthActivity;
import com.ralraren.mdy.prefs.PreferenceHelper;
import com.umeng.analytics.MobclickAgent;

final class SettingBindClickListener implements AdapterView.OnItemClickListener {
    final SettingActivity activity;

    SettingBindClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The entry's type, not its position, selects the action, and other types do nothing. Each
        // branch logs the mine_system event with its own label before acting.
        switch(activity.cacheItems.get(position).type) {
        case 101:
            MobclickAgent.onEvent(activity, "mine_system","bind");
            activity.startActivity(new Intent(activity, BindOauthActivity.class));
            break;
        case 102:
            MobclickAgent.onEvent(activity, "mine_system","clearcache");
            PreferenceHelper.getInstance().clearExcept();
            activity.showToast(R.string.setting_cleancache_toos);
            break;
        }
    }
}
