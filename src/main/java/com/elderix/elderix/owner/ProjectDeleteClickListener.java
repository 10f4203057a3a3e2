/*
 * Starts project deletion by asking for confirmation in an untitled dialog whose buttons are
 * ProjectDeleteConfirmListener and ProjectDeleteCancelListener.
 */
package com.elderix.elderix.owner;

import android.app.AlertDialog;
import android.view.View;

class ProjectDeleteClickListener implements View.OnClickListener {
    final ProjectExperienceActivity activity;
    ProjectDeleteClickListener(ProjectExperienceActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.hideKeyboard();
        // Only a saved record (id above 0) can be deleted; for a new record the click does nothing
        // beyond hiding the keyboard.
        if(activity.projectExp.id > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("确定要删除吗?");
            builder.setTitle(null);
            builder.setPositiveButton("确定", new ProjectDeleteConfirmListener(this));
            builder.setNegativeButton("取消", new ProjectDeleteCancelListener(this));
            builder.create().show();
        }
    }
}
