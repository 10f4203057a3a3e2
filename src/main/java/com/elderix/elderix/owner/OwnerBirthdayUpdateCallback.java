/*
 * Receives the result of the birthday update: on error the server message is toasted on the owner
 * activity, on success that page is refreshed.
 */
package com.elderix.elderix.owner;

import com.elderix.elderix.api.UserApi;
import com.elderix.util.ToastUtil;

class OwnerBirthdayUpdateCallback implements UserApi.UserCallback {
    final OwnerBirthdayPickListener parent;
    OwnerBirthdayUpdateCallback(OwnerBirthdayPickListener parent) {
        this.parent = parent;
    }

    public void onError(String message) {
        ToastUtil.show(parent.activity, message);
    }

    public void onSuccess() {
        parent.activity.refreshPage();
    }
}
