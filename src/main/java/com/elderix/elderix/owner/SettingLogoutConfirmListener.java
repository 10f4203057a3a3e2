/*
 * Carries out logout once it is confirmed. The dialog is dismissed and a user_logout analytics
 * event is recorded. The token-failure broadcast is sent and the settings page closes.
 */
package com.elderix.elderix.owner;

import android.content.DialogInterface;
import android.content.Intent;

import com.elderix.umeng.AnalyticsTracker;
import com.elderix.elderix.mainView.ActivityTransitions;

class SettingLogoutConfirmListener implements DialogInterface.OnClickListener {
    final SettingLogoutClickListener parent;
    SettingLogoutConfirmListener(SettingLogoutClickListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        AnalyticsTracker.onEvent("user_logout");
        // The logout itself is left to receivers of this broadcast action; this class clears no
        // state.
        Intent intent = new Intent("COM_ELDERIX_TOKEN_FAILURE");
        parent.activity.sendBroadcast(intent);
        ActivityTransitions.finishActivityWithSlide(parent.activity);
    }
}
