/*
 * Handles a tap on a WorkStatusDialog row. The tag holds the status index, which goes to the
 * selection listener; then the row becomes the layout's selected child and the dialog is
 * dismissed.
 */
package com.elderix.elderix.owner;

import android.view.View;
import android.widget.LinearLayout;

import com.elderix.util.KeyboardUtil;

class WorkStatusItemClickListener implements View.OnClickListener{

    final WorkStatusDialog dialog;
    final WorkStatusDialog.OnWorkStatusSelectedListener listener;
    final LinearLayout layout;

    WorkStatusItemClickListener(WorkStatusDialog dialog, WorkStatusDialog.OnWorkStatusSelectedListener listener, LinearLayout layout) {
        this.dialog = dialog;
        this.listener = listener;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        int index = Integer.valueOf(v.getTag().toString());

        listener.onSelected(index);

        KeyboardUtil.setSelectedChild(layout, v);

        dialog.dismiss();
    }
}
