/*
 * Closes LoadingDialog when the token-failure broadcast arrives. dismiss also unregisters this
 * receiver, so one broadcast ends both the dialog and its own registration.
 */
package com.elderix.elderix.staticView;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TokenFailureReceiver extends BroadcastReceiver {
    final LoadingDialog dialog;

    TokenFailureReceiver(LoadingDialog loading) {
        this.dialog = loading;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        dialog.dismiss();
    }
}
