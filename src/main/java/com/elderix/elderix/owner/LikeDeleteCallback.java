/*
 * Handles the server reply to a like deletion sent by LikeListAdapter.deleteLike. It parses the
 * JSON body, shows a success toast or the server's message, and then notifies the adapter's delete
 * listener. A network failure only shows a toast.
 */
package com.elderix.elderix.owner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elderix.util.HttpClient;
import com.elderix.util.ToastUtil;
import com.lidroid.xutils.exception.HttpException;

class LikeDeleteCallback implements HttpClient.HttpCallback {

    final LikeListAdapter adapter;
    LikeDeleteCallback(LikeListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> response) {
        JSONObject json = JSON.parseObject(response.result);
        int errorCode = json.getIntValue("error_code");
        if (errorCode == 0) {
            ToastUtil.show(adapter.context, "删除成功");
        } else {
            String message = json.getString("message");
            ToastUtil.show(adapter.context, message);
        }
        // Fires after every parsed reply, whatever its error code, but never after a network
        // failure; it is skipped when no listener is set.
        if (adapter.deleteListener != null) {
            adapter.deleteListener.onDeleted();
        }
    }

    @Override
    public void onFailure(HttpException error, String message) {
        ToastUtil.show(adapter.context, "网络异常,请保持网络畅通");
    }
}
