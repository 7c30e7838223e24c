package com.fenretor.yygo.activity.setting;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client that passes the view to WebViewEx.handlePageEvent on progress and title changes.
 */
final class WebViewChromeClient extends WebChromeClient {
    private WebViewEx webView;

    WebViewChromeClient(WebViewEx webView) {
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        WebViewEx.handlePageEvent(this.webView, view);
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        WebViewEx.handlePageEvent(this.webView, view);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // Prompts from a WebViewEx go to WebViewEx.handleScriptPrompt first. A true result marks the
        // prompt handled; otherwise default handling runs.
        if ((view instanceof WebViewEx)){
            if(WebViewEx.handleScriptPrompt(this.webView, view, url, message, defaultValue, result)) return true;
        }
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }
}
