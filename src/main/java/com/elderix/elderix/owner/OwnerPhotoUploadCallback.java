/*
 * Handles the upload step of a photo change. The file id returned by the upload is saved on the
 * user as photo_file_id. OwnerPhotoUploadResultCallback then ends the flow.
 */
package com.elderix.elderix.owner;

import java.util.HashMap;

import com.elderix.elderix.api.FileApi;
import com.elderix.elderix.api.UserApi;
import com.elderix.util.ToastUtil;

class OwnerPhotoUploadCallback implements FileApi.UploadCallback {
    final OwnerRecordActivity activity;
    OwnerPhotoUploadCallback(OwnerRecordActivity activity) {
        this.activity = activity;
    }

    public void onUploaded(int fileId) {
        HashMap<String, Object> extras = new HashMap<String, Object>();
        extras.put("photo_file_id", fileId);
        UserApi.updateUser(extras, new OwnerPhotoUploadResultCallback(this));
    }

    public void onFailure(String message) {
        // The progress dialog is closed here because no update request follows a failed upload.
        activity.progressDialog.dismiss();
        ToastUtil.show(activity, message);
    }
}
