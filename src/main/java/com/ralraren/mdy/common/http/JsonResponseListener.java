/*
 * Turns a successful body from requestJson into the callback's entity type with the shared Gson.
 * The pending URL is released first. A body that yields no object goes to a fresh
 * JsonErrorListener, so the callback gets the same -500 fallback entity as on a network error. A
 * parsed entity with status 404 triggers SessionManager.goToLogin, and the callback still receives
 * it afterwards.
 */
package com.ralraren.mdy.common.http;

import com.android.volley.ParseError;
import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ralraren.mdy.NetworkManager;
import com.ralraren.mdy.SessionManager;
import com.ralraren.mdy.common.util.LongStackHolder;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.RestEntity;

import java.lang.reflect.Type;

final class JsonResponseListener implements Listener<String> {

    private final Type type;
    final RestClient client;
    private final ResultCallback callback;
    private final RestEntity entity;
    private final boolean markSuccess;

    JsonResponseListener(RestClient client, Type type, ResultCallback callback, RestEntity entity) {
        this.client = client;
        this.type = type;
        this.markSuccess = false;
        this.callback = callback;
        this.entity = entity;
    }

    @Override
    public void onResponse(String response) {
        LongStackHolder.clearStack();
        // Released before parsing, so a body that does not parse leaves no URL pending.
        client.pendingUrls.remove(entity.url);

        NetworkManager nm = NetworkManager.getInstance();
        Gson gson = nm.getGson();
        Base entityObj;
        try {
            // JsonParseException covers malformed JSON and type mismatches; it is caught so the
            // null check below routes the body to the fallback.
            entityObj = gson.fromJson(response, type);
        } catch (JsonParseException e) {
            entityObj = null;
        }
        // An empty or non-JSON body (an error page, say) fails as an unreachable server does.
        if (entityObj == null) {
            new JsonErrorListener(client, type, callback, entity).onErrorResponse(new ParseError());
            return;
        }

        if (markSuccess) {
            entityObj.setStatus(1);
        }

        if (entityObj.status() == 404) {
            // status == 404，用户未登录
            // 跳转到登录页面
            SessionManager sm = SessionManager.getInstance();
            sm.goToLogin();
        }

        callback.onComplete(entityObj);
    }
}
