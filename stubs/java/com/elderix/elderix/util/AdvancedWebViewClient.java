// Part of the stand-in for delight-im's AdvancedWebView: passes page events to its Listener.
package com.elderix.elderix.util;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class AdvancedWebViewClient extends WebViewClient {
    final AdvancedWebView webView;

    AdvancedWebViewClient(AdvancedWebView webView) {
        this.webView = webView;
    }

    /**
     * Page events pass on even right after an error here; AdvancedWebView holds back started and
     * finished briefly after onPageError.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (webView.listener != null) {
            webView.listener.onPageStarted(url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (webView.listener != null) {
            webView.listener.onPageFinished(url);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (webView.listener != null) {
            webView.listener.onPageError(errorCode, description, failingUrl);
        }
    }
}
