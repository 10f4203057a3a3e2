/*
 * Toggles the like state of the shown job. The activity's isLiked flag and the heart icon change
 * before LikeApi.like or unlike is called, and no result of that call is handled here.
 */
package com.elderix.elderix.find;

import android.view.View;
import android.widget.ImageView;

import com.elderix.elderix.R;
import com.elderix.elderix.api.LikeApi;

class JobFavoriteClickListener implements View.OnClickListener {
    final JobDetailActivity activity;
    final ImageView likeIcon;
    JobFavoriteClickListener(JobDetailActivity activity, ImageView icon) {
        this.activity = activity;
        this.likeIcon = icon;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isLiked) {
            activity.isLiked = true;
            likeIcon.setImageResource(R.mipmap.ic_heart_pressed);
            LikeApi.like(activity.job);
        } else {
            activity.isLiked = false;
            likeIcon.setImageResource(R.mipmap.ic_heart_white);
            LikeApi.unlike(activity.job);
        }
    }
}
