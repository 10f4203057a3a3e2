/*
 * Handles taps on the left tab of the find action bar: an unselected tab is marked selected, its
 * indicator animates, and FindSelectLeftDelayCallback runs 250 ms later.
 */
package com.elderix.elderix.find;

import android.view.View;

import com.elderix.util.DelayedTask;

class FindSelectLeftClickListener implements View.OnClickListener {
    final FindActionBarSelectView selectView;

    FindSelectLeftClickListener(FindActionBarSelectView selectView) {
        this.selectView = selectView;
    }

    @Override
    public void onClick(final View view) {
        // Taps on an already selected tab do nothing.
        if (!view.isSelected()) {
            // Blocks repeat taps during the 250 ms wait; the delayed callback makes the tab
            // clickable again.
            view.setClickable(false);
            selectView.updateSelected(view);
            FindActionBarSelectView.startIndicatorAnimation(selectView, view);
            new DelayedTask(new FindSelectLeftDelayCallback(this, view), 0).scheduleDelayed(250);
        }
    }
}
