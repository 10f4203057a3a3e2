/*
 * Handles the result of a user save started from JobHunterActivity. On failure it hides the
 * loading dialog and toasts the server's message. On success it reloads the user by id from the
 * app cache, hides the dialog and redraws the screen.
 */
package com.elderix.elderix.find;

import com.elderix.database.AppCacheManager;
import com.elderix.entity.JTUser;
import com.elderix.elderix.api.UserApi;
import com.elderix.util.ToastUtil;

/**
 * 初始化JobHunterActivity
 */

class ContactSaveCallback implements UserApi.UserCallback {
    final JobHunterActivity hunterActivity;
    final JTUser user;

    ContactSaveCallback(JobHunterActivity hunterActivity, JTUser user) {
        this.hunterActivity = hunterActivity;
        this.user = user;
    }

    @Override
    public void onError(String errorMessage) {
        hunterActivity.loadingDialog.dismiss();
        ToastUtil.show(hunterActivity, errorMessage);
    }

    @Override
    public void onSuccess() {
        // The activity's user is replaced with the cached record for this id, so refreshViews
        // draws from that copy and not from the object passed in.
        hunterActivity.user = AppCacheManager.getInstance().getUser(user.id);
        hunterActivity.loadingDialog.dismiss();
        hunterActivity.refreshViews();
    }
}
