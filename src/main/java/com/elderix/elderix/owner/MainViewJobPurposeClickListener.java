/*
 * Opens the job purpose screen from the owner main view with a slide, passing "isHasFinish" as
 * false. The main view's context must be an Activity for the cast to succeed.
 */
package com.elderix.elderix.owner;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elderix.elderix.mainView.ActivityTransitions;

class MainViewJobPurposeClickListener implements View.OnClickListener {
    final OwnerMainView view;

    MainViewJobPurposeClickListener(OwnerMainView mainView) {
        this.view = mainView;
    }

    @Override
    public void onClick(View clicked) {
        Intent intent = new Intent(this.view.getContext(), JobPurposeActivity.class);
        intent.putExtra("isHasFinish", false);
        ActivityTransitions.startActivityWithSlide((Activity) this.view.getContext(), intent);
    }
}
