/*
 * Confirm-tap handler for CheckDialog that notifies the caller's callback first and dismisses the
 * dialog afterwards, so onConfirm runs while the dialog is still showing.
 */
package com.elderix.elderix.staticView;

import android.view.View;

class CheckDialogConfirmListener implements View.OnClickListener {
    final CheckDialog dialog;
    final CheckDialog.CheckDialogCallback callback;

    CheckDialogConfirmListener(CheckDialog dialog, CheckDialog.CheckDialogCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.onConfirm();
        dialog.dismiss();
    }
}
