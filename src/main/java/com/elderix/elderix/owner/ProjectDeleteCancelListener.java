/*
 * Negative button of the project delete confirmation; it only dismisses the dialog, so nothing is
 * deleted.
 */
package com.elderix.elderix.owner;

import android.content.DialogInterface;

class ProjectDeleteCancelListener implements DialogInterface.OnClickListener {
    final ProjectDeleteClickListener parent;
    ProjectDeleteCancelListener(ProjectDeleteClickListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
