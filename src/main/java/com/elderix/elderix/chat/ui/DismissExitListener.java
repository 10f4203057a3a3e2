/*
 * Dialog button handler that dismisses the dialog first and then finishes ChatActivity with the
 * slide transition, whatever button index it receives.
 */
package com.elderix.elderix.chat.ui;

import android.content.DialogInterface;

import com.elderix.elderix.mainView.ActivityTransitions;

class DismissExitListener implements DialogInterface.OnClickListener {
    final ChatActivity activity;

    DismissExitListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        ActivityTransitions.finishActivityWithSlide(activity);
    }
}
