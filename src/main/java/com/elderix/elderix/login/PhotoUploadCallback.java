/*
 * Second step of changing the avatar on PerfectActivity. Once the file upload returns its id, the
 * user record is updated with photo_file_id, and PhotoUploadResultCallback finishes the flow.
 */
package com.elderix.elderix.login;

import java.util.HashMap;

import com.elderix.elderix.api.FileApi;
import com.elderix.elderix.api.UserApi;
import com.elderix.util.ToastUtil;

/**
 * 监听头像上传结果
 */
class PhotoUploadCallback implements FileApi.UploadCallback {
    final PerfectActivity activity;

    PhotoUploadCallback(PerfectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploaded(int fileID) {
        HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("photo_file_id", fileID);
        UserApi.updateUser(params, new PhotoUploadResultCallback(this));

    }

    /**
     * The loading dialog stays up through a successful upload; it is dismissed only here or in
     * PhotoUploadResultCallback.
     */
    @Override
    public void onFailure(String message) {

        this.activity.loadingDialog.dismiss();
        ToastUtil.show(this.activity, message);

    }
}
