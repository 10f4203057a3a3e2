package com.elderix.elderix.owner;

import android.view.View;
import android.widget.LinearLayout;

import com.elderix.util.KeyboardUtil;

/**
 * Reports the tapped row's index, marks that row as the only selected one and closes the dialog.
 */
class SexItemClickListener implements View.OnClickListener {
    final SexSelectDialog dialog;
    final SexSelectDialog.SexSelectListener listener;
    final LinearLayout layout;

    SexItemClickListener(SexSelectDialog dialog, SexSelectDialog.SexSelectListener listener, LinearLayout layout) {
        this.dialog = dialog;
        this.listener = listener;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer set in showSexPicker. A row without a tag would throw here.
        int selectedSex = Integer.valueOf(v.getTag().toString());
        listener.onSexSelected(selectedSex);
        KeyboardUtil.setSelectedChild(layout, v);
        dialog.dismiss();
    }
}
