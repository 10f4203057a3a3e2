/*
 * Handles a DeleteDialog button. It runs callback.confirm() before dismissing the dialog, so if
 * confirm throws, the dialog stays open.
 */
package com.elderix.elderix.staticView;

import android.view.View;

class DismissCallbackClickListener implements View.OnClickListener {
    final DeleteDialog dialog;
    final DeleteDialog.OnConfirmListener callback;

    DismissCallbackClickListener(DeleteDialog dialog, DeleteDialog.OnConfirmListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.confirm();
        dialog.dismiss();
    }
}
