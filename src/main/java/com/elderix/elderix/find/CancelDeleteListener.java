/*
 * Handles the negative button of the delete-job confirmation dialog by only dismissing the dialog,
 * so the job is left as it was.
 */
package com.elderix.elderix.find;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
    final DeleteJobClickListener parent;

    CancelDeleteListener(DeleteJobClickListener parent) {

        this.parent = parent;

    }


    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();

    }

}
