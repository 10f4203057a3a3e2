/*
 * When a degree is picked, sends a user update that holds only that choice's index under "degree",
 * so index 3 gives {degree=3}. OwnerRecordDegreeCallback then refreshes the page on success.
 */
package com.elderix.elderix.owner;

import android.util.Log;

import com.elderix.elderix.api.UserApi;

import java.util.HashMap;

class OwnerRecordDegreeListener implements DegreePicker.OnDegreeSelectedListener {
    final OwnerRecordActivity activity;

    OwnerRecordDegreeListener(OwnerRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDegreeSelected(int index) {
        Log.e("index", String.valueOf(index));
        HashMap<String, Object> params = new HashMap<>();
        params.put("degree", Integer.valueOf(index));
        UserApi.updateUser(params, new OwnerRecordDegreeCallback(this));
    }
}
