/*
 * Closes a BaseCardDialog when its content area is tapped, but only while that dialog's
 * dismissOnClick flag is true.
 */
package com.elderix.elderix.find.dialog;

import android.view.View;

class DismissOnClickListener implements View.OnClickListener {
    final BaseCardDialog dialog;

    DismissOnClickListener(BaseCardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.dismissOnClick)
            dialog.dismiss();
    }
}
