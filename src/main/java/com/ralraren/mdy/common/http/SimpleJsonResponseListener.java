/*
 * Parses a multipart upload reply into the callback's type with the shared Gson. It sends the user
 * to login when the status is 404 and still passes the entity on. It neither reads nor clears
 * pendingUrls.
 */
package com.ralraren.mdy.common.http;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.ralraren.mdy.NetworkManager;
import com.ralraren.mdy.SessionManager;
import com.ralraren.mdy.common.util.LongStackHolder;
import com.ralraren.mdy.entities.Base;

import java.lang.reflect.Type;

final class SimpleJsonResponseListener implements Listener<String> {

    private final Type type;
    final RestClient client;
    private final ResultCallback callback;

    SimpleJsonResponseListener(RestClient client, Type type, ResultCallback callback) {
        this.client = client;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        LongStackHolder.clearStack();

        NetworkManager nm = NetworkManager.getInstance();
        Gson gson = nm.getGson();
        Base entityObj = gson.fromJson(response, type);

        // The redirect runs before delivery, so the callback gets the 404 entity only after
        // goToLogin has been called.
        if (entityObj.status() == 404) {
            // status == 404，用户未登录
            // 跳转到登录页面
            SessionManager sm = SessionManager.getInstance();
            sm.goToLogin();
        }

        callback.onComplete(entityObj);
    }
}
