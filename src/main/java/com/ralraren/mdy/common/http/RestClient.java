/*
 * Sends API requests through a shared Volley queue and turns the replies into callbacks.
 * requestJson parses JSON into the callback's own type and drops a second request for a URL still
 * in flight. requestStatus hands back the raw body, and uploadFile posts a multipart form.
 * getInstance must run before any request, because it is what stores NetworkManager's queue in the
 * static field. pendingUrls is shared with JsonResponseListener and JsonErrorListener, which clear
 * an entry when its reply or error arrives.
 */
package com.ralraren.mdy.common.http;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.ralraren.mdy.NetworkManager;
import com.ralraren.mdy.common.util.LongStackHolder;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.RestEntity;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;

public final class RestClient {

    private static RestClient instance;
    /**
     * Set only when the singleton is first created; the static helpers read it from here.
     */
    private static RequestQueue requestQueue;

    /**
     * 维护正在请求的URL列表
     */
    HashMap<String, Boolean> pendingUrls = new HashMap<String, Boolean>();

    /**
     * 单例模式
     */
    public static RestClient getInstance() {
        if (instance == null) {
            instance = new RestClient();
            requestQueue = NetworkManager.getInstance().getRequestQueue();
        }

        return instance;
    }

    /**
     * 把一个请求放入请求队列，同时添加一个标识
     * 
     * @param request
     */
    private static void addToQueue(Request<String> request) {
        // The shared tag lets every request from this client be cancelled together through
        // RequestQueue.cancelAll.
        request.setTag("mdongying");

        // 请求之前同步Cookies
        NetworkManager nm = NetworkManager.getInstance();
        nm.syncCookie();

        requestQueue.add(request);
    }

    /**
     * 发起请求获取指定JSON对象
     * 
     * @param <T>
     *            泛型（指定JSON反序列化后的实体类类型）
     * @param entity
     *            请求实体
     * @param callback
     *            回调函数
     */
    public <T extends Base> void requestJson(RestEntity entity, final ResultCallback<T> callback) {
        // 该请求是否已发起并正在等待服务器返回结果
        if (pendingUrls.containsKey(entity.url) && pendingUrls.get(entity.url)) {
            // A duplicate is dropped silently and its callback is never called. The key is the URL
            // alone, so two POSTs to one URL with different bodies also collide while the first is
            // pending.
            return;
        }

        // Marked before queueing, and removed by JsonResponseListener or JsonErrorListener when
        // the reply or the error arrives.
        pendingUrls.put(entity.url, true);

        // 使用反射取得用户指定的JSON反序列化类型
        ParameterizedType superclass = (ParameterizedType) callback.getClass().getGenericSuperclass();
        // The cast holds only when callback is an instance of a direct subclass of ResultCallback
        // with a concrete argument, as in new ResultCallback<User>() {}. Otherwise
        // getGenericSuperclass returns a plain Class and the cast throws ClassCastException.
        Type[] actualTypeArguments = superclass.getActualTypeArguments();
        final Type type = actualTypeArguments[0];

        LongStackHolder.clearStack();
        String logText = entity.url;
        if (entity.requestData != null) {
            logText += entity.requestData.toString();
            LongStackHolder.clearStack();
        }

        // RestRequest adds the custom retry policy and cookie saving, and takes its POST form data
        // from the entity.
        RestRequest request = new RestRequest(this, entity.method, entity.url, new JsonResponseListener(this, type, callback,
                entity), new JsonErrorListener(this, type, callback, entity), entity);
        RestClient.addToQueue(request);
    }

    /**
     * 发起请求判断指定操作是否成功（直接返回字符串）
     * 
     * @param <T>
     *            泛型
     * @param entity
     *            请求实体
     * @param callback
     *            回调函数
     */
    public <T> void requestStatus(RestEntity entity, final StatusCallback callback) {
        LongStackHolder.clearStack();
        String logText = entity.url;
        if (entity.requestData != null) {
            logText += entity.requestData.toString();
            LongStackHolder.clearStack();
        }

        // Unlike requestJson, this path skips pendingUrls and is queued directly rather than
        // through addToQueue, so no cookie sync runs first. RestStringRequest also lacks the retry
        // policy and the cookie saving of RetryStringRequest.
        StringRequest stringRequest = new RestStringRequest(this, entity.method, entity.url, new StatusResponseListener(this,
                callback), new StatusErrorListener(this, callback), entity);
        // Tagged the same way as in addToQueue, so cancelling by tag covers this request too.
        stringRequest.setTag("mdongying");

        requestQueue.add(stringRequest);
    }

    /**
     * 上传文件方法
     * 
     * @param url
     *            请求地址
     * @param fileField
     *            与服务器约定的文件字段名
     * @param file
     *            要上传的文件
     * @param paramsMap
     *            其他表单参数
     * @param callback
     *            回调函数
     */
    public <T extends Base> void uploadFile(String url, String fileField, File file, HashMap<String, String> paramsMap,
            final ResultCallback<T> callback) {
        // 使用反射取得用户指定的JSON反序列化类型
        ParameterizedType superclass = (ParameterizedType) callback.getClass().getGenericSuperclass();
        // Same reflection rule as in requestJson: callback must be a direct subclass of
        // ResultCallback with a concrete type argument.
        Type[] actualTypeArguments = superclass.getActualTypeArguments();
        final Type type = actualTypeArguments[0];

        LongStackHolder.clearStack();
        if (paramsMap != null) {
            paramsMap.toString();
            LongStackHolder.clearStack();
        }

        // Uploads use the Simple listeners, which never touch pendingUrls, so repeated uploads to
        // one URL are all sent.
        MultipartRequest multipartRequest = new MultipartRequest(url, new SimpleJsonResponseListener(this, type,
                callback), new SimpleJsonErrorListener(this, type, callback), fileField, file, paramsMap);

        RestClient.addToQueue(multipartRequest);
    }
}
