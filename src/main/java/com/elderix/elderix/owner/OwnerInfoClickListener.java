/*
 * Turns a clicked row's tag into an integer and asks the info activity to edit that item; a
 * missing or non-numeric tag throws.
 */
package com.elderix.elderix.owner;

import android.view.View;

class OwnerInfoClickListener implements View.OnClickListener {

    final OwnerInfoActivity activity;

    OwnerInfoClickListener(OwnerInfoActivity ownerInfoActivity) {
        this.activity = ownerInfoActivity;
    }

    @Override
    public void onClick(View view) {
        int index = Integer.valueOf(view.getTag().toString()).intValue();
        this.activity.editItem(index);
    }
}
