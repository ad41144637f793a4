/*
 * Keeps link navigation inside WebViewActivity's WebView: each requested URL loads in the same
 * view, and returning true stops the default handling.
 */
package com.ralraren.mdy.module.main.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class OverrideUrlWebViewClient extends WebViewClient {
    OverrideUrlWebViewClient(WebViewActivity activity) {
        this.activity = activity;
    }

    final WebViewActivity activity;

    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
