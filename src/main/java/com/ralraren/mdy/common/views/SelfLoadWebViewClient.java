/*
 * Keeps link navigation inside the web view: each requested URL is loaded into the WebView passed
 * to the callback, and returning true stops the system from handling it.
 */
package com.ralraren.mdy.common.views;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class SelfLoadWebViewClient extends WebViewClient {

    SelfLoadWebViewClient(CustomWebView view) {
        this.view = view;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    private final CustomWebView view;

}
