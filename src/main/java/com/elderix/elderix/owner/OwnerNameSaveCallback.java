/*
 * Completes the profile save started by the name editor's right button. An error shows the message
 * and hides the loading view but keeps the screen open. Success hides the loading view and
 * finishes with the activity's result type and an empty intent.
 */
package com.elderix.elderix.owner;

import android.content.Intent;

import com.elderix.elderix.api.UserApi;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.util.ToastUtil;

class OwnerNameSaveCallback implements UserApi.UserCallback {
    final OwnerNameActionBarListener listener;

    OwnerNameSaveCallback(OwnerNameActionBarListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(String message) {
        ToastUtil.show(this.listener.activity, message);
        this.listener.activity.loadingView.dismiss();
    }

    @Override
    public void onSuccess() {
        this.listener.activity.loadingView.dismiss();
        Intent intent = new Intent();
        ActivityTransitions.finishActivityWithResult(this.listener.activity, this.listener.activity.resultType, intent);
    }
}
