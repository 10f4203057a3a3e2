/*
 * Handles the HTTP response of a recommend request for Find. It shows the fragment's progress
 * dialog when the request starts and dismisses it on success or failure. On success it reads
 * error_code from the JSON body: zero hands the body to ListResponse with an empty JTUser or JTJob
 * chosen by forUsers and passes the parsed items to the data callback, and any other code shows
 * the server's message as a toast. A network failure shows a fixed toast and never calls the data
 * callback.
 */
package com.elderix.elderix.mainView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elderix.entity.JTJob;
import com.elderix.entity.JTUser;
import com.elderix.util.HttpClient;
import com.elderix.util.ToastUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class RecommendRequestCallback implements HttpClient.HttpCallback {
    final FindFragment fragment;
    final boolean forUsers;
    final FindFragment.RecommendDataCallback callback;
    RecommendRequestCallback(FindFragment fragment, boolean forUsers, FindFragment.RecommendDataCallback callback) {
        this.fragment = fragment;
        this.forUsers = forUsers;
        this.callback = callback;
    }

    @Override
    public void onStart() {
        fragment.progressDialog.show();
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> stringResponseInfo) {
        fragment.progressDialog.dismiss();

        Object t = forUsers ? new JTUser() : new JTJob();
        JSONObject responseJson = JSON.parseObject(stringResponseInfo.result);
        if (responseJson.getIntValue("error_code") == 0) {
            com.elderix.elderix.city.ListResponse response
                    = new com.elderix.elderix.city.ListResponse(t, stringResponseInfo.result);
            callback.onDataLoaded(response.parseItems());
        } else {
            String msg = responseJson.getString("message");
            ToastUtil.show(fragment.getActivity(), msg);
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        ToastUtil.show(fragment.getActivity(), "网络异常,请保持网络畅通");
        fragment.progressDialog.dismiss();
    }
}
