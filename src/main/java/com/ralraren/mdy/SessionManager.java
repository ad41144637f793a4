/*
 * Keeps the logged-in user as JSON in preferences under KEY_USER, and handles login navigation and
 * the logout confirmation. A user counts as logged in when the saved user has a non-empty uid.
 * isUserValid separately checks username and password.
 */
package com.ralraren.mdy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.util.Navigator;
import com.ralraren.mdy.common.views.StatusInputView;
import com.ralraren.mdy.entities.User;
import com.ralraren.mdy.module.home.login.LoginActivity;
import com.ralraren.mdy.prefs.PreferenceHelper;

/**
 * 登录会话：保存的用户（含账号和密码）及登录跳转
 */
public final class SessionManager {

    /**
     * Must equal the key that PreferenceHelper.clearExcept keeps, or clearing the cache would also
     * drop the saved user.
     */
    static final String KEY_USER = "saved_user";

    private static SessionManager instance;

    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public User getSavedUser() {
        return PreferenceHelper.getInstance().getObject(User.class, KEY_USER);
    }

    public void saveUser(User user) {
        PreferenceHelper.getInstance().saveObject(user, KEY_USER);
    }

    /**
     * 清除登录用户和会话
     */
    void logout() {
        // The user is removed first and the cookies second. Afterwards checkLogin finds no uid and
        // requests carry no session cookie.
        PreferenceHelper.getInstance().remove(KEY_USER);
        NetworkManager.getInstance().clearCookies();
    }

    /**
     * 服务器返回未登录时打开登录页
     */
    public void goToLogin() {
        Context context = MdyApplication.getContext();
        Intent intent = new Intent(context, LoginActivity.class);
        // Android requires a new task when an activity is started from the application context
        // rather than from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void showLogoutDialog(Activity activity) {
        StatusInputView view = new StatusInputView(activity);
        view.showConfirm(activity.getString(R.string.confirm_title), activity.getString(R.string.logout_confirm_tip),
                new LogoutClickListener(this, activity));
        DialogUtils.showCustomDialog(activity, view);
    }

    /**
     * @return true 未登录（已打开登录页，请求码1014）
     */
    public static boolean checkLogin(Activity activity) {
        // Only the uid is checked, so a saved user without a uid still goes to login. Returns
        // false and navigates nowhere when a uid is present.
        if (hasUid(getInstance().getSavedUser())) {
            return false;
        }
        Navigator.openLogin(activity);
        return true;
    }

    public static boolean needLogin(Activity activity) {
        return checkLogin(activity);
    }

    public static boolean isUserValid(User user) {
        return user != null && !TextUtils.isEmpty(user.username) && !TextUtils.isEmpty(user.password);
    }

    public static boolean hasUid(User user) {
        return user != null && !TextUtils.isEmpty(user.uid);
    }
}
