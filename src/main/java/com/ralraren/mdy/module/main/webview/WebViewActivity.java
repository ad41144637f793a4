/*
 * Shows a web page inside the app. The intent supplies a title, a path appended to a fixed base
 * URL and, optionally, a TgDetail for a price bar with a buy button. onCreate wires the WebView to
 * ProgressChromeClient, ExternalDownloadListener and OverrideUrlWebViewClient, which reach back
 * into webView and progressBar through package-private fields. The page loads only when the joined
 * URL keeps the base's scheme, host and port.
 */
package com.ralraren.mdy.module.main.webview;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.LongStackHolder;
import com.ralraren.mdy.common.views.ClickableLayout;
import com.ralraren.mdy.entities.TgDetail;
import com.ralraren.mdy.module.main.BaseActivity;

/**
 * 加载网页的界面
 */
public class WebViewActivity extends BaseActivity {
    WebView webView;
    ProgressBar progressBar;
    private LinearLayout detailBar;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.web_act);

        // A missing or empty title extra falls back to a fixed default title.
        String title = getIntent().getStringExtra("intent_title");
        if (TextUtils.isEmpty(title)) {
            title = "掌上东营";
        }
        getTitlebar().setTitleText(title);

        webView = (WebView) findViewById(R.id.webview);
        progressBar = (ProgressBar) findViewById(R.id.progress);

        // WebView设置
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new ProgressChromeClient(this));
        webView.setDownloadListener(new ExternalDownloadListener(this));
        webView.setWebViewClient(new OverrideUrlWebViewClient(this));

        String baseUrl = "http://server.example";
        String path = getIntent().getStringExtra("intent_string");
        String url = baseUrl + path;
        LongStackHolder.clearStack();
        if (isSameOrigin(baseUrl, url)) {
            webView.loadUrl(url);
        }

        // The detail bar appears only when "intent_key" is 1, and then "intent_entity" must hold a
        // TgDetail, because its fields are read without a null check.
        boolean needDetailBar = getIntent().getIntExtra("intent_key", 0) == 1;
        if (needDetailBar) {
            detailBar = (LinearLayout) findViewById(R.id.detail_bar);
            detailBar.setVisibility(View.VISIBLE);

            TgDetail tgDetail = (TgDetail) getIntent().getSerializableExtra("intent_entity");

            TextView priceView = (TextView) findViewById(R.id.price);
            TextView oldPriceView = (TextView) findViewById(R.id.oldPrice);
            ClickableLayout clickLayout = (ClickableLayout) findViewById(R.id.button);

            priceView.setText(tgDetail.price);
            oldPriceView.setText(tgDetail.oldprice);
            // Adds strike-through to the old price while keeping the existing paint flags.
            oldPriceView.setPaintFlags(oldPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            clickLayout.setOnClickListener(new PayOrderClickListener(this, tgDetail));
        }
    }

    /**
     * Compares the scheme, host and port of the two parsed URLs and rejects any target that
     * carries user info. Uri.getPort returns -1 when no port is written, so two URLs without ports
     * match.
     */
    private static boolean isSameOrigin(String baseUrl, String url) {
        Uri base = Uri.parse(baseUrl);
        Uri target = Uri.parse(url);
        return TextUtils.equals(base.getScheme(), target.getScheme())
                && TextUtils.equals(base.getHost(), target.getHost())
                && base.getPort() == target.getPort()
                && target.getUserInfo() == null;
    }
}
