/*
 * Second half of a right-tab switch, run by DelayedTask after the click listener's delay: it
 * re-enables the tapped tab, tells selectListener the right side is chosen, and stores that
 * choice.
 */
package com.elderix.elderix.find;

import android.view.View;

import com.elderix.database.SharedPrefsHelper;
import com.elderix.util.DelayedTask;

class FindSelectRightDelayCallback implements DelayedTask.CountdownTimerCallback {
    final FindSelectRightClickListener parent;
    final View view;

    FindSelectRightDelayCallback(FindSelectRightClickListener parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public void onTrigger(Object data, DelayedTask task) {
        view.setClickable(true);
        parent.selectView.selectListener.onRightSelected();
        // Stores false under the same key the left-tab callback sets to true, so a single boolean
        // records which side was last chosen.
        SharedPrefsHelper.getEditor(parent.selectView.getContext()).putBoolean("isSelectLeftView", false).apply();
    }
}
