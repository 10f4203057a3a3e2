/*
 * Handles a click by dismissing the held DeleteDialog, whichever view was clicked. No callback
 * runs.
 */
package com.elderix.elderix.staticView;

import android.view.View;

class DismissOnClickListener implements View.OnClickListener {
    final DeleteDialog dialog;

    DismissOnClickListener(DeleteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
