/*
 * Toggles whether the shown user is liked. The first tap marks the user liked, shows the pressed
 * heart and calls LikeApi.like. A tap while liked clears the flag, lets the activity redraw the
 * icon and calls unlike.
 */
package com.elderix.elderix.find;

import android.view.View;
import android.widget.ImageView;

import com.elderix.elderix.R;
import com.elderix.elderix.api.LikeApi;

class LikeClickListener implements View.OnClickListener {
    final JobHunterActivity activity;
    final ImageView likeButton;

    LikeClickListener(JobHunterActivity activity, ImageView likeButton) {
        this.activity = activity;
        this.likeButton = likeButton;
    }

    @Override
    public void onClick(View v) {
        // activity.liked is the shared like state; UserInfoCallback also overwrites it from the
        // server's is_liked.
        if (!activity.liked) {
            activity.liked = true;
            likeButton.setImageResource(R.mipmap.ic_heart_pressed);
            LikeApi.like(activity.user);

        } else {
            activity.liked = false;
            activity.updateLikeIcon();
            LikeApi.unlike(activity.user);
        }
    }
}
