/*
 * Opens PhotoPreviewActivity with the user's photo URL when the header is tapped. Nothing happens
 * when the user is null or its URL is null or empty.
 */
package com.elderix.elderix.find;

import android.content.Intent;
import android.view.View;

import com.elderix.entity.JTUser;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.photoView.PhotoPreviewActivity;

/**
 * 显示大图，JobHunterHeadView类匿名类
 */

class PhotoClickListener implements View.OnClickListener {
    final JobHunterHeadView headView;
    final JTUser user;

    PhotoClickListener(JobHunterHeadView headView, JTUser user) {
        this.headView = headView;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        if (user != null && user.photo_url != null && !"".equals(user.photo_url)) {
            Intent intent = new Intent();
            intent.setClass(headView.getContext(), PhotoPreviewActivity.class);
            intent.putExtra("url", user.photo_url);
            // The head view's context is cast to JobHunterActivity, so this view must be hosted in
            // that activity or the cast throws.
            ActivityTransitions.startActivityWithSlide((JobHunterActivity) headView.getContext(), intent);
        }
    }
}
