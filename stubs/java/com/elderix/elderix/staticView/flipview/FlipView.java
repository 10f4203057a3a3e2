// Stands in for the flip view library the welcome screen uses (android-flipview's FlipView), which
// no registry serves. The welcome screen hides this view at once, so it shows the chosen page's
// view with no flipping, peeking or over-flip effect.
package com.elderix.elderix.staticView.flipview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

public class FlipView extends FrameLayout {

    private ListAdapter adapter;

    public FlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        flipTo(0);
    }

    public void peakNext(boolean once) {
    }

    public void setOverFlipMode(OverFlipMode overFlipMode) {
    }

    public void flipTo(int page) {
        // A page outside the adapter is ignored here; android-flipview's flipTo throws
        // IllegalArgumentException instead.
        if (adapter == null || page < 0 || page >= adapter.getCount()) {
            return;
        }
        removeAllViews();
        addView(adapter.getView(page, null, this));
    }
}
