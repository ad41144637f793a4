/*
 * Wraps the app's private SharedPreferences file and writes each change with a synchronous commit.
 * Objects are stored as JSON made by NetworkManager's Gson, so entity fields use its key mapping.
 * clearExcept wipes every key except a fixed set.
 */
package com.ralraren.mdy.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralraren.mdy.MdyApplication;
import com.ralraren.mdy.NetworkManager;

import java.util.Arrays;
import java.util.List;

/**
 * 偏好设置，对象以JSON字符串保存
 */
public final class PreferenceHelper {

    private static final String PREFS_NAME = "mdongying";

    /** 清除缓存时保留的键：已登录用户和引导页标记 */
    private static final List<String> KEPT_KEYS = Arrays.asList("saved_user", "splash_have_show_3.5");

    private static PreferenceHelper instance;

    public static PreferenceHelper getInstance() {
        if (instance == null) {
            instance = new PreferenceHelper();
        }
        return instance;
    }

    public SharedPreferences getPreferences() {
        // Looked up on each call through the application context, so it cannot work before
        // MdyApplication.onCreate has run.
        return MdyApplication.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void saveString(String key, String value) {
        getPreferences().edit().putString(key, value).commit();
    }

    public void setFlag(String key) {
        getPreferences().edit().putBoolean(key, true).commit();
    }

    public <T> T getObject(Class<T> clazz, String key) {
        String json = getPreferences().getString(key, null);
        // A missing key gives null rather than an empty object.
        if (json == null) {
            return null;
        }
        return NetworkManager.getGson().fromJson(json, clazz);
    }

    public void saveObject(Object object, String key) {
        saveString(key, NetworkManager.getGson().toJson(object));
    }

    public void remove(String key) {
        getPreferences().edit().remove(key).commit();
    }

    /**
     * 清除缓存数据，保留登录用户和引导页标记
     */
    public void clearExcept() {
        SharedPreferences prefs = getPreferences();
        SharedPreferences.Editor editor = prefs.edit();
        // Removals are staged in one editor and committed together, so the file is written once.
        for (String key : prefs.getAll().keySet()) {
            // The "saved_user" entry must stay equal to SessionManager.KEY_USER.
            if (!KEPT_KEYS.contains(key)) {
                editor.remove(key);
            }
        }
        editor.commit();
    }
}
