/*
 * Opens a chat with the user whose id is UserApi.sentinelId. A cached copy is used directly when
 * it has a name and a photo URL. Otherwise the user is fetched first, and SettingUserInfoCallback
 * opens the chat.
 */
package com.elderix.elderix.owner;

import android.view.View;

import com.elderix.database.AppCacheManager;
import com.elderix.entity.JTUser;
import com.elderix.elderix.api.UserApi;
import com.elderix.util.ToastUtil;

class SettingUserInfoClickListener implements View.OnClickListener {
    final SettingActivity activity;
    SettingUserInfoClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        final JTUser sentinel = AppCacheManager.getInstance().getUser(UserApi.sentinelId);
        // A cached record missing either field counts as not loaded, so it is fetched again.
        if(sentinel != null && sentinel.name != null && sentinel.photo_url != null) {
            activity.openChat(sentinel);
        }
        else {
            ToastUtil.show(activity, "初始化信息中...");
            // The loading dialog stays visible until the fetch callback dismisses it.
            activity.loadingDialog.show();
            UserApi.fetchUser(UserApi.sentinelId, new SettingUserInfoCallback(this));
        }
    }
}
