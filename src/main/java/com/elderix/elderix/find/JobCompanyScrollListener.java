/*
 * Restyles the company screen's action bar and status bar as its scroll view moves. At the top the
 * status bar turns translucent and the bar transparent. Within the first 50dp a blue background
 * grows more opaque with the offset, and past that the bar turns solid blue and shows the company
 * name. activity.tabIndex records which icon set is showing (0 dark, 1 white), so icons and title
 * are swapped only when that boundary is crossed, not on every scroll event.
 */
package com.elderix.elderix.find;

import android.app.Activity;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.elderix.elderix.R;
import com.elderix.elderix.staticView.ActionBarCompanyView;
import com.elderix.elderix.staticView.CustomScrollView;
import com.elderix.util.KeyboardUtil;

class JobCompanyScrollListener implements CustomScrollView.ScrollListener {
    final JobCompanyActivity activity;
    final ActionBarCompanyView actionBar;
    final ImageView backIcon;
    final ImageView shareIcon;
    final TextView titleText;
    JobCompanyScrollListener(JobCompanyActivity activity, ActionBarCompanyView actionBar, ImageView backIcon, ImageView shareIcon, TextView title) {
        this.activity = activity;
        this.actionBar = actionBar;
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.titleText = title;
    }

    @Override
    public void onScrolled(int scrollY) {
            // the action bar fades in over the first 50dp of scrolling
            int remains = KeyboardUtil.dpToPx(activity.context, 50.0F) - scrollY;
            // At a scrollY of zero or less only the colors are reset; tabIndex and the icons are
            // left as they were.
            if (scrollY <= 0) {
                KeyboardUtil.setStatusBarColorRes((Activity) activity.context, R.color.black_transparent_40);
                actionBar.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
            } else {
                if (remains > 0) {
                    // step is the unscrolled share of 50dp and the alpha is its inverse. For
                    // example, with 50dp at 150px and scrollY 30, remains is 120, step is 0.8 and
                    // alpha is 204, so the color's alpha is 51.
                    double step = remains * 1.0 / KeyboardUtil.dpToPx(activity.context, 50.0F);
                    int alpha = (int) (step * 255.0);
                    int color = Color.argb(255 - alpha, 0, 157, 245);
                    // The faded color goes on the layout found by id in the activity, not on
                    // actionBar itself.
                    activity.findViewById(R.id.job_hunter_actionBarBack_layout).setBackgroundColor(color);
                    KeyboardUtil.setStatusBarColor((Activity) activity.context, color);
                    if (activity.tabIndex != 0) {
                        backIcon.setImageResource(R.mipmap.action_bar_back_icon);
                        shareIcon.setImageResource(R.mipmap.share_black_icon);
                        // The setting icon is looked up and recolored only when isSelfCompany is
                        // set.
                        if (activity.isSelfCompany)
                            ((ImageView)activity.findViewIn(actionBar, R.id.action_bar_setting_icon)).setImageResource(R.mipmap.setting_icon);
                        titleText.setText("");
                        activity.tabIndex = 0;
                    }
                } else {
                    if (activity.tabIndex != 1) {
                        backIcon.setImageResource(R.mipmap.action_bar_back_icon_white);
                        shareIcon.setImageResource(R.mipmap.share_white_icon);
                        if (activity.isSelfCompany)
                            ((ImageView)activity.findViewIn(actionBar, R.id.action_bar_setting_icon)).setImageResource(R.mipmap.setting_icon_white);
                        KeyboardUtil.setStatusBarColorRes((Activity) activity.context, R.color.blue);
                        actionBar.setBackgroundColor(activity.getResources().getColor(R.color.blue));
                        titleText.setText(activity.company.name);
                        activity.tabIndex = 1;
                    }
                }
            }
    }
}
