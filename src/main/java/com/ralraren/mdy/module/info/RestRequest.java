/*
 * A Volley string request whose form parameters come from the RestEntity it was built with.
 */
package com.ralraren.mdy.module.info;

import com.android.volley.toolbox.StringRequest;
import com.ralraren.mdy.entities.RestEntity;

import java.util.Map;

final class RestRequest extends StringRequest {
	
	final RestClient client;
	private final RestEntity entity;

	RestRequest(RestClient client, int method, String url,
			com.android.volley.Response.Listener<String> listener,
			com.android.volley.Response.ErrorListener errorListener,
			RestEntity entity) {
		super(method, url, listener, errorListener);
		this.client = client;
		this.entity = entity;
	}
	
	@Override
	protected final Map<String, String> getParams(){
		// Volley encodes this map as the form body for methods that send one; a null map sends no
		// body.
		return entity.requestData;
	}
	
}
