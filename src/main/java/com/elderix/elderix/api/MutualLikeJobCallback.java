/*
 * Reads the reply to liking a job. When data.is_mutually_liked is 1, it posts a TaggedValue with
 * tag 1 and the liked job to the default EventBus; the user case uses tag 0. Any exception while
 * parsing, such as a missing data object, is caught and dropped, and failed requests are ignored.
 */
package com.elderix.elderix.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elderix.elderix.model.TaggedValue;
import com.elderix.util.HttpClient;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import de.greenrobot.event.EventBus;

final class MutualLikeJobCallback implements HttpClient.HttpCallback {

    final Object target;

    MutualLikeJobCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        try {
            JSONObject response = JSON.parseObject(responseInfo.result);
            if (response.getJSONObject("data").getIntValue("is_mutually_liked") == 1) {
                EventBus.getDefault().post(new TaggedValue(1, target));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {

    }
}
