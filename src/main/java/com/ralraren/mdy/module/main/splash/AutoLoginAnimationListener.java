/*
 * Runs the auto-login step once the slide animation ends. A saved user that passes the session
 * check is sent as a login request, and its callback later opens the guide pages; otherwise the
 * guide pages open at once.
 */
package com.ralraren.mdy.module.main.splash;

import android.view.animation.Animation;

import com.ralraren.mdy.SessionManager;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.entities.User;

final class AutoLoginAnimationListener implements Animation.AnimationListener {
    final SplashActivity activity;
    AutoLoginAnimationListener(SplashActivity activity) {
        this.activity = activity;
    }

    public final void onAnimationStart(Animation animation) {
    }

    /**
     * Both branches end in showGuidePages, either right away or after the network reply arrives.
     */
    public final void onAnimationEnd(Animation animation) {
        User user = SessionManager.getInstance().getSavedUser();
        if (SessionManager.isUserValid(user)) {
            RestClient.getInstance().requestJson(
                    ApiRequestFactory.getInstance().buildLoginRequest(user.username, user.password),
                    new AutoLoginCallback(activity, user));
        } else {
            activity.showGuidePages();
        }
    }

    public final void onAnimationRepeat(Animation animation) {
    }
}
