/*
 * Parses the response of the liked-items request for LikeActivity. An error_code of 0 turns each
 * element of the data array into a JTLikeUser or a JTLikeJob, chosen by isUserList, and hands the
 * list to the ResultListener. Any other code shows the server's message, and network failures show
 * a fixed toast.
 */
package com.elderix.elderix.owner;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elderix.entity.JTLikeJob;
import com.elderix.entity.JTLikeUser;
import com.elderix.util.HttpClient;
import com.elderix.util.ToastUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;

class LikeFetchCallback implements HttpClient.HttpCallback{

    final LikeActivity activity;
    final boolean isUserList;
    final LikeActivity.ResultListener resultListener;

    LikeFetchCallback(LikeActivity activity, boolean isUserList, LikeActivity.ResultListener resultListener) {
        this.activity = activity;
        this.isUserList = isUserList;
        this.resultListener = resultListener;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        JSONObject json = JSON.parseObject(response.result);

        // getIntValue yields 0 when error_code is absent, so a response without that key is
        // handled as a success.
        int errorCode = json.getIntValue("error_code");
        if (errorCode == 0) {
            ArrayList<Object> items = new ArrayList<>();

            Object data;
            JSONArray result = json.getJSONArray("data");
            // A missing or empty data array still reaches onLoaded with an empty list, which lets
            // the screen show its empty state.
            if (result != null && result.size() > 0) {
                for (int i = 0; i < result.size(); i++) {
                    String content = result.getJSONObject(i).toJSONString();
                    // Each element is serialised back to text and parsed again into the chosen
                    // entity class.
                    data = JSON.parseObject(content, isUserList ? JTLikeUser.class : JTLikeJob.class);
                    Log.e("TAG", "object id: " + (isUserList ? ((JTLikeUser) data).id : ((JTLikeJob) data).id) + "");
                    items.add(data);
                }
            }

            resultListener.onLoaded(items);
        } else {
            String message = json.getString("message");
            ToastUtil.show(activity, message);
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        ToastUtil.show(activity, "网络异常,请保持网络畅通");
    }
}
