/*
 * When the DelayedTask fires, it shows the soft keyboard for the search field; the tag and task
 * arguments are unused.
 */
package com.elderix.elderix.find;

import com.elderix.util.DelayedTask;
import com.elderix.util.KeyboardUtil;

class SearchKeyboardCallback implements DelayedTask.CountdownTimerCallback {
    final SearchActivity activity;

    SearchKeyboardCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTrigger(Object tag, DelayedTask task) {
        KeyboardUtil.showKeyboard(activity.searchEditText);
    }
}
