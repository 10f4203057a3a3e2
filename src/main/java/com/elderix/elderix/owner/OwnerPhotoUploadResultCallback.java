/*
 * Ends the photo change after the user update. Both paths dismiss the owner activity's progress
 * dialog; success refreshes the page.
 */
package com.elderix.elderix.owner;

import com.elderix.elderix.api.UserApi;
import com.elderix.util.ToastUtil;

class OwnerPhotoUploadResultCallback implements UserApi.UserCallback {
    final OwnerPhotoUploadCallback parent;
    OwnerPhotoUploadResultCallback(OwnerPhotoUploadCallback parent) {
        this.parent = parent;
    }

    public void onError(String message) {
        // Only the error path resets the dialog's max count before dismissing it.
        parent.activity.progressDialog.resetMaxCount();
        parent.activity.progressDialog.dismiss();
        ToastUtil.show(parent.activity, message);
    }

    public void onSuccess() {
        parent.activity.progressDialog.dismiss();
        parent.activity.refreshPage();
    }
}
