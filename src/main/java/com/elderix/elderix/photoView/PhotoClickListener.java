package com.elderix.elderix.photoView;

import com.elderix.elderix.mainView.ActivityTransitions;

class PhotoClickListener implements PhotoAttacher.OnPhotoClickListener {

    final PhotoPreviewActivity activity;

    PhotoClickListener(PhotoPreviewActivity photoPreviewActivity) {
        this.activity = photoPreviewActivity;
    }

    @Override
    public void onPhotoClick(boolean z) {
        ActivityTransitions.finishActivityWithSlide(activity);
    }
}
