/*
 * Gesture hooks for MaterialRippleLayout: onDown clears longClickPerformed for each new touch.
 * onLongPress asks the child to long-click and records whether it handled it.
 */
package com.elderix.elderix.staticView;

import android.view.GestureDetector;
import android.view.MotionEvent;

class RippleGestureListener extends GestureDetector.SimpleOnGestureListener {
    final MaterialRippleLayout layout;

    RippleGestureListener(MaterialRippleLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onLongPress(MotionEvent ev) {

        layout.longClickPerformed = layout.childView.performLongClick();
        // Only when the child consumed the long click does the layout optionally start a ripple
        // and cancel its pending pressed event.
        if (layout.longClickPerformed) {
            if (layout.rippleOnLongPress) {
                layout.startRipple(null);
            }
            layout.cancelPressedEvent();
        }
    }

    @Override
    public boolean onDown(MotionEvent event) {

        layout.longClickPerformed = false;
        return super.onDown(event);
    }
}
