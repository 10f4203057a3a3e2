/*
 * Handles the positive button of the delete confirmation by closing the dialog and asking the
 * server to delete the job by id. DeleteResultCallback handles the reply.
 */
package com.elderix.elderix.find;

import android.content.DialogInterface;

import com.elderix.elderix.api.JobApi;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteJobClickListener parent;

    DeleteConfirmListener(DeleteJobClickListener parent) {

        this.parent = parent;

    }


    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
        // The dialog holding this button is only shown when job is non-null with a positive id.
        JobApi.deleteJob(parent.activity.job.id, new DeleteResultCallback(this));

    }

}
