/*
 * Back button of SearchActivity: hides the soft keyboard of the search field, then closes the
 * screen with a slide.
 */
package com.elderix.elderix.find;

import android.view.View;

import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.util.KeyboardUtil;

class SearchBackClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchBackClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtil.hideKeyboard(activity.searchEditText);
        ActivityTransitions.finishActivityWithSlide(activity);
    }
}
