/*
 * Handles the keyboard's search key in the search field by hiding the keyboard and running the
 * search again. It returns true only for IME_ACTION_SEARCH, so other actions such as Done or Next
 * fall back to the default handling.
 */
package com.elderix.elderix.find;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.elderix.util.KeyboardUtil;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtil.hideKeyboard(activity.searchEditText);
            // The search runs again for the current tab, with the text of the search field.
            activity.selectTab(activity.currentTab);
            handled = true;
        }
        return handled;
    }
}
