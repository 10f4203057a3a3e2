/*
 * Opens a DegreePicker with the job's current min_degree; the chosen degree comes back through
 * MinDegreeSelectCallback, which updates the job and its label.
 */
package com.elderix.elderix.find;

import android.view.View;

import com.elderix.elderix.owner.DegreePicker;

/**
 * 点击选择最低学历，CreateJobActivity类
 */

class MinDegreeClickListener implements View.OnClickListener {
    final CreateJobActivity activity;

    MinDegreeClickListener(CreateJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DegreePicker degreeDialog = new DegreePicker(activity);
        degreeDialog.showDegreeList(activity.job.min_degree, new MinDegreeSelectCallback(this));
    }
}
