/*
 * Asks for confirmation before logout. The click builds an untitled dialog with
 * SettingLogoutConfirmListener as the positive button and SettingLogoutCancelListener as the
 * negative one, so nothing happens until the user chooses.
 */
package com.elderix.elderix.owner;

import android.app.AlertDialog;
import android.view.View;

class SettingLogoutClickListener implements View.OnClickListener {
    final SettingActivity activity;
    SettingLogoutClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("确定要退出吗?");
        builder.setTitle(null);
        builder.setPositiveButton("确定", new SettingLogoutConfirmListener(this));
        builder.setNegativeButton("取消", new SettingLogoutCancelListener(this));
        builder.create().show();
    }
}
