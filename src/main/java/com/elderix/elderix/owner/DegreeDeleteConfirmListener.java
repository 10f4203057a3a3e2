/*
 * Positive-button handler of the delete dialog. It closes the dialog, then sends a delete for the
 * activity's current education id, and a DegreeDeleteCallback handles the reply.
 */
package com.elderix.elderix.owner;

import android.content.DialogInterface;

import com.elderix.elderix.api.ResumeExpRequests;

class DegreeDeleteConfirmListener implements DialogInterface.OnClickListener {
    final DegreeDeleteClickListener parent;

    DegreeDeleteConfirmListener(DegreeDeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ResumeExpRequests.deleteEducationExp(
                parent.activity.education.id,
                new DegreeDeleteCallback(this));
    }
}
