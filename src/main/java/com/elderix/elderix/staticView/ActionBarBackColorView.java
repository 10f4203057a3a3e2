/*
 * Sets up a coloured action bar from child views already in its layout: a left back button, a
 * title, a right text button and a right icon area, each found by id on every call. Callers pick
 * one of two setup methods: setActionBar for a text button on the right, or setActionBarWithIcon
 * for an icon on the right. Each method hides the other right-side control. Clicks are wrapped in
 * listener classes that forward to an ActionBarColorListener, so the layout must already be
 * attached before either method runs.
 */
package com.elderix.elderix.staticView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elderix.elderix.R;

public class ActionBarBackColorView extends RelativeLayout {

    /**
     * Receives the left and right clicks, passed on by the wrapper listeners that both setup
     * methods attach.
     */
    public interface ActionBarColorListener {
        void onLeftClick();

        void onRightClick();
    }

    public ActionBarBackColorView(Context context) {
        super(context);
    }

    public ActionBarBackColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String title) {
        TextView titleTextView = (TextView) findViewById(R.id.action_bar_color_title);

        titleTextView.setText(title);
    }

    /**
     * Text-button variant: a null rightBtnText hides the button; otherwise the button gets the
     * text, is made visible and gets a click wrapper.
     */
    public void setActionBar(int bgColorRes, String title, String rightBtnText, ActionBarColorListener listener) {

        View leftBtnLayout = findViewById(R.id.action_bar_color_left_button);
        leftBtnLayout.setOnClickListener(new ActionBarBackClickListener(this, listener));

        ImageView backIconImageView = (ImageView) findViewById(R.id.action_bar_color_left_icon);
        // The comparison is against the resource id, so only R.color.blue swaps in the white back
        // arrow; any other id keeps the icon set by the layout.
        if (bgColorRes == R.color.blue) {
            backIconImageView.setImageResource(R.mipmap.action_bar_back_icon_white);
        }
        TextView titleTextView = (TextView) findViewById(R.id.action_bar_color_title);
        titleTextView.setText(title);

        setBackgroundResource(bgColorRes);

        Button rightButton = (Button) findViewById(R.id.action_bar_color_right_button);
        RelativeLayout rightBtnLayout = (RelativeLayout) findViewById(R.id.action_bar_color_right_icon_layout);
        // Hiding the icon area first keeps only one right control showing if the view was set up
        // earlier with setActionBarWithIcon.
        rightBtnLayout.setVisibility(View.GONE);
        if (rightBtnText == null) {
            rightButton.setVisibility(View.GONE);
        } else {
            rightButton.setText(rightBtnText);
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setOnClickListener(
                    new ActionBarBackColorRightButtonListener(this, listener));
        }
    }


    /**
     * Icon variant: imgRes is only compared with 0. Zero hides the icon area; any other value
     * shows it and attaches the click wrapper.
     */
    public void setActionBarWithIcon(int bgColorRes, String title, int imgRes, ActionBarColorListener listener) {

        View leftBtnLayout = findViewById(R.id.action_bar_color_left_button);
        leftBtnLayout.setOnClickListener(
                new ActionBarBackColorBackListener(this, listener));

        ImageView backIconImageView = (ImageView) findViewById(R.id.action_bar_color_left_icon);
        if (bgColorRes == R.color.blue) {
            backIconImageView.setImageResource(R.mipmap.action_bar_back_icon_white);
        }
        TextView titleTextView = (TextView) findViewById(R.id.action_bar_color_title);
        titleTextView.setText(title);

        setBackgroundResource(bgColorRes);

        Button rightButton = (Button) findViewById(R.id.action_bar_color_right_button);
        // The text button is always hidden here, so the icon area is the only control on the
        // right.
        rightButton.setVisibility(View.GONE);
        RelativeLayout rightBtnLayout = (RelativeLayout) findViewById(R.id.action_bar_color_right_icon_layout);
        if (imgRes == 0) {
            rightBtnLayout.setVisibility(View.GONE);
        } else {
            rightBtnLayout.setVisibility(View.VISIBLE);
            ImageView shareImageView = (ImageView) findViewById(R.id.action_bar_color_right_icon);
            if (bgColorRes == R.color.blue) {
                shareImageView.setImageResource(R.mipmap.share_white_icon);
            }
            rightBtnLayout.setOnClickListener(
                    new ActionBarBackColorRightIconListener(this, listener));
        }
    }
}
