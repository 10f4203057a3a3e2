/*
 * Runs after ExperienceDialog's delay and scrolls its list down by 48 dp per row before position,
 * converted to pixels; position 0 scrolls nothing.
 */
package com.elderix.elderix.owner;

import android.widget.ScrollView;

import com.elderix.util.DelayedTask;
import com.elderix.util.KeyboardUtil;

class ExperienceScrollListener implements DelayedTask.CountdownTimerCallback{

    final ExperienceDialog dialog;
    final ScrollView scrollView;
    final int position;

    ExperienceScrollListener(ExperienceDialog dialog, ScrollView scrollView, int position) {
        this.dialog = dialog;
        this.scrollView = scrollView;
        this.position = position;
    }

    @Override
    public void onTrigger(Object id, DelayedTask object) {
        // The scroll is relative to the current offset, not to an absolute position.
        scrollView.smoothScrollBy(0, KeyboardUtil.dpToPx(dialog.getContext(), position * 48));
    }
}
