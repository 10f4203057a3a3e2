/*
 * A ScrollView with a rubber-band effect. When the content is at its top or bottom, dragging moves
 * the child's layout by a third of the finger movement instead of scrolling. On release, a
 * translate animation moves it back. Shared state: contentView is the first child; lastY is the
 * previous touch Y, with 0 meaning none; originalRect holds the child's bounds before the first
 * edge drag and stays empty while the child has not been moved.
 */
package com.elderix.elderix.staticView;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class ElasticScrollView extends ScrollView {

    /**
     * Taken once the layout has been inflated. If there is no child it stays null, and
     * onTouchEvent passes every touch straight to ScrollView.
     */
    View contentView;

    /**
     * 0 means there is no previous point, so a move at exactly y=0 is treated as the start of a
     * drag.
     */
    private float lastY;

    Rect originalRect = new Rect();

    /**
     * False makes handleTouch return at once, leaving only the plain ScrollView handling.
     */
    boolean enabled = true;

    public ElasticScrollView(Context context) {
        super(context);
    }

    public ElasticScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        if (contentView == null) {
            return super.onTouchEvent(ev);
        }

        handleTouch(ev);

        return super.onTouchEvent(ev);
    }

    public void handleTouch(MotionEvent ev) {
        if (!this.enabled) {
            return;
        }
        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:

                this.lastY = ev.getY();

                super.onTouchEvent(ev);

                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                this.lastY = 0;
                if (this.hasMoved()) {
                    this.animateBack();
                }

                super.onTouchEvent(ev);

                break;

            case MotionEvent.ACTION_MOVE:
                // The first move after a reset uses its own Y as the last point, so its delta is
                // 0.
                float lastY = this.lastY == 0 ? ev.getY() : this.lastY;
                float currentY = ev.getY();
                // A positive delta means the finger moved up. With lastY 500 and currentY 470 the
                // delta is 30, and the child moves up by 30/3=10. Integer division means deltas of
                // 1 or 2 move the child by 0.
                int deltaY = (int) (lastY - currentY);
                this.lastY = currentY;

                if (this.isAtEdge()) {
                    // Bounds are captured only once per displacement, so the animation aims at the
                    // position the child had before the drag.
                    if (originalRect.isEmpty()) {
                        originalRect.set(contentView.getLeft(), contentView.getTop(),
                                contentView.getRight(), contentView.getBottom());
                    }

                    contentView.layout(contentView.getLeft(),
                            contentView.getTop() - deltaY / 3, contentView.getRight(),
                            contentView.getBottom() - deltaY / 3);
                } else {
                    super.onTouchEvent(ev);
                }

                break;
        }
    }

    public void animateBack() {

        // The animation runs from 0 to originalRect.top minus the current top. For example, an
        // original top of 0 and a current top of 40 animate to -40 over 200 ms. The animation
        // changes only how the child is drawn, not its layout.
        TranslateAnimation animation = new TranslateAnimation(
                TranslateAnimation.ABSOLUTE, 0,
                TranslateAnimation.ABSOLUTE, 0,
                TranslateAnimation.ABSOLUTE, 0,
                TranslateAnimation.ABSOLUTE, originalRect.top - contentView.getTop());

        animation.setDuration(200);
        animation.setAnimationListener(new ElasticScrollAnimationListener(this));
        contentView.startAnimation(animation);
    }

    public boolean hasMoved() {

        return !originalRect.isEmpty();
    }

    /**
     * Bottom is reached when scrollY equals content height minus view height. For example, 1200
     * minus 800 gives 400. If the content is shorter than the view, the difference is negative, so
     * only the top check can match.
     */
    public boolean isAtEdge() {
        int contentHeight = this.contentView.getMeasuredHeight();
        int scrollViewHeight = this.getHeight();

        int scrollDelta = contentHeight - scrollViewHeight;

        int scrollY =  this.getScrollY();

        boolean isAtTop = scrollY == 0;
        boolean isAtBottom = scrollY == scrollDelta;

        return isAtTop || isAtBottom;
    }
}
