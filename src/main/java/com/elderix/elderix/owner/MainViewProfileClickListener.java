/*
 * Opens the job hunter screen with a slide and sends the main view's user under "chatUser". The
 * user is read at click time, and the view's context must be an Activity.
 */
package com.elderix.elderix.owner;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elderix.elderix.find.JobHunterActivity;
import com.elderix.elderix.mainView.ActivityTransitions;

class MainViewProfileClickListener implements View.OnClickListener {
    final OwnerMainView view;

    MainViewProfileClickListener(OwnerMainView mainView) {
        this.view = mainView;
    }

    @Override
    public void onClick(View clicked) {
        Intent intent = new Intent(this.view.getContext(), JobHunterActivity.class);
        intent.putExtra("chatUser", this.view.user);
        ActivityTransitions.startActivityWithSlide((Activity) this.view.getContext(), intent);
    }
}
