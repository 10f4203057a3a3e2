/*
 * Chrome client for WebViewActivity that copies each page title the WebView reports into the
 * ActionBarBackColorView title bar, after the default handling has run.
 */
package com.elderix.elderix.staticView;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewChromeClient extends WebChromeClient {
    final WebViewActivity activity;
    final ActionBarBackColorView titleBar;

    WebViewChromeClient(WebViewActivity activity, ActionBarBackColorView backColorView) {
        this.activity = activity;
        this.titleBar = backColorView;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        titleBar.setTitle(title);
    }
}
