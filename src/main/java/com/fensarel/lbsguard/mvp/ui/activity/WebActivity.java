/*
 * Shows a web page under a title bar. start packs the title and URL into the intent, and initData
 * reads them back, wires the back button and loads the page.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.app.lib.base.BaseActivity;
import com.app.lib.mvp.IPresenter;
import com.best.beautifulphotos.R;

/**
 * Shows a titled web page (agreements, help pages) inside the app.
 */
public class WebActivity extends BaseActivity {
    /**
     * The extra keys "title" and "url" must match the ones initData reads.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.web_title)).setText(getIntent().getStringExtra("title"));
        // The back button only finishes this screen; it does not step back through the page
        // history.
        findViewById(R.id.web_back).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.web_view);
        // With a WebViewClient set, links clicked in the page load inside this WebView instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public IPresenter createPresenter() {
        // This screen has no presenter; all of its work is done in initData.
        return null;
    }
}
