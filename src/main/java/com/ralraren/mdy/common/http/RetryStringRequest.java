/*
 * Volley string request with a retry policy of a 5000 ms timeout, one retry and a backoff factor
 * of 1.0. Every response that reaches parsing has its session cookies stored through
 * NetworkManager before StringRequest decodes the body. RestRequest builds on it, so every
 * requestJson call gets both behaviours.
 */
package com.ralraren.mdy.common.http;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.ralraren.mdy.NetworkManager;

/**
 * 自定义请求重试策略
 * 
 */
public class RetryStringRequest extends StringRequest {

    public RetryStringRequest(int method, String url, Listener<String> listener, ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        // 设置请求超时，最大重试次数，超时时间增长因子
        RetryPolicy retryPolicy = new DefaultRetryPolicy(5000, 1, 1.0f);
        return retryPolicy;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // 保存Cookie
        NetworkManager.getInstance().saveSessionCookie(response.headers);

        // Cookies are saved before the body is decoded, for every response that reaches parsing.
        return super.parseNetworkResponse(response);
    }
}
