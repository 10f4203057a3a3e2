/*
 * Toggles the selected state of the clicked checkbox view and reports the new state to the
 * listener. The whole row layout is passed to the listener, not the checkbox.
 */
package com.elderix.elderix.staticView;

import android.view.View;
import android.widget.RelativeLayout;

final class FilterCheckBoxClickListener implements View.OnClickListener {
    final ListItemViews.FilterCheckListener listener;
    final RelativeLayout layout;

    FilterCheckBoxClickListener(ListItemViews.FilterCheckListener listener, RelativeLayout layout) {
        this.listener = listener;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // Selection is flipped before the listener runs, so the listener sees the view already in
        // its new state. A null listener only toggles the view.
        if (v.isSelected()) {
            v.setSelected(false);
            if (listener != null) {
                listener.onFilterChecked(layout, false);
            }
        } else {
            v.setSelected(true);
            if (listener != null) {
                listener.onFilterChecked(layout, true);
            }
        }
    }
}
