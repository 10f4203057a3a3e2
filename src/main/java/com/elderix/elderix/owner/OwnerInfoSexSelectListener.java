/*
 * Receives the sex value chosen in the sex selection dialog and only logs it; the info activity is
 * left unchanged.
 */
package com.elderix.elderix.owner;

import android.util.Log;

class OwnerInfoSexSelectListener implements SexSelectDialog.SexSelectListener {

    final OwnerInfoActivity activity;

    OwnerInfoSexSelectListener(OwnerInfoActivity ownerInfoActivity) {
        this.activity = ownerInfoActivity;
    }

    @Override
    public void onSexSelected(int sex) {
        Log.e("index", "" + sex);
    }
}
