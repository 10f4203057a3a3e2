/*
 * Asks for confirmation before deleting the job edited in CreateJobActivity. Confirming goes to
 * DeleteConfirmListener and cancelling goes to CancelDeleteListener; each holds this listener to
 * reach the activity.
 */
package com.elderix.elderix.find;

import android.app.AlertDialog;
import android.view.View;

class DeleteJobClickListener implements View.OnClickListener {
    final CreateJobActivity activity;

    DeleteJobClickListener(CreateJobActivity activity) {

        this.activity = activity;

    }


    @Override
    public void onClick(View v) {

        // A null job, or an id of zero or below, makes the click do nothing, so only a job with a
        // positive id can be deleted.
        if (activity.job != null && activity.job.id > 0) {

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("确定要删除该职位吗?");
            builder.setTitle(null);
            builder.setPositiveButton("确定", new DeleteConfirmListener(this));
            builder.setNegativeButton("取消", new CancelDeleteListener(this));
            builder.create().show();

        }

    }

}
