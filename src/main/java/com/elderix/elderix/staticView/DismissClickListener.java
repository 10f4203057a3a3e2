/*
 * Closes the given TitledContentDialog on a click; that dialog attaches it to the root of its
 * layout.
 */
package com.elderix.elderix.staticView;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final TitledContentDialog dialog;

    DismissClickListener(TitledContentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
