/*
 * Opens JobDetailActivity for the job row tapped in JobHunterActivity, taking the job from the
 * row's tag.
 */
package com.elderix.elderix.find;

import android.content.Intent;
import android.view.View;

import com.elderix.entity.JTJob;
import com.elderix.elderix.mainView.ActivityTransitions;

/**
 * JobHunterActivity类的显示相应job的界面
 */

class JobItemClickListener implements View.OnClickListener {

    final JobHunterActivity hunterActivity;
    JobItemClickListener(JobHunterActivity hunterActivity){
        this.hunterActivity = hunterActivity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(hunterActivity, JobDetailActivity.class);
        // The tapped view's tag must hold a JTJob or null; any other tag type makes the cast
        // throw.
        intent.putExtra("data", (JTJob) v.getTag());
        ActivityTransitions.startActivityWithSlide(hunterActivity, intent);
    }
}
