/*
 * Mirrors page-load progress into WebViewFragment's progress bar: a value of 100 hides it, and any
 * lower value shows it again and sets its level. The fragment must assign progressBar in
 * onViewCreated before loading starts.
 */
package com.ralraren.mdy.module.main.webview;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class FragmentProgressChromeClient extends WebChromeClient {
    public FragmentProgressChromeClient(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    final WebViewFragment fragment;

    public final void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            fragment.progressBar.setVisibility(View.GONE);
        } else {
            // Showing the bar again covers a new page load after an earlier one reached 100 and
            // hid it.
            if (fragment.progressBar.getVisibility() == View.GONE) {
                fragment.progressBar.setVisibility(View.VISIBLE);
            }
            fragment.progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
