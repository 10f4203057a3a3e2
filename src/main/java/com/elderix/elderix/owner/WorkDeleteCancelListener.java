/*
 * Negative-button handler for the delete confirmation; it only closes the dialog and leaves the
 * record as it is.
 */
package com.elderix.elderix.owner;

import android.content.DialogInterface;

class WorkDeleteCancelListener implements DialogInterface.OnClickListener {
    final WorkDeleteClickListener parent;

    WorkDeleteCancelListener(WorkDeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
