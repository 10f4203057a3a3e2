/*
 * Handles the help dialog's OK button by closing the dialog and then reporting onOk.
 */
package com.elderix.elderix.find.dialog;

import android.view.View;

class HelpOkClickListener implements View.OnClickListener {
    final HelpDialog dialog;

    HelpOkClickListener(HelpDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the listener receives onDismiss before onOk.
        dialog.dismiss();
        if (dialog.listener != null)
            dialog.listener.onOk();
    }
}
