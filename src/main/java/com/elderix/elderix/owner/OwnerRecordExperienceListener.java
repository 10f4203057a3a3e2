/*
 * When an experience option is picked, sends a user update holding only its index under
 * "experience", so index 1 gives {experience=1}. OwnerRecordExperienceCallback then refreshes the
 * page on success.
 */
package com.elderix.elderix.owner;

import android.util.Log;

import com.elderix.elderix.api.UserApi;

import java.util.HashMap;

class OwnerRecordExperienceListener implements ExperienceDialog.OnExperienceSelectedListener {
    final OwnerRecordActivity activity;

    OwnerRecordExperienceListener(OwnerRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int index) {
        Log.e("index", String.valueOf(index));
        HashMap<String, Object> params = new HashMap<>();
        params.put("experience", Integer.valueOf(index));
        UserApi.updateUser(params, new OwnerRecordExperienceCallback(this));
    }
}
