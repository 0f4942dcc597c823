/*
 * Shows a privacy page in a WebView: setupViews installs PageWebViewClient so links open inside
 * the view, loadContent loads the page, and onDestroy clears the cache, including disk files.
 */
package com.my.tools.ui;

import base.BaseActivity;

import app.binding.WebViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PriActivity extends BaseActivity<WebViewBinding> {

    @Override
    public void setupViews() {
        WebViewBinding bindView = this.binding;
        Intrinsics.checkNotNull(bindView);
        bindView.webView.setWebViewClient(new PageWebViewClient());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WebViewBinding bindView = this.binding;
        Intrinsics.checkNotNull(bindView);
        bindView.webView.clearCache(true);
    }

    @Override
    public void loadContent() {
        WebViewBinding bindView = this.binding;
        Intrinsics.checkNotNull(bindView);
        bindView.webView.loadUrl("https://privacy.example/home/");
    }

    @Override
    public void initData() {
    }
}
