/*
 * Parses each Volley response body with Gson into the type RestClient read from the callback, and
 * passes the result to the callback. When rawResponse is false, the result is read as an
 * InfoBaseResult. A not-logged-in result then fails with no message, an OK result succeeds, and
 * any other result fails with the server's msg.
 */
package com.ralraren.mdy.module.info;

import com.android.volley.Response;
import com.google.gson.JsonParseException;
import com.ralraren.mdy.NetworkManager;
import com.ralraren.mdy.common.util.LongStackHolder;
import com.ralraren.mdy.entities.InfoBaseResult;

import java.lang.reflect.Type;

final class JsonResponseListener implements Response.Listener<String> {
	
	final RestClient client;
	private final boolean rawResponse;
	private final Type type;
	private final ResultCallback callback;
	
	JsonResponseListener(RestClient client, Type type, ResultCallback callback) {
		rawResponse = true;
		this.client = client;
		this.type = type;
		this.callback = callback;
	}
	
	@Override
    public final void onResponse(String response) {
		LongStackHolder.debug();
		LongStackHolder.debug();
		// The body is parsed into the callback's T. A malformed body (an error page, say) reaches the
		// callback as a failure.
		Object result;
		try {
			result = NetworkManager.getInstance().getGson().fromJson(response, type);
		} catch (JsonParseException e) {
			callback.onResult(false, null, "数据错误，请稍后重试");
			return;
		}
		// Whether the parsed object goes to the callback as is, or is first checked as an
		// InfoBaseResult, depends on rawResponse.
		if (rawResponse) {
			callback.onResult(true, result, "");
		} else {
			InfoBaseResult r = (InfoBaseResult) result;
			if (r.isUnLogin()) {
				callback.onResult(false, null, "");
			} else if (r.isOK()) {
				callback.onResult(true, result, "");
			} else {
				callback.onResult(false, null, r.msg);
			}
		}
    }
}
