/*
 * Handles the action bar for JobPurposeActivity. The left button only finishes the screen, while
 * the right button also broadcasts a refresh of the find-page cards and, when the screen was
 * opened with fromRegister true, starts MainActivity in a new task.
 */
package com.elderix.elderix.owner;

import android.content.Intent;

import com.elderix.elderix.MainActivity;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ActionBarBackColorView;

class JobPurposeBackListener implements ActionBarBackColorView.ActionBarColorListener{

    final JobPurposeActivity activity;

    JobPurposeBackListener(JobPurposeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        ActivityTransitions.finishActivityWithSlide(activity);
    }

    @Override
    public void onRightClick() {
        // 通知发现页面刷新卡片数据
        Intent refreshIntent = new Intent("COM_ELDERIX_REFRESH_FIND_CARD_DATA");
        activity.sendBroadcast(refreshIntent);

        ActivityTransitions.finishActivityWithSlide(activity);

        if (activity.getIntent().getBooleanExtra("fromRegister",false)) {
            Intent intent = new Intent(activity,MainActivity.class);
            // NEW_TASK combined with CLEAR_TASK removes the existing activity stack, so pressing
            // back in MainActivity does not return to the earlier screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
    }
}
