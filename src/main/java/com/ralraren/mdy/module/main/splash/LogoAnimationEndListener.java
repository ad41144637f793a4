/*
 * Second stage of the splash sequence. When the logo animation ends, it makes the slide view
 * visible and starts the slide animation, whose end listener starts auto-login.
 */
package com.ralraren.mdy.module.main.splash;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ralraren.mdy.R;

final class LogoAnimationEndListener implements Animation.AnimationListener {
    final SplashActivity activity;
    LogoAnimationEndListener(SplashActivity activity) {
        this.activity = activity;
    }

    public final void onAnimationStart(Animation animation) {
    }

    public final void onAnimationEnd(Animation animation) {
        // Visibility is set before the animation starts so the slide plays on a view that is
        // shown.
        activity.slideView.setVisibility(View.VISIBLE);
        animation = AnimationUtils.loadAnimation(activity, R.anim.splash_slide_anim);
        animation.setAnimationListener(new AutoLoginAnimationListener(activity));
        activity.slideView.startAnimation(animation);
    }

    public final void onAnimationRepeat(Animation animation) {
    }
}
