/*
 * Runs after the push installation save finishes and subscribes the device to a channel named by
 * the current user id, with MainActivity as the target screen.
 */
package com.elderix.elderix.leanCloudPush;

import android.content.Context;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.SaveCallback;
import com.elderix.elderix.MainActivity;
import com.elderix.elderix.config.ApiConfig;

final class InstallationSaveCallback extends SaveCallback {

    final Context context;

    InstallationSaveCallback(Context context) {
        this.context = context;
    }

    @Override
    public void done(AVException e) {
        // e is not read; only a user id above -1 decides whether to subscribe.
        if (ApiConfig.currentUid > -1) {
            PushManager.subscribe(
                    context,
                    String.valueOf(ApiConfig.currentUid),
                    MainActivity.class
            );
        }
    }
}
