/*
 * Closes PhotoPreviewActivity with a slide transition when the photo is tapped anywhere. The tap
 * coordinates are not used.
 */
package com.elderix.elderix.photoView;

import android.view.View;

import com.elderix.elderix.mainView.ActivityTransitions;

import uk.co.senab.photoview.PhotoViewAttacher;

class PhotoClickListener implements PhotoViewAttacher.OnViewTapListener {

    final PhotoPreviewActivity activity;

    PhotoClickListener(PhotoPreviewActivity photoPreviewActivity) {
        this.activity = photoPreviewActivity;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        ActivityTransitions.finishActivityWithSlide(activity);
    }
}
