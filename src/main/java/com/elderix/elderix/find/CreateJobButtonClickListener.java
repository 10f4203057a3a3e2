/*
 * Opens CreateJobActivity with a slide transition on tap; no extras are set, so unlike the edit
 * path the screen gets no job under "data".
 */
package com.elderix.elderix.find;

import android.content.Intent;
import android.view.View;

import com.elderix.elderix.mainView.ActivityTransitions;

/**
 * 跳转到创建职位页面
 */

class CreateJobButtonClickListener implements View.OnClickListener {
    final JobManagerActivity activity;

    CreateJobButtonClickListener(JobManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, CreateJobActivity.class);
        ActivityTransitions.startActivityWithSlide(activity, intent);
    }
}
