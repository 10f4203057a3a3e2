package com.elderix.elderix.find;

import com.elderix.util.HttpClient;
import com.elderix.util.ToastUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class SearchResultCallback implements HttpClient.HttpCallback {
    final SearchActivity activity;
    /**
     * The tab the request was sent for.
     */
    final int tab;

    SearchResultCallback(SearchActivity activity, int tab) {
        this.activity = activity;
        this.tab = tab;
    }

    @Override
    public void onStart() {
        // The dialog opened here is closed on both success and failure.
        activity.loadingDialog.show();
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.loadingDialog.dismiss();
        String json = responseInfo.result;
        // The raw JSON is handed to the activity, which parses it; an answer to a tab the user has
        // since left is dropped.
        if (tab == activity.currentTab) {
            activity.showResults(json);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.loadingDialog.dismiss();
        ToastUtil.show(activity, "网络异常,请保持网络畅通");
    }
}
