/*
 * Handles a tap on one row of the DegreePicker list. It reads the row's position from its tag,
 * reports it to the listener, marks that row selected within the list layout, and closes the
 * dialog.
 */
package com.elderix.elderix.owner;

import android.view.View;
import android.widget.LinearLayout;

import com.elderix.util.KeyboardUtil;

class DegreeItemClickListener implements View.OnClickListener {
    final DegreePicker dialog;
    final DegreePicker.OnDegreeSelectedListener listener;
    final LinearLayout layout;

    DegreeItemClickListener(DegreePicker degreePicker, DegreePicker.OnDegreeSelectedListener onDegreeSelectedListener, LinearLayout linearLayout) {
        this.dialog = degreePicker;
        this.listener = onDegreeSelectedListener;
        this.layout = linearLayout;
    }

    @Override
    public void onClick(View view) {
        // The tag is the position set in showDegreeList, turned back into an int: a tag of 2 gives
        // degree 2, the third Degree entry.
        int degree = Integer.valueOf(view.getTag().toString());
        listener.onDegreeSelected(degree);
        KeyboardUtil.setSelectedChild(layout, view);
        dialog.dismiss();
    }
}
