/*
 * Reports every delivered requestStatus reply as a success and passes the raw body as the reason.
 */
package com.ralraren.mdy.common.http;

import com.android.volley.Response.Listener;
import com.ralraren.mdy.common.util.LongStackHolder;

final class StatusResponseListener implements Listener<String> {

    final RestClient client;
    private final StatusCallback callback;

    StatusResponseListener(RestClient client, StatusCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        LongStackHolder.clearStack();

        // Volley calls this only for delivered responses; failures go to StatusErrorListener.
        boolean isSuccess = true;
        callback.onResult(isSuccess, response);
    }

}
