/*
 * Shows a page from the "url" extra in an AdvancedWebView, with an action bar whose callback is
 * WebViewActionListener and whose bar is also handed to a WebViewChromeClient. Lifecycle, activity
 * results and back presses are forwarded to the web view. All five AdvancedWebView.Listener
 * callbacks are left empty, so page start, finish, errors, downloads and external links get no
 * handling here.
 */
package com.elderix.elderix.staticView;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.elderix.elderix.R;
import com.elderix.elderix.util.AdvancedWebView;

public class WebViewActivity extends AppCompatActivity implements AdvancedWebView.Listener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        // The URL comes only from the starting intent's "url" extra.
        String url = getIntent().getStringExtra("url");
        webView = (AdvancedWebView) findViewById(R.id.webview);
        // The listener is registered before loadUrl, so page events from the first load reach this
        // activity.
        webView.setListener(this, this);
        webView.loadUrl(url);

        ActionBarBackColorView actionBar = (ActionBarBackColorView) findViewById(R.id.job_purpose_actionBarBack_layout);
        // Sets the blue action bar with an empty title and a text right button; its clicks go to
        // WebViewActionListener.
        actionBar.setActionBar(R.color.blue, "", "刷新", new WebViewActionListener(this));
        // The same action bar instance is passed to the chrome client, which is set only after the
        // page load has been started.
        webView.setWebChromeClient(new WebViewChromeClient(this, actionBar));
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity's own pause, the reverse of onResume, which
        // resumes the activity first.
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwarded after the default handling so the web view gets every result, whatever the
        // request code.
        webView.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // Leaves the activity only when the web view's onBackPressed() returns true; otherwise the back press is consumed.
        if (webView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Assigned in onCreate and used by every lifecycle method, so it must not be touched before
     * onCreate runs.
     */
    AdvancedWebView webView;

    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onDownloadRequested(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }
}
