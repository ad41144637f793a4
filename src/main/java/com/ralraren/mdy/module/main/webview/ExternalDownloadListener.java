/*
 * Hands WebView download requests to another app. Only http and https URLs are passed on, as an
 * ACTION_VIEW intent started from WebViewActivity; all others are ignored.
 */
package com.ralraren.mdy.module.main.webview;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

final class ExternalDownloadListener implements DownloadListener {
    final WebViewActivity activity;
    ExternalDownloadListener(WebViewActivity activity) {
        this.activity = activity;
    }

    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // A null URL or any other scheme, such as file:, leaves isHttpUrl false, and the method
        // returns without starting anything.
        boolean isHttpUrl = url != null && url.startsWith("http://");
        isHttpUrl = isHttpUrl || (url != null && url.startsWith("https://"));
        if (!isHttpUrl) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
    }
}
