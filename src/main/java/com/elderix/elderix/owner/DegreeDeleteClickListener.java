/*
 * Asks for confirmation before an education entry is deleted. The dialog's confirm button goes to
 * DegreeDeleteConfirmListener and its cancel button to DegreeDeleteCancelListener.
 */
package com.elderix.elderix.owner;

import android.app.AlertDialog;
import android.view.View;

class DegreeDeleteClickListener implements View.OnClickListener {

    final DegreeExperienceActivity activity;

    DegreeDeleteClickListener(DegreeExperienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only an entry with a positive id can be deleted. With an id of 0 or below, the click
        // shows no dialog and does nothing.
        if (activity.education.id > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("确定要删除吗?");
            builder.setTitle(null);
            builder.setPositiveButton("确定", new DegreeDeleteConfirmListener(this));
            builder.setNegativeButton("取消", new DegreeDeleteCancelListener(this));
            builder.create().show();
        }
    }
}
