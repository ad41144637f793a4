/*
 * One click listener serves three title bar buttons on the detail screen. It tells them apart by
 * comparing the clicked view with each button in turn. The right button toggles the favorite, the
 * more button opens a share dialog and the back button finishes with a result. The favorite and
 * share branches first log an analytics event.
 */
package com.ralraren.mdy.module.tg;

import android.view.View;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.ShareUtils;
import com.umeng.analytics.MobclickAgent;

final class TgDetailClickListener implements View.OnClickListener {
    final TgDetailActivity activity;

    TgDetailClickListener(TgDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view == activity.getTitlebar().getRightButton()) {
            // 收藏
            MobclickAgent.onEvent(activity, "coupons_detail_shoucang_btn_click");
            activity.toggleFavorite(activity);
        } else if (view == activity.getTitlebar().getMoreButton()) {
            // 分享
            MobclickAgent.onEvent(activity, "coupons_detail_share_btn_click");
            // The share text fills the template's format placeholder with the detail title, so
            // activity.detail must already be loaded when share is tapped.
            String shareMessage = String.format(activity.getString(R.string.share_tg_template),
                    activity.detail.title);
            ShareUtils.showShareDialog(activity, "", shareMessage, "", "");
        } else if (view == activity.getTitlebar().getBackButton()) {
            activity.finishWithResult();
        }
    }
}
