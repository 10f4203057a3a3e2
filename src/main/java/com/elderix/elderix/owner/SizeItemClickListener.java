package com.elderix.elderix.owner;

import android.view.View;
import android.widget.LinearLayout;

import com.elderix.util.KeyboardUtil;

/**
 * Delivers the chosen size index to the listener, then marks that row selected and dismisses the
 * dialog.
 */
class SizeItemClickListener implements View.OnClickListener {
    final SizeSelectDialog dialog;
    final SizeSelectDialog.SizeSelectListener listener;
    final LinearLayout layout;

    SizeItemClickListener(SizeSelectDialog dialog, SizeSelectDialog.SizeSelectListener listener, LinearLayout layout) {
        this.dialog = dialog;
        this.listener = listener;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // Parses the Integer tag written by showSizePicker, which is the row's size index.
        int selectedSize = Integer.valueOf(v.getTag().toString());
        listener.onSizeSelected(selectedSize);
        KeyboardUtil.setSelectedChild(layout, v);
        dialog.dismiss();
    }
}
