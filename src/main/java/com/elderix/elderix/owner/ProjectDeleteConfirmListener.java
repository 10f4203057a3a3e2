/*
 * Positive button of the delete confirmation. It dismisses the dialog and asks the server to
 * delete the editor's project by id. ProjectDeleteCallback handles the outcome.
 */
package com.elderix.elderix.owner;

import android.content.DialogInterface;

import com.elderix.elderix.api.ResumeExpRequests;

class ProjectDeleteConfirmListener implements DialogInterface.OnClickListener {
    final ProjectDeleteClickListener parent;
    ProjectDeleteConfirmListener(ProjectDeleteClickListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        ResumeExpRequests.deleteProjectExp(parent.activity.projectExp.id,
                new ProjectDeleteCallback(this));
    }
}
