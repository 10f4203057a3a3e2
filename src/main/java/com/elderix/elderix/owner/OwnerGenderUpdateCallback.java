/*
 * Receives the result of the sex update: on error the server message is toasted on the owner
 * activity, on success that page is refreshed.
 */
package com.elderix.elderix.owner;

import com.elderix.elderix.api.UserApi;
import com.elderix.util.ToastUtil;

class OwnerGenderUpdateCallback implements UserApi.UserCallback {
    final OwnerGenderSelectListener parent;
    OwnerGenderUpdateCallback(OwnerGenderSelectListener parent) {
        this.parent = parent;
    }

    public void onError(String message) {
        ToastUtil.show(parent.activity, message);
    }

    public void onSuccess() {
        parent.activity.refreshPage();
    }
}
