/*
 * Opens an ExperienceDialog, passing the user's current experience value. The choice goes to an
 * ExperienceSelectListener built from this listener, which also carries the DictUtils instance
 * given to the constructor.
 */
package com.elderix.elderix.login;

import android.view.View;

import com.elderix.elderix.owner.ExperienceDialog;
import com.elderix.util.DictUtils;

class Perfect2ExperienceClickListener implements View.OnClickListener {
    final Perfect2Activity activity;
    final DictUtils dict;

    Perfect2ExperienceClickListener(Perfect2Activity activity, DictUtils dict) {
        this.activity = activity;
        this.dict = dict;
    }

    @Override
    public void onClick(View paramView) {
        ExperienceDialog localExperienceDialog = new ExperienceDialog(this.activity);
        localExperienceDialog.showExperienceDialog(this.activity.user.experience, new ExperienceSelectListener(this));
    }
}
