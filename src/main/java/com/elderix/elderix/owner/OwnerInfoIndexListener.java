package com.elderix.elderix.owner;

import android.util.Log;

/**
 * Only logs the chosen index; nothing is saved.
 */
class OwnerInfoIndexListener implements SexSelectDialog.SexSelectListener {

    final OwnerInfoActivity activity;

    OwnerInfoIndexListener(OwnerInfoActivity ownerInfoActivity) {
        this.activity = ownerInfoActivity;
    }

    @Override
    public void onSexSelected(int index) {
        Log.e("index", "" + index);
    }
}
