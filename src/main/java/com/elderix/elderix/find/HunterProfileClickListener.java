/*
 * From the job detail screen, opens JobHunterActivity with the slide transition, passing the whole
 * current job rather than just its user as the "data" extra.
 */
package com.elderix.elderix.find;

import android.content.Intent;
import android.view.View;

import com.elderix.elderix.mainView.ActivityTransitions;

class HunterProfileClickListener implements View.OnClickListener {
    final JobDetailActivity activity;
    HunterProfileClickListener(JobDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, JobHunterActivity.class);
        intent.putExtra("data", activity.job);
        ActivityTransitions.startActivityWithSlide(activity, intent);
    }
}
