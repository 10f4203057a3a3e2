/*
 * Opens CreateJobActivity with a slide transition on tap, passing no extras, so the screen
 * receives no existing job to edit.
 */
package com.elderix.elderix.find;

import android.content.Intent;
import android.view.View;

import com.elderix.elderix.mainView.ActivityTransitions;

/**
 * 跳转到创建职位页面
 */

class CreateJobClickListener implements View.OnClickListener {
    final JobManagerActivity activity;

    CreateJobClickListener(JobManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, CreateJobActivity.class);
        ActivityTransitions.startActivityWithSlide(activity, intent);
    }
}
