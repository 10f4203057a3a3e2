/*
 * Sets up a coloured action bar that uses the same action_bar_color ids as the coloured back bar,
 * plus a settings icon area. The back button, the settings area and the right icon area each get a
 * wrapper listener that forwards to ActionBarCompanyListener, which has its own callback for
 * settings. Two controls are optional: visibility of the settings area follows a flag, and
 * visibility of the right icon follows whether imgRes is 0.
 */
package com.elderix.elderix.staticView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elderix.elderix.R;

public class ActionBarCompanyView extends RelativeLayout {

    public interface ActionBarCompanyListener {
        void onLeftClick();

        void onSettingClick();

        void onRightClick();
    }

    public ActionBarCompanyView(Context context) {
        super(context);
    }

    public ActionBarCompanyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The settings click wrapper is attached whether or not the settings area is shown. For the
     * right icon, imgRes 0 hides it; any other value keeps its current visibility and attaches a
     * listener.
     */
    public void setCompanyActionBar(int bgColorRes, String title, int imgRes, boolean setting,
                                    ActionBarCompanyListener listener) {
        View leftBtnLayout = findViewById(R.id.action_bar_color_left_button);
        leftBtnLayout.setOnClickListener(
                new ActionBarCompanyViewBackListener(this, listener));

        ImageView backIconImageView = (ImageView) findViewById(R.id.action_bar_color_left_icon);
        // Only the R.color.blue resource id switches the back arrow, and further down the share
        // icon, to their white versions.
        if (bgColorRes == R.color.blue) {
            backIconImageView.setImageResource(R.mipmap.action_bar_back_icon_white);
        }
        TextView titleTextView = (TextView) findViewById(R.id.action_bar_color_title);
        titleTextView.setText(title);
        setBackgroundResource(bgColorRes);

        RelativeLayout settingBtnLayout = (RelativeLayout) findViewById(R.id.action_bar_color_setting_icon_layout);
        settingBtnLayout.setOnClickListener(new ActionBarCompanyViewSettingListener(this, listener));
        if (setting) {
            settingBtnLayout.setVisibility(VISIBLE);
        } else {
            settingBtnLayout.setVisibility(GONE);
        }

        RelativeLayout rightBtnLayout = (RelativeLayout) findViewById(R.id.action_bar_color_right_icon_layout);
        if (imgRes == 0) {
            rightBtnLayout.setVisibility(View.GONE);
        } else {
            ImageView shareImageView = (ImageView) findViewById(R.id.action_bar_color_right_icon);
            if (bgColorRes == R.color.blue) {
                shareImageView.setImageResource(R.mipmap.share_white_icon);
            }
            rightBtnLayout.setOnClickListener(
                    new ActionBarCompanyViewRightIconListener(this, listener));
        }
    }
}
