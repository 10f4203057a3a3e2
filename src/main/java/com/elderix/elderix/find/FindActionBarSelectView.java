/*
 * A two-tab selector bar with a line under the chosen tab. setSelectListener must be called once
 * the layout's children exist. It looks up both buttons, both lines and both containers and
 * attaches their click listeners. It then restores the last choice from the "isSelectLeftView"
 * preference (left when unset) and notifies the listener at once. Clicks on the tab buttons reach
 * animateIndicator through startIndicatorAnimation, which slides a line toward the chosen tab, and
 * updateSelected keeps the selected state of the two buttons in step.
 */
package com.elderix.elderix.find;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elderix.database.SharedPrefsHelper;
import com.elderix.elderix.R;

public class FindActionBarSelectView extends RelativeLayout {

    View leftLine;
    View rightLine;

    public FindActionBarSelectView(Context context) {
        super(context);
    }

    public FindActionBarSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    TextView leftButton;
    private TextView rightButton;
    SelectListener selectListener = null;

    /**
     * Reused buffers for getLocationOnScreen; only index 0, the screen x, is read.
     */
    int[] leftLocation = new int[2];
    int[] rightLocation = new int[2];

    // Lets the click listeners start the indicator animation.
    static void startIndicatorAnimation(FindActionBarSelectView view, View targetView) {
        view.animateIndicator(targetView);
    }

    public void setSelectListener(final SelectListener selectListener) {
        this.selectListener = selectListener;
        leftButton = (TextView) findViewById(R.id.find_actionBar_select_button_left);
        leftButton.setOnClickListener(new FindSelectLeftClickListener(this));

        rightButton = (TextView) findViewById(R.id.find_actionBar_select_button_right);
        rightButton.setOnClickListener(new FindSelectRightClickListener(this));

        RelativeLayout leftContainer = (RelativeLayout) findViewById(R.id.find_actionBar_left_button);
        leftContainer.setOnClickListener(new FindActionBarLeftButtonListener(this));

        RelativeLayout rightContainer = (RelativeLayout) findViewById(R.id.find_actionBar_right_button);
        rightContainer.setOnClickListener(new FindActionBarRightButtonListener(this));

        leftLine = findViewById(R.id.find_actionBar_select_line_left);
        rightLine = findViewById(R.id.find_actionBar_select_line_right);

        // The listener is called here, during setup, so it must be non-null; the matching button
        // is marked selected and only its line is shown.
        if (SharedPrefsHelper.getPreferences(getContext()).getBoolean("isSelectLeftView", true)) {
            this.selectListener.onLeftSelected();
            updateSelected(leftButton);
            leftLine.setVisibility(VISIBLE);
            rightLine.setVisibility(GONE);
        } else {
            this.selectListener.onRightSelected();
            updateSelected(rightButton);
            leftLine.setVisibility(GONE);
            rightLine.setVisibility(VISIBLE);
        }
    }

    private void animateIndicator(View targetView) {
        // Positions are read at click time, so the offset follows the current layout.
        leftButton.getLocationOnScreen(leftLocation);
        rightButton.getLocationOnScreen(rightLocation);

        int offsetX;
        // The offset is the distance between the two buttons, signed toward the target: with the
        // left button at x=100 and the right at x=300, choosing left gives -200 and choosing right
        // gives 200.
        if (targetView == leftButton) {
            offsetX = leftLocation[0] - rightLocation[0];
        } else {
            offsetX = rightLocation[0] - leftLocation[0];
        }

        TranslateAnimation translateAnimation = targetView == leftButton ?
                new TranslateAnimation(0, offsetX, 0, 0) : new TranslateAnimation(0, offsetX, 0, 0);
        // Fill-after keeps the line at its end position after the 150 ms overshoot slide instead
        // of snapping back.
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(150);

        translateAnimation.setInterpolator(new OvershootInterpolator());

        translateAnimation.setAnimationListener(new SelectTabAnimationListener(this, targetView));

        // Choosing left moves the right line, and choosing right moves the left line.
        if (targetView == leftButton) {
            rightLine.startAnimation(translateAnimation);
        } else {
            leftLine.startAnimation(translateAnimation);
        }
    }

    final void updateSelected(View targetView) {
        // Exactly one button ends up selected when targetView is one of them; any other view
        // clears both.
        leftButton.setSelected(targetView == leftButton);
        rightButton.setSelected(targetView == rightButton);
    }

    public void setLeftImage(int imageId) {
        ImageView leftImageView = (ImageView) findViewById(R.id.find_left_image);
        // Only positive ids are set; zero or a negative id hides the image, and nothing here shows
        // it again.
        if (imageId > 0) {
            leftImageView.setImageResource(imageId);
        } else {
            leftImageView.setVisibility(GONE);
        }
    }

    public void setRightView(int imageId) {
        ImageView rightImageView = (ImageView) findViewById(R.id.find_right_image);
        // Same rule as setLeftImage: zero or a negative id hides the image.
        if (imageId > 0) {
            rightImageView.setImageResource(imageId);
        } else {
            rightImageView.setVisibility(GONE);
        }
    }


    public interface SelectListener {
        public void onLeftSelected();
        public void onRightSelected();
        public void onLeftButtonClick();
        public void onRightButtonClick();
    }
}
