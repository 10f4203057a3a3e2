/*
 * Handles a tap on an ExperienceDialog row. It reads the row index from the view tag, passes it to
 * the selection listener, marks the row as the selected child of the row container and then
 * dismisses the dialog.
 */
package com.elderix.elderix.owner;

import android.view.View;
import android.widget.LinearLayout;

import com.elderix.util.KeyboardUtil;

class ExperienceItemClickListener implements View.OnClickListener{

    final ExperienceDialog dialog;
    final ExperienceDialog.OnExperienceSelectedListener listener;
    final LinearLayout layout;

    ExperienceItemClickListener(ExperienceDialog dialog, ExperienceDialog.OnExperienceSelectedListener listener, LinearLayout layout) {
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
