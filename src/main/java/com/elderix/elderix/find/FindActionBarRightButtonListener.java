package com.elderix.elderix.find;

import android.view.View;

/**
 * Forwards the tap to onRightButtonClick. selectListener must be set before any tap.
 */
class FindActionBarRightButtonListener implements View.OnClickListener {
    final FindActionBarSelectView selectView;

    FindActionBarRightButtonListener(FindActionBarSelectView selectView) {
        this.selectView = selectView;
    }

    @Override
    public void onClick(View view) {
        // The listener is looked up on each tap, so swapping selectListener takes effect without a
        // new instance.
        selectView.selectListener.onRightButtonClick();
    }
}
