/*
 * Row tap handler for OptionListDialog that reads the row index stored as the view's tag and
 * reports it to OptionCallback. It then hides the soft keyboard and closes the dialog.
 */
package com.elderix.elderix.staticView;

import android.view.View;
import android.widget.LinearLayout;

import com.elderix.util.KeyboardUtil;

class OptionClickListener implements View.OnClickListener {
    final OptionListDialog dialog;
    final OptionListDialog.OptionCallback callback;
    final LinearLayout layout;

    OptionClickListener(OptionListDialog dialog, OptionListDialog.OptionCallback callback, LinearLayout layout) {
        this.dialog = dialog;
        this.callback = callback;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer set by showOptions, turned into text and parsed back, so a row
        // tagged 2 reports index 2.
        int index = Integer.valueOf(v.getTag().toString()).intValue();
        callback.onOptionSelected(index);
        KeyboardUtil.hideKeyboard(v);
        dialog.dismiss();
    }
}
