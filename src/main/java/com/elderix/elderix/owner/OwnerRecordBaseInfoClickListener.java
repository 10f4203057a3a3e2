/*
 * Passes the clicked view's tag, parsed as an integer, to editBaseInfo; a null or non-numeric tag
 * throws.
 */
package com.elderix.elderix.owner;

import android.view.View;

class OwnerRecordBaseInfoClickListener implements View.OnClickListener {
    final OwnerRecordActivity activity;
    OwnerRecordBaseInfoClickListener(OwnerRecordActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        int tag = Integer.valueOf(view.getTag().toString());
        activity.editBaseInfo(tag);
    }
}
