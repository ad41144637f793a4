/*
 * Sends REST requests through NetworkManager's shared Volley queue. getInstance creates the client
 * and takes the queue on first use. request reads the callback's type argument by reflection and
 * wraps the entity in a RestRequest. The JSON listener and error listener report to the same
 * callback.
 */
package com.ralraren.mdy.module.info;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.ralraren.mdy.NetworkManager;
import com.ralraren.mdy.common.util.LongStackHolder;
import com.ralraren.mdy.entities.RestEntity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class RestClient {

	private static RestClient instance;
	private static RequestQueue requestQueue;
	
	public static RestClient getInstance() {
		if (instance == null) {
			instance = new RestClient();
			requestQueue = NetworkManager.getInstance().getRequestQueue();
		}
		
		return instance;
	}

	public final <T> void request(RestEntity entity, ResultCallback<T> callback) {
		// The callback's class must directly extend ResultCallback with a concrete type. For
		// example, InfoResponseCallback gives InfoNewsResult; otherwise this cast or lookup
		// throws.
		ParameterizedType type = (ParameterizedType) callback.getClass().getGenericSuperclass();
		final Type clazz = type.getActualTypeArguments()[0];
		LongStackHolder.debug();
		String url = entity.url;
		LongStackHolder.debug();
		if (entity.requestData != null) {
			LongStackHolder.debug();
			entity.requestData.toString();
			LongStackHolder.debug();
		}
		StringRequest request = new RestRequest(this, entity.method, entity.url, new JsonResponseListener(this, clazz, callback),
				new RestErrorListener(this, callback), entity);
		// The shared tag lets all such requests be cancelled together through the queue.
		request.setTag("mdongying");
		requestQueue.add(request);
	}
	
}
