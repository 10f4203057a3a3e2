/*
 * Second half of a left-tab switch, run by DelayedTask after the click listener's delay: it
 * re-enables the tapped tab, tells selectListener the left side is chosen, and stores that choice.
 */
package com.elderix.elderix.find;

import android.view.View;

import com.elderix.database.SharedPrefsHelper;
import com.elderix.util.DelayedTask;

class FindSelectLeftDelayCallback implements DelayedTask.CountdownTimerCallback {
    final FindSelectLeftClickListener parent;
    final View view;

    FindSelectLeftDelayCallback(FindSelectLeftClickListener parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public void onTrigger(Object data, DelayedTask task) {
        view.setClickable(true);
        parent.selectView.selectListener.onLeftSelected();
        // apply() writes asynchronously; the right-tab callback stores false under this same key.
        SharedPrefsHelper.getEditor(parent.selectView.getContext()).putBoolean("isSelectLeftView", true).apply();
    }
}
