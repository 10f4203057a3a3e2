/*
 * Runs the company search when the keyboard's search action is pressed. It hides the keyboard and
 * searches only if the activity has a keyword.
 */
package com.elderix.elderix.owner;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.elderix.util.KeyboardUtil;

class FindCompanyEditorActionListener implements TextView.OnEditorActionListener{

    final FindCompanyActivity activity;

    FindCompanyEditorActionListener(FindCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtil.hideKeyboard(activity.keywordInput);
            if(activity.hasKeyword()){
                activity.search();
            }
            // The search action counts as handled even when there is no keyword, so the editor
            // does no default action; any other action returns false.
            handled = true;
        }
        return handled;
    }
}
