/*
 * Receives the experience chosen in ExperienceDialog, stores it on Perfect2Activity's user and
 * shows its dictionary label.
 */
package com.elderix.elderix.login;

import com.elderix.elderix.R;
import com.elderix.elderix.owner.ExperienceDialog;

/**
 * 监听经验选择
 */
class ExperienceSelectListener implements ExperienceDialog.OnExperienceSelectedListener {
    final Perfect2ExperienceClickListener listener;

    ExperienceSelectListener(Perfect2ExperienceClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSelected(int experience) {
        this.listener.activity.user.experience = experience;
        this.listener.activity.experienceText.setText(this.listener.dict.getJobHunterExperience(this.listener.activity.user.experience));
        // When the label is the placeholder 无, the text is drawn in gray_light so it reads as
        // unset; any other label uses gray. Both branches set a color because the view otherwise
        // keeps the color from the previous choice.
        if (this.listener.activity.experienceText.getText().equals("无")) {
            this.listener.activity.experienceText.setTextColor(this.listener.activity.getResources().getColor(R.color.gray_light));
        } else {
            this.listener.activity.experienceText.setTextColor(this.listener.activity.getResources().getColor(R.color.gray));
        }
    }
}
