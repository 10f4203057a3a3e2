/*
 * Negative button of the logout confirmation; it only dismisses the dialog, so the user stays
 * logged in.
 */
package com.elderix.elderix.owner;

import android.content.DialogInterface;

class SettingLogoutCancelListener implements DialogInterface.OnClickListener {
    final SettingLogoutClickListener parent;
    SettingLogoutCancelListener(SettingLogoutClickListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
