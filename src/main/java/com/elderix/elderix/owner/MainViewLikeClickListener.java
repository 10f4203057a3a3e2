/*
 * Opens the like list screen from the owner main view with a slide transition. The view's context
 * is cast to Activity, so the view must be hosted in one.
 */
package com.elderix.elderix.owner;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elderix.elderix.mainView.ActivityTransitions;

class MainViewLikeClickListener implements View.OnClickListener {
    final OwnerMainView view;

    MainViewLikeClickListener(OwnerMainView mainView) {
        this.view = mainView;
    }

    @Override
    public void onClick(View clicked) {
        Intent intent = new Intent(this.view.getContext(), LikeActivity.class);
        ActivityTransitions.startActivityWithSlide((Activity) this.view.getContext(), intent);
    }
}
