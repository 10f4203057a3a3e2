/*
 * Passes the clicked view's tag, parsed as an integer, to editOwnerInfo; a null or non-numeric tag
 * throws.
 */
package com.elderix.elderix.owner;

import android.view.View;

class OwnerRecordPersonalInfoClickListener implements View.OnClickListener {
    final OwnerRecordActivity activity;
    OwnerRecordPersonalInfoClickListener(OwnerRecordActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        int type = Integer.valueOf(view.getTag().toString());
        activity.editOwnerInfo(type);
    }
}
