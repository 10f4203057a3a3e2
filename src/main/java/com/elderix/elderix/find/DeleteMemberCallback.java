/*
 * Handles the reply to a member deletion request. The JSON body's error_code decides between a
 * success toast and the server's own message, and a network failure shows a generic toast.
 */
package com.elderix.elderix.find;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elderix.util.HttpClient;
import com.elderix.util.ToastUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class DeleteMemberCallback implements HttpClient.HttpCallback {
    final JobCompanyTeamsView view;
    DeleteMemberCallback(JobCompanyTeamsView view) {
        this.view = view;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {

        JSONObject json = JSON.parseObject(responseInfo.result);
        if (json.getIntValue("error_code") == 0) {
            ToastUtil.show(view.getContext(), "删除成功");
        } else {
            String message = json.getString("message");
            ToastUtil.show(view.getContext(), message);
        }
        // The view's optListener is told on any parsed reply, success or not, so the owner can
        // reload. It is skipped on network failure.
        if (view.optListener != null)
            view.optListener.onOpt();
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ToastUtil.show(view.getContext(), "网络异常,请保持网络畅通");
    }

}
