/*
 * Opens the job-creation screen from the filter screen with a slide transition and no extras, the
 * same action AddJobClickListener performs; no result is returned to the filter screen.
 */
package com.elderix.elderix.find;

import android.content.Intent;
import android.view.View;

import com.elderix.elderix.mainView.ActivityTransitions;

class NewJobClickListener implements View.OnClickListener {
    final FilterActivity activity;

    NewJobClickListener(FilterActivity activity) {

        this.activity = activity;

    }


    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        intent.setClass(activity, CreateJobActivity.class);
        ActivityTransitions.startActivityWithSlide(activity, intent);

    }

}
