/*
 * Opens CreateJobActivity for an existing job when its row is tapped, reusing the create screen
 * with the job attached and a different title.
 */
package com.elderix.elderix.find;

import android.content.Intent;
import android.view.View;

import com.elderix.entity.JTJob;
import com.elderix.elderix.mainView.ActivityTransitions;

class EditJobClickListener implements View.OnClickListener {
    final JobManagerActivity activity;
    final JTJob job;

    EditJobClickListener(JobManagerActivity activity, JTJob job) {
        this.activity = activity;
        this.job = job;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, CreateJobActivity.class);
        // The job travels under "data" and the title under "title"; JTJob must be Serializable or
        // Parcelable for putExtra to accept it.
        intent.putExtra("data", job);
        intent.putExtra("title", "编辑职位");
        ActivityTransitions.startActivityWithSlide(activity, intent);
    }
}
