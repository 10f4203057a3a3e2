/*
 * Opens the job-creation screen from the filter screen with a slide transition when the bound view
 * is clicked; no extras are passed and no result is awaited.
 */
package com.elderix.elderix.find;

import android.content.Intent;
import android.view.View;

import com.elderix.elderix.mainView.ActivityTransitions;

class AddJobClickListener implements View.OnClickListener {
    final FilterActivity activity;

    AddJobClickListener(FilterActivity activity) {

        this.activity = activity;

    }


    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        intent.setClass(activity, CreateJobActivity.class);
        ActivityTransitions.startActivityWithSlide(activity, intent);

    }

}
