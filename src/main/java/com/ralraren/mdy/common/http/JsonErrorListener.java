/*
 * Answers any Volley failure of a requestJson call with a built entity instead of the error. A
 * fixed JSON body with status -500 and a network-failure message is parsed into the callback's
 * type and delivered, and the URL is then released from pendingUrls.
 */
package com.ralraren.mdy.common.http;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.ralraren.mdy.NetworkManager;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.RestEntity;

import java.lang.reflect.Type;

final class JsonErrorListener implements ErrorListener {

    final RestClient client;
    private final Type type;
    private final ResultCallback callback;
    private final RestEntity entity;

    JsonErrorListener(RestClient client, Type type, ResultCallback callback, RestEntity entity) {
        this.client = client;
        this.type = type;
        this.callback = callback;
        this.entity = entity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkManager nm = NetworkManager.getInstance();
        Gson gson = nm.getGson();

        String responseTxt = "{\"s\":-500 ,\"i\": \"无法连接到网络，请检查网络配置\"}";
        Base entityObj = gson.fromJson(responseTxt, type);
        callback.onComplete(entityObj);

        // Removed only after onComplete returns, so a retry of the same URL from inside the
        // callback is still seen as pending.
        client.pendingUrls.remove(entity.url);
    }
}
