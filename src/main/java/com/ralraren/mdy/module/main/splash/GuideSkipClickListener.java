/*
 * Runs on a tap of the last guide image: it records that the guide was shown, opens HomeActivity
 * and finishes the splash activity.
 */
package com.ralraren.mdy.module.main.splash;

import android.content.Intent;
import android.view.View;

import com.ralraren.mdy.module.main.HomeActivity;
import com.ralraren.mdy.prefs.PreferenceHelper;

final class GuideSkipClickListener implements View.OnClickListener {
    final GuideImageFragment fragment;
    GuideSkipClickListener(GuideImageFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View v) {
        // showGuidePages reads this same key to decide whether to skip the guide on later
        // launches.
        PreferenceHelper.getInstance().setFlag("splash_have_show_3.5");
        Intent intent = new Intent(fragment.getActivity(), HomeActivity.class);
        fragment.startActivity(intent);
        fragment.getActivity().finish();
    }
}
