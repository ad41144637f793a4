/*
 * Fragment form of the web page screen. It inflates the same layout as WebViewActivity, wires its
 * own progress, download and navigation clients, and loads the URL from its "intent_string"
 * argument. That argument is taken as the full URL rather than joined to a base URL.
 */
package com.ralraren.mdy.module.main.webview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.LongStackHolder;

public final class WebViewFragment extends Fragment {
    WebView webView;
    ProgressBar progressBar;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.web_act, null);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These fields are assigned before loading because the chrome client reads progressBar on
        // the first progress callback.
        webView = (WebView) getView().findViewById(R.id.webview);
        progressBar = (ProgressBar) getView().findViewById(R.id.progress);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new FragmentProgressChromeClient(this));
        webView.setDownloadListener(new FragmentDownloadListener(this));
        webView.setWebViewClient(new FragmentWebViewClient(this));

        String url = getArguments().getString("intent_string");
        LongStackHolder.clearStack();
        webView.loadUrl(url);
    }
}
