/*
 * Handles a tap on one company nature row. The row's tag is parsed back into the option index and
 * passed to the caller's listener, then the selection is updated in the shared layout and the
 * dialog closes.
 */
package com.elderix.elderix.owner;

import android.view.View;
import android.widget.LinearLayout;

import com.elderix.util.KeyboardUtil;

class NatureItemClickListener implements View.OnClickListener {

    final NatureDialog.NatureSelectListener natureSelectListener;
    final NatureDialog dialog;
    final LinearLayout layout;

    NatureItemClickListener(NatureDialog dialog, NatureDialog.NatureSelectListener natureSelectListener, LinearLayout layout) {
        this.dialog = dialog;
        this.natureSelectListener = natureSelectListener;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        int index = Integer.valueOf(view.getTag().toString());
        // The caller is notified before the dialog is dismissed.
        natureSelectListener.onSelect(index);
        // Marks the tapped row as the only selected one before dismissing.
        KeyboardUtil.setSelectedChild(this.layout, view);
        dialog.dismiss();
    }

}
