/*
 * Row of three card controls, left, center and right, each wired to a shared ControlListener.
 */
package com.elderix.elderix.find;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.elderix.elderix.R;

public class FindSwipeCardControlView extends LinearLayout {
    public FindSwipeCardControlView(Context context) {
        super(context);
    }

    public FindSwipeCardControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Call after the children with these ids exist; each control gets its own listener object, all
     * wrapping this view and the same ControlListener.
     */
    public void setOnFindSwipeCardControlListener(ControlListener listener) {
        findViewById(R.id.find_swipe_card_control_left).setOnClickListener(new CardControlLeftListener(this, listener));
        findViewById(R.id.find_swipe_card_control_right).setOnClickListener(new CardControlRightListener(this, listener));
        findViewById(R.id.find_swipe_card_control_center).setOnClickListener(new CardControlCenterListener(this, listener));
    }


    public interface ControlListener {
        public void onLeftClick();
        public void onRightClick();
        public void onCenterClick();
    }
}
