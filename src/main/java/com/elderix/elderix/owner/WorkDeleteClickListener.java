/*
 * Starts deleting a work experience by asking for confirmation in an AlertDialog. Its buttons hand
 * off to the confirm and cancel listeners.
 */
package com.elderix.elderix.owner;

import android.app.AlertDialog;
import android.view.View;

class WorkDeleteClickListener implements View.OnClickListener {
    final WorkExperienceActivity activity;

    WorkDeleteClickListener(WorkExperienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard();
        // Only a saved record, with an id above 0, gets the dialog; for an unsaved one the tap
        // only hides the keyboard.
        if (activity.companyExp.id > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("确定要删除吗?");
            builder.setTitle(null);
            builder.setPositiveButton("确定", new WorkDeleteConfirmListener(this));
            builder.setNegativeButton("取消", new WorkDeleteCancelListener(this));
            builder.create().show();
        }
    }
}
