/*
 * Negative-button handler for the delete confirmation dialog. It only dismisses the dialog, so no
 * request is sent and the screen stays open.
 */
package com.elderix.elderix.owner;

import android.content.DialogInterface;

class DegreeDeleteCancelListener implements DialogInterface.OnClickListener {

    final DegreeDeleteClickListener parent;

    DegreeDeleteCancelListener(DegreeDeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
