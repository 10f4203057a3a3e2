/*
 * Title-bar handler for WebViewActivity: the left control finishes the activity and the right
 * control reloads its web view.
 */
package com.elderix.elderix.staticView;

class WebViewActionListener implements ActionBarBackColorView.ActionBarColorListener {
    final WebViewActivity activity;

    WebViewActionListener(WebViewActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onLeftClick() {
        activity.finish();
    }

    @Override
    public void onRightClick() {
        this.activity.webView.reload();
    }
}
