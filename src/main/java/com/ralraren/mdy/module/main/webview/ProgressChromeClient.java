/*
 * Mirrors WebView load progress into WebViewActivity's progress bar. At 100 the bar is hidden;
 * below that it is shown if hidden and set to the new value, so each new page load brings it back.
 */
package com.ralraren.mdy.module.main.webview;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class ProgressChromeClient extends WebChromeClient {
    public ProgressChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    final WebViewActivity activity;

    public final void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            if (activity.progressBar.getVisibility() == View.GONE) {
                activity.progressBar.setVisibility(View.VISIBLE);
            }
            activity.progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
