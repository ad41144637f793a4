/*
 * Volley POST request whose body is a multipart form holding an optional file part and string
 * fields. The MultipartEntity is filled once in the constructor. Volley later calls
 * getBodyContentType and getBody, which both read that same entity. parseNetworkResponse decodes
 * the reply as text and stores session cookies before deliverResponse passes it to the listener.
 */
package com.ralraren.mdy.common.http;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.ralraren.mdy.NetworkManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Set;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

/**
 * 实现带参数的文件表单上传
 * 
 */
public final class MultipartRequest extends Request<String> {

    private final Listener<String> listener;
    private MultipartEntity multipartEntity = new MultipartEntity();
    private final File file;
    private String fileFieldName;
    private HashMap<String, String> params;

    /**
     * 初始化
     * 
     * @param url 目标URL
     * @param errorListener 错误回调
     * @param listener 反馈回调
     * @param fileField 与服务器约定的字段名
     * @param file 文件
     * @param paramsMap 请求参数
     */
    public MultipartRequest(String url, Listener<String> listener, ErrorListener errorListener, String fileField,
            File file, HashMap<String, String> paramsMap) {
        super(Method.POST, url, errorListener);

        this.listener = listener;
        this.fileFieldName = fileField;
        this.file = file;
        this.params = paramsMap;

        // A null file gives a form with string fields only.
        if (file != null) {
            multipartEntity.addPart(fileField, new FileBody(this.file));
        }

        // 如果有参数，则拼接表单参数
        if (this.params != null) {
            // Each value becomes a UTF-8 text part under its key; if the exception is thrown, the
            // loop ends there and the later fields are not added.
            Set<String> paramsKeys = this.params.keySet();

            try {
                for (String key : paramsKeys) {
                    multipartEntity.addPart(key, new StringBody(params.get(key), java.nio.charset.Charset.forName("UTF-8")));
                }
            } catch (UnsupportedEncodingException uee) {
                VolleyLog.e("UnsupportedEncodingException");
            }
        }
    }

    @Override
    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }

    @Override
    public byte[] getBody() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            // On IOException the error is logged and whatever bytes were already written are
            // returned as the body.
            multipartEntity.writeTo(bos);
        } catch (IOException e) {
            VolleyLog.e("IOException writing to ByteArrayOutputStream");
        }
        return bos.toByteArray();
    }

    @Override
    public String getBodyContentType() {
        // The value comes from the entity and includes its boundary, which must match the body
        // that getBody writes.
        return multipartEntity.getContentType().getValue();
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // The charset comes from the response headers; if it is unsupported, the platform
            // default is used instead.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }

        // 保存Cookie
        NetworkManager.getInstance().saveSessionCookie(response.headers);

        // Always a success result, and it reuses the request's own cache entry rather than
        // building one from the headers.
        return Response.success(parsed, getCacheEntry());
    }
}
