/*
 * Callback that ignores start, progress and failure and, on success, only writes a log entry. It
 * holds no listener, so no caller learns the outcome.
 */
package com.elderix.elderix.api;

import android.util.Log;

import com.elderix.util.HttpClient;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

final class MarkLikesReadCallback implements HttpClient.HttpCallback {

    @Override
    public void onStart() {

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Log.e("", "");
    }

    @Override
    public void onFailure(HttpException error, String msg) {

    }
}
