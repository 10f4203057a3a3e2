/*
 * Opens JobDetailActivity for a job tapped in the hunter's job list. The JTJob is read from the
 * clicked view's tag, so each item view must carry its job as the tag before clicks arrive.
 */
package com.elderix.elderix.find;

import android.content.Intent;
import android.view.View;

import com.elderix.entity.JTJob;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.JTShowImageAndTextItemView;

class HunterJobClickListener implements JTShowImageAndTextItemView.OnItemClickListener {
    final JobHunterActivity activity;
    HunterJobClickListener(JobHunterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JTJob job = (JTJob) v.getTag();
        Intent intent = new Intent();
        intent.setClass(activity, JobDetailActivity.class);
        intent.putExtra("data", job);
        ActivityTransitions.startActivityWithSlide(activity, intent);
    }
}
