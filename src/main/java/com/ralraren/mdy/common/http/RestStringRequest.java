/*
 * Plain Volley string request for RestClient.requestStatus, with Volley's default retry policy and
 * form fields from the RestEntity.
 */
package com.ralraren.mdy.common.http;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;
import com.ralraren.mdy.entities.RestEntity;

import java.util.Map;

final class RestStringRequest extends StringRequest {

    final RestClient client;
    private final RestEntity restEntity;

    RestStringRequest(RestClient client, int method, String url, Listener<String> listener, ErrorListener errorListener,
            RestEntity restEntity) {
        super(method, url, listener, errorListener);
        this.client = client;
        this.restEntity = restEntity;
    }

    @Override
    protected Map<String, String> getParams() {
        // Read by Volley only for methods with a body; a null map means no body is sent.
        return restEntity.requestData;
    }
}
