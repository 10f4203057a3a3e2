/*
 * Finishes the signature editor after its user update. On error the progress dialog closes and the
 * message is shown while the editor stays open.
 */
package com.elderix.elderix.owner;

import android.content.Intent;

import com.elderix.elderix.api.UserApi;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.util.ToastUtil;

class OwnerSignatureSaveCallback implements UserApi.UserCallback {
    final OwnerSignatureActionListener parent;
    OwnerSignatureSaveCallback(OwnerSignatureActionListener parent) {
        this.parent = parent;
    }

    public void onError(String message) {
        parent.activity.progressDialog.dismiss();
        ToastUtil.show(parent.activity, message);
    }

    public void onSuccess() {
        parent.activity.progressDialog.dismiss();
        // The intent is empty: unlike the keyless path, no "value" extra is returned.
        Intent intent = new Intent();
        ActivityTransitions.finishActivityWithResult(parent.activity, parent.activity.resultConstant, intent);
    }
}
