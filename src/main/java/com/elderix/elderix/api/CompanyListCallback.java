/*
 * Passes a company search reply to a CompanyApi.CompanyCallback as the raw response text, without
 * parsing it or checking error_code, so the receiver must read any server error itself. A failed
 * request reaches onFailure with an empty message.
 */
package com.elderix.elderix.api;

import com.elderix.util.HttpClient;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

final class CompanyListCallback implements HttpClient.HttpCallback {
    final CompanyApi.CompanyCallback listener;

    CompanyListCallback(CompanyApi.CompanyCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (listener != null)
            listener.onSuccess(responseInfo.result);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        if (listener != null)
            listener.onFailure("");
    }
}
