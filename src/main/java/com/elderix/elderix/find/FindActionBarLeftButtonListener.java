package com.elderix.elderix.find;

import android.view.View;

/**
 * Forwards the tap to onLeftButtonClick. selectListener must be set before any tap.
 */
class FindActionBarLeftButtonListener implements View.OnClickListener {
    final FindActionBarSelectView selectView;

    FindActionBarLeftButtonListener(FindActionBarSelectView selectView) {
        this.selectView = selectView;
    }

    @Override
    public void onClick(View view) {
        // selectListener is read at tap time, not at construction, so it may be set or replaced
        // later.
        selectView.selectListener.onLeftButtonClick();
    }
}
