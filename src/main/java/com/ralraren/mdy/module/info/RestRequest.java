package com.ralraren.mdy.module.info;

import com.android.volley.toolbox.StringRequest;
import com.ralraren.mdy.entities.RestEntity;

import java.util.Map;

final class RestRequest extends StringRequest {
	
	final RestClient outer;
	private final RestEntity entity;

	RestRequest(RestClient outer, int method, String newsResultUrl,
			com.android.volley.Response.Listener<String> jsonResponseListener,
			com.android.volley.Response.ErrorListener restErrorListener,
			RestEntity entity) {
		super(method, newsResultUrl, jsonResponseListener, restErrorListener);
		this.outer = outer;
		this.entity = entity;
	}
	
	@Override
	protected final Map<String, String> getParams(){
		// Volley sends these params as the form body for POST and PUT. A null map sends no body.
		return entity.requestData;
	}
	
}
