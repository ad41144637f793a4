/*
 * WebView that installs SelfLoadWebViewClient in both constructors and loads HTML strings;
 * loadContent and setHtml just call loadHtml.
 */
package com.ralraren.mdy.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 显示服务器返回的HTML片段，链接在本视图内打开
 */
public class CustomWebView extends WebView {

    public CustomWebView(Context context) {
        super(context);
        setWebViewClient(new SelfLoadWebViewClient(this));
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new SelfLoadWebViewClient(this));
    }

    public final void loadHtml(String html) {
        // Using the image host as the base URL makes relative src and href paths in the HTML
        // resolve against that host.
        loadDataWithBaseURL("http://img.example/", html, "text/html", "utf-8", null);
    }

    public final void loadContent(String html) {
        loadHtml(html);
    }

    public final void setHtml(String html) {
        loadHtml(html);
    }
}
