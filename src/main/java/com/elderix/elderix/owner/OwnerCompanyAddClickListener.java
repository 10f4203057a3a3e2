/*
 * Opens the company search screen with a slide, then schedules a 500 ms delayed task. Its
 * callback, DelayedCompanyAddListener, finishes this company activity, so backing out of the new
 * screen does not return here.
 */
package com.elderix.elderix.owner;

import android.content.Intent;
import android.view.View;

import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.util.DelayedTask;

class OwnerCompanyAddClickListener implements View.OnClickListener {

    final OwnerCompanyActivity activity;

    OwnerCompanyAddClickListener(OwnerCompanyActivity companyActivity) {
        this.activity = companyActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.activity, FindCompanyActivity.class);
        ActivityTransitions.startActivityWithSlide(this.activity, intent);
        (new DelayedTask(new DelayedCompanyAddListener(this), 0)).scheduleDelayed(500L);
    }
}
