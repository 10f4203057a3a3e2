/*
 * Cancel button handler: closes the help dialog, which records it as seen and fires onDismiss but
 * not onOk.
 */
package com.elderix.elderix.find.dialog;

import android.view.View;

class HelpCancelClickListener implements View.OnClickListener {
    final HelpDialog dialog;

    HelpCancelClickListener(HelpDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
