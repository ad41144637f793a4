/*
 * Keeps link navigation inside the fragment's WebView by loading each requested URL itself and
 * reporting it as handled.
 */
package com.ralraren.mdy.module.main.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class FragmentWebViewClient extends WebViewClient {
    FragmentWebViewClient(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    final WebViewFragment fragment;

    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
