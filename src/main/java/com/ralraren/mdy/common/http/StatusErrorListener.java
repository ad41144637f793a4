/*
 * Turns any Volley failure into a failed StatusCallback result with a fixed no-network message.
 * The error's type and details are not passed on.
 */
package com.ralraren.mdy.common.http;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

final class StatusErrorListener implements ErrorListener {

    final RestClient client;
    private final StatusCallback callback;

    StatusErrorListener(RestClient client, StatusCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onResult(false, "无法连接到网络，请检查网络配置");
    }
}
