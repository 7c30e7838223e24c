package com.fenretor.yygo.activity.setting;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Page client that calls WebViewEx.handlePageEvent with the view on every page start, page finish,
 * resource load and history update, before the default handling.
 */
final class WebViewPageClient extends WebViewClient {
    private WebViewEx webView;

    WebViewPageClient(WebViewEx webView) {
        this.webView = webView;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        WebViewEx.handlePageEvent(this.webView, view);
        super.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        WebViewEx.handlePageEvent(this.webView, view);
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        WebViewEx.handlePageEvent(this.webView, view);
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        WebViewEx.handlePageEvent(this.webView, view);
        super.onPageStarted(view, url, favicon);
    }
}
