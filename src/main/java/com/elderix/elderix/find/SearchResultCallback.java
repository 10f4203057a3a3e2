package com.elderix.elderix.find;

import com.elderix.util.HttpClient;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class SearchResultCallback implements HttpClient.HttpCallback {
    final SearchActivity activity;

    SearchResultCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // The dialog opened here is closed on both success and failure.
        activity.headerView.show();
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.headerView.dismiss();
        String json = responseInfo.result;
        // The raw JSON is handed to the activity, which parses it.
        activity.showResults(json);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.headerView.dismiss();
    }
}
