package com.elderix.elderix.find;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.elderix.elderix.R;

/**
 * Row of three action buttons for swiping cards.
 */
public class SwipeCardControlView extends LinearLayout {

    FindSwipeCardControlView.ControlListener listener = null;

    public SwipeCardControlView(Context context) {
        super(context);
    }

    public SwipeCardControlView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Must be called after the child views exist, since the buttons are looked up here. Each
     * button listener is given this view.
     */
    public void setListener(FindSwipeCardControlView.ControlListener listener) {
        this.listener = listener;

        findViewById(R.id.card_left_action_btn).setOnClickListener(new LeftButtonListener(this));

        findViewById(R.id.card_middle_action_btn).setOnClickListener(new MiddleButtonListener(this));

        findViewById(R.id.card_right_action_btn).setOnClickListener(new RightButtonListener(this));
    }
}
