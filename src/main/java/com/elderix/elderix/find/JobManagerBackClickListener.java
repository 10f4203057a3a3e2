/*
 * Action-bar listener for JobManagerActivity: the left button closes the screen with a slide, and
 * the right button does nothing.
 */
package com.elderix.elderix.find;

import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ActionBarBackColorView;

/**
 * 退回上一页
 */

class JobManagerBackClickListener implements ActionBarBackColorView.ActionBarColorListener {
    final JobManagerActivity activity;
    JobManagerBackClickListener(JobManagerActivity activity){
        this.activity = activity;
    }
    @Override
    public void onLeftClick() {
        ActivityTransitions.finishActivityWithSlide(activity);
    }

    /**
     * Left empty, so a tap on the right action-bar button has no effect here.
     */
    @Override
    public void onRightClick() {

    }
}
