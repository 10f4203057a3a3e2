/*
 * Shows the work-year dialog seeded with the job's current minimum experience, and hands the pick
 * to ExperienceSelectedListener.
 */
package com.elderix.elderix.find;

import android.view.View;

import com.elderix.elderix.owner.WorkYearDialog;

class ExperienceClickListener implements View.OnClickListener {
    final CreateJobActivity activity;

    ExperienceClickListener(CreateJobActivity activity) {

        this.activity = activity;

    }


    @Override
    public void onClick(View v) {

        // Reads activity.job without a null check, so job must already be set.
        new WorkYearDialog(activity).showWorkYearDialog(activity.job.min_experience,
                new ExperienceSelectedListener(this));

    }

}
