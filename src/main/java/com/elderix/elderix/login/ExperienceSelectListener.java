package com.elderix.elderix.login;

import com.elderix.elderix.R;
import com.elderix.elderix.owner.ExperienceDialog;

/**
 * 监听经验选择
 */
class ExperienceSelectListener implements ExperienceDialog.OnExperienceSelectedListener {
    final Perfect2ExperienceClickListener activity;

    ExperienceSelectListener(Perfect2ExperienceClickListener activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int experience) {
        this.activity.activity.user.experience = experience;
        this.activity.activity.experienceText.setText(this.activity.presenter.getJobHunterExperience(this.activity.activity.user.experience));
        // Compares the shown text, so a change to the text returned for no experience also changes
        // this colour rule.
        if (this.activity.activity.experienceText.getText().equals("无")) {
            this.activity.activity.experienceText.setTextColor(this.activity.activity.getResources().getColor(R.color.gray_light));
        } else {
            this.activity.activity.experienceText.setTextColor(this.activity.activity.getResources().getColor(R.color.gray));
        }
    }
}
