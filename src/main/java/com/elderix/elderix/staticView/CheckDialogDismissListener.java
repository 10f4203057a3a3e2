/*
 * Dismisses CheckDialog when its root layout is tapped, without calling the confirm callback.
 */
package com.elderix.elderix.staticView;

import android.view.View;

class CheckDialogDismissListener implements View.OnClickListener {
    final CheckDialog dialog;

    CheckDialogDismissListener(CheckDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
