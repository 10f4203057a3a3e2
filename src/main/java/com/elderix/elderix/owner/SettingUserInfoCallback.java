/*
 * Finishes the fetch of the sentinel user started by SettingUserInfoClickListener. On success the
 * loading dialog closes and the chat opens.
 */
package com.elderix.elderix.owner;

import com.elderix.database.AppCacheManager;
import com.elderix.entity.JTUser;
import com.elderix.elderix.api.UserApi;

class SettingUserInfoCallback implements UserApi.UserCallback {
    final SettingUserInfoClickListener parent;
    SettingUserInfoCallback(SettingUserInfoClickListener parent) {
        this.parent = parent;
    }

    public void onError(String message) {
        // On error the loading dialog is only dismissed and no message is shown.
        parent.activity.loadingDialog.dismiss();
    }

    public void onSuccess() {

        // onSuccess carries no user, so the fetched record is read back from AppCacheManager by
        // sentinelId.
        final JTUser sentinel = AppCacheManager.getInstance().getUser(UserApi.sentinelId);
        parent.activity.loadingDialog.dismiss();
        parent.activity.openChat(sentinel);
    }
}
