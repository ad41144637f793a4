/*
 * First stage of the splash sequence, posted from onCreate with a one-second delay. It starts the
 * logo animation and attaches the listener that chains to the slide animation.
 */
package com.ralraren.mdy.module.main.splash;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ralraren.mdy.R;

final class LogoAnimationRunnable implements Runnable {
    final SplashActivity activity;
    LogoAnimationRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.splash_logo_anim);
        animation.setAnimationListener(new LogoAnimationEndListener(activity));
        activity.logoView.startAnimation(animation);
    }
}
