/*
 * Error listener for news requests. Every Volley error is reported the same way, as a failure with
 * null data and a fixed message, and the error object itself is ignored.
 */
package com.ralraren.mdy.module.info;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed request reaches the callback as a failure with the network message.
 */
final class RestErrorListener implements Response.ErrorListener {

	final RestClient client;
	private final ResultCallback callback;

	RestErrorListener(RestClient client, ResultCallback callback) {
		this.client = client;
		this.callback = callback;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		callback.onResult(false, null, "无法连接到网络，请检查网络配置");
	}
}
