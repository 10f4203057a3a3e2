/*
 * Restyles the hunter profile's action bar and status bar as its scroll view moves: transparent at
 * the top, a blue whose alpha grows over the first 50dp, then solid blue with the user's name as
 * title. activity.likeState tracks which icon set is showing (0 dark, 1 white), so the back, heart
 * and share icons are swapped only when that boundary is crossed. The heart icon in each set also
 * depends on activity.liked.
 */
package com.elderix.elderix.find;

import android.app.Activity;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.elderix.elderix.R;
import com.elderix.elderix.staticView.ActionBarBackColorView;
import com.elderix.elderix.staticView.CustomScrollView;
import com.elderix.util.KeyboardUtil;

class JobHunterScrollListener implements CustomScrollView.ScrollListener {
    final JobHunterActivity activity;
    final ActionBarBackColorView actionBar;
    final ImageView backIcon;
    final ImageView heartIcon;
    final ImageView shareIcon;
    final TextView titleText;
    JobHunterScrollListener(JobHunterActivity activity, ActionBarBackColorView actionBar, ImageView backIcon, ImageView heartIcon, ImageView shareIcon, TextView title) {
        this.activity = activity;
        this.actionBar = actionBar;
        this.backIcon = backIcon;
        this.heartIcon = heartIcon;
        this.shareIcon = shareIcon;
        this.titleText = title;
    }

    @Override
    public void onScrolled(int scrollY) {
            // the action bar fades in over the first 50dp of scrolling
            int remains = KeyboardUtil.dpToPx(activity.context, 50.0F) - scrollY;
            // At a scrollY of zero or less only the colors change; likeState and the icons stay as
            // they were.
            if (scrollY <= 0) {
                KeyboardUtil.setStatusBarColorRes((Activity) activity.context, R.color.black_transparent_40);
                actionBar.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
            } else {
                if (remains > 0) {
                    // For example, with 50dp at 100px and scrollY 25, remains is 75 and step is
                    // 0.75. The alpha is 191 after truncation, so the bar color's alpha is 64.
                    double step = remains * 1.0 / KeyboardUtil.dpToPx(activity.context, 50.0F);
                    int alpha = (int) (255.0 * step);
                    int color = Color.argb(255 - alpha, 0, 157, 245);
                    activity.findViewById(R.id.job_hunter_actionBarBack_layout).setBackgroundColor(color);
                    KeyboardUtil.setStatusBarColor((Activity) activity.context, color);
                    if (activity.likeState != 0) {
                        backIcon.setImageResource(R.mipmap.action_bar_back_icon);
                        // In the dark set an unliked heart uses the unpressed icon, and in the
                        // white set the white one. A like change made elsewhere shows here only
                        // after the next boundary crossing.
                        heartIcon.setImageResource(activity.liked ? R.mipmap.ic_heart_pressed : R.mipmap.ic_heart_unpressed);
                        shareIcon.setImageResource(R.mipmap.share_black_icon);
                        titleText.setText("");
                        activity.likeState = 0;
                    }
                } else {
                    if (activity.likeState != 1) {
                        backIcon.setImageResource(R.mipmap.action_bar_back_icon_white);
                        heartIcon.setImageResource(activity.liked ? R.mipmap.ic_heart_pressed : R.mipmap.ic_heart_white);
                        shareIcon.setImageResource(R.mipmap.share_white_icon);
                        KeyboardUtil.setStatusBarColorRes((Activity) activity.context, R.color.blue);
                        actionBar.setBackgroundColor(activity.getResources().getColor(R.color.blue));
                        titleText.setText(activity.user.name);
                        activity.likeState = 1;
                    }
                }
            }
    }
}
