/*
 * Volley string request for RestClient.requestJson that keeps the retry and cookie behaviour of
 * RetryStringRequest and takes its form fields from the RestEntity.
 */
package com.ralraren.mdy.common.http;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.ralraren.mdy.entities.RestEntity;

import java.util.Map;

/**
 * 自定义请求类，实现差异化URI方式的动态请求（POST, GET）
 * 
 */
final class RestRequest extends RetryStringRequest {

    final RestClient client;
    private final RestEntity restEntity;

    RestRequest(RestClient client, int method, String url, Listener<String> listener, ErrorListener errorListener,
            RestEntity restEntity) {
        super(method, url, listener, errorListener);
        this.client = client;
        this.restEntity = restEntity;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley encodes this map as the form body for POST and PUT; a null or empty map gives no
        // body, and GET ignores it.
        return restEntity.requestData;
    }
}
