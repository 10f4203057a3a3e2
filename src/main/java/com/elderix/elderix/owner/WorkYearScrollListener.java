/*
 * Runs from WorkYearDialog's delayed task and scrolls the year list by position times 48 dp,
 * converted to pixels with the dialog's context; for position 5 that is 240 dp.
 */
package com.elderix.elderix.owner;

import android.widget.ScrollView;

import com.elderix.util.DelayedTask;
import com.elderix.util.KeyboardUtil;

class WorkYearScrollListener implements DelayedTask.CountdownTimerCallback{

    final WorkYearDialog dialog;
    final ScrollView scrollView;
    final int position;

    WorkYearScrollListener(WorkYearDialog dialog, ScrollView scrollView, int position) {
        this.dialog = dialog;
        this.scrollView = scrollView;
        this.position = position;
    }

    @Override
    public void onTrigger(Object id, DelayedTask object) {
        scrollView.smoothScrollBy(0, KeyboardUtil.dpToPx(dialog.getContext(), position * 48));
    }
}
