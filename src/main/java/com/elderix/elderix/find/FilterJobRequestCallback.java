/*
 * Handles the HTTP reply that lists jobs for the filter screen. The body is parsed as a list of
 * JTJob items; on success the old job views are cleared and the new list is shown. Server errors
 * and network failures both appear as toasts.
 */
package com.elderix.elderix.find;

import com.elderix.entity.JTJob;
import com.elderix.elderix.city.ListResponse;
import com.elderix.util.HttpClient;
import com.elderix.util.ToastUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;

class FilterJobRequestCallback implements HttpClient.HttpCallback {
    final FilterActivity activity;

    FilterJobRequestCallback(FilterActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onStart() {

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> data) {

        String responseJson = data.result;
        // The JTJob instance tells ListResponse which item type to parse; errorCode 0 means
        // success, and any other value shows the server's message.
        ListResponse response = new ListResponse(new JTJob(), responseJson);
        if (response.errorCode == 0) {

            ArrayList<Object> items = response.parseItems();
            // Views are removed before showJobs adds the new ones, so a repeated request replaces
            // the list rather than appending to it.
            activity.parentLayout.removeAllViews();
            activity.showJobs(items);

        } else {

            ToastUtil.show(activity, response.message);

        }

    }

    @Override
    public void onFailure(HttpException e, String error) {

        // A network failure shows a fixed connectivity message rather than the error text.
        ToastUtil.show(activity, "网络异常,请保持网络畅通");

    }

}
