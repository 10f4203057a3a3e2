/*
 * Turns the reply from a /files upload into UploadCallback calls. On error_code 0 the new id is
 * read from data.id and given to onUploaded. Otherwise the reply's message goes to onFailure, and
 * a failed request sends an empty string.
 */
package com.elderix.elderix.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elderix.util.HttpClient;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

final class FileUploadCallback implements HttpClient.HttpCallback {

    final FileApi.UploadCallback listener;

    FileUploadCallback(FileApi.UploadCallback listener) {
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
        JSONObject json = JSON.parseObject(responseInfo.result);
        int error_code = json.getIntValue("error_code");
        if (error_code == 0) {
            JSONObject data = json.getJSONObject("data");
            // The reply is expected to carry data.id whenever error_code is 0. For a company logo
            // this id becomes logo_file_id in CompanyApi.updateCompany.
            int fileId = data.getInteger("id");
            if (listener != null)
                listener.onUploaded(fileId);
        } else {
            String error_msg = json.getString("message");
            if (listener != null) {
                listener.onFailure(error_msg);
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        if (listener != null) {
            listener.onFailure("");
        }
    }
}
