/*
 * Positive-button handler: closes the confirmation dialog, then asks the server to delete the
 * experience by its id. WorkDeleteCallback finishes the activity on success.
 */
package com.elderix.elderix.owner;

import android.content.DialogInterface;

import com.elderix.elderix.api.ResumeExpRequests;

class WorkDeleteConfirmListener implements DialogInterface.OnClickListener {
    final WorkDeleteClickListener parent;

    WorkDeleteConfirmListener(WorkDeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ResumeExpRequests.deleteCompanyExp(parent.activity.companyExp.id, new WorkDeleteCallback(this));
    }
}
