/*
 * Holds the process-wide HTTP setup. There is one Volley queue whose HurlStack rewrites URLs
 * through UrlEscaper, and an image loader on that queue. There is also a shared Gson using
 * EnvelopeNamingStrategy, and a java.net.CookieManager installed as the default CookieHandler.
 * Server cookies land in that store, and from there they can be copied into the WebView cookie jar
 * or wiped on logout. The queue and the loader are created lazily on first use.
 */
package com.ralraren.mdy;

import android.webkit.CookieManager;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralraren.mdy.common.http.LruImageCache;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网络管理：唯一的请求队列、图片加载器、Gson和会话Cookie
 */
public final class NetworkManager {

    private static final String API_HOST = "http://api.backend.example";
    private static final String WEB_HOST = "http://server.example";

    private static NetworkManager instance;
    /**
     * Static and also used by PreferenceHelper, so objects saved to preferences get the same
     * "s"/"d" key mapping as server JSON.
     */
    private static final Gson gson = new GsonBuilder().setFieldNamingStrategy(new EnvelopeNamingStrategy()).create();

    private RequestQueue requestQueue;
    private ImageLoader imageLoader;
    private final java.net.CookieManager cookieManager;

    private NetworkManager() {
        // 进程内所有HttpURLConnection（Volley的请求和图片）共用此Cookie存储
        cookieManager = new java.net.CookieManager(null, CookiePolicy.ACCEPT_ALL);
        // Each new instance replaces the process default handler, so after init runs again,
        // cookies held by the earlier store are no longer consulted.
        CookieHandler.setDefault(cookieManager);
    }

    /**
     * 应用启动时建立（图片加载器和Cookie存储随之新建）
     */
    static synchronized void init() {
        instance = new NetworkManager();
    }

    public static synchronized NetworkManager getInstance() {
        if (instance == null) {
            instance = new NetworkManager();
        }
        return instance;
    }

    public static Gson getGson() {
        return gson;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // Built on the first call with the application context; later calls reuse the same
            // queue.
            requestQueue = Volley.newRequestQueue(MdyApplication.getContext(), new HurlStack(new UrlEscaper()));
        }
        return requestQueue;
    }

    public ImageLoader getImageLoader() {
        if (imageLoader == null) {
            // Shares the request queue, so image requests also go through UrlEscaper and the
            // default cookie handler.
            imageLoader = new ImageLoader(getRequestQueue(), new LruImageCache());
        }
        return imageLoader;
    }

    /**
     * 保存服务器返回的会话Cookie
     */
    public void saveSessionCookie(Map<String, String> headers) {
        if (headers == null) {
            return;
        }
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // Header names are matched case-insensitively. Each matching value is stored as if it
            // came from API_HOST's root, so the cookie goes back to that host.
            if ("Set-Cookie".equalsIgnoreCase(header.getKey())) {
                Map<String, List<String>> setCookie = new HashMap<String, List<String>>();
                setCookie.put("Set-Cookie", Collections.singletonList(header.getValue()));
                try {
                    cookieManager.put(URI.create(API_HOST + "/"), setCookie);
                } catch (IOException e) {
                    // A failed store is only logged.
                    VolleyLog.e("Cookie: %s", e.getMessage());
                }
            }
        }
    }

    /**
     * 退出登录时清除会话Cookie
     */
    public void clearCookies() {
        cookieManager.getCookieStore().removeAll();
        // Also empties the WebView's own jar, which syncCookie may have filled.
        CookieManager.getInstance().removeAllCookie();
    }

    /**
     * 把会话Cookie同步给WebView
     */
    public void syncCookie() {
        CookieStore store = cookieManager.getCookieStore();
        CookieManager webCookies = CookieManager.getInstance();
        // Only name and value are copied, so attributes such as path or expiry are dropped. Each
        // cookie is set for both API_HOST and WEB_HOST.
        for (HttpCookie cookie : store.get(URI.create(API_HOST))) {
            String value = cookie.getName() + "=" + cookie.getValue();
            webCookies.setCookie(API_HOST, value);
            webCookies.setCookie(WEB_HOST, value);
        }
    }

    /**
     * 请求地址中的中文等字符（如搜索关键字、姓名）按UTF-8转义后再发出，与Android自带的HTTP栈一致
     */
    static final class UrlEscaper implements HurlStack.UrlRewriter {

        @Override
        public String rewriteUrl(String originalUrl) {
            StringBuilder url = new StringBuilder();
            for (char c : originalUrl.toCharArray()) {
                // Printable ASCII other than space passes through unchanged. Everything else,
                // including space and control characters, becomes UTF-8 percent escapes: space
                // becomes %20 and é becomes %C3%A9.
                if (c > ' ' && c < 0x7f) {
                    url.append(c);
                } else {
                    for (byte b : String.valueOf(c).getBytes(Charset.forName("UTF-8"))) {
                        // Masking with 0xff keeps bytes above 0x7F from printing as sign-extended
                        // negative hex.
                        url.append(String.format("%%%02X", b & 0xff));
                    }
                }
            }
            return url.toString();
        }
    }
}
