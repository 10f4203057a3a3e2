/*
 * Opens the job management screen from the filter screen with a slide transition; nothing is
 * passed and no result is awaited.
 */
package com.elderix.elderix.find;

import android.content.Intent;
import android.view.View;

import com.elderix.elderix.mainView.ActivityTransitions;

class JobManagerClickListener implements View.OnClickListener {
    final FilterActivity activity;

    JobManagerClickListener(FilterActivity activity) {

        this.activity = activity;

    }


    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        intent.setClass(activity, JobManagerActivity.class);
        ActivityTransitions.startActivityWithSlide(activity, intent);

    }

}
