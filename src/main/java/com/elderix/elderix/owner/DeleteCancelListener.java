package com.elderix.elderix.owner;

import android.content.DialogInterface;

/**
 * Only closes the confirmation. The entry is left untouched.
 */
class DeleteCancelListener implements DialogInterface.OnClickListener {
    final DeleteWorkClickListener parent;

    DeleteCancelListener(DeleteWorkClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
