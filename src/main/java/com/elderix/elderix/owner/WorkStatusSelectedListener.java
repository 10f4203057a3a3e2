/*
 * Applies a status picked in WorkStatusDialog to JobPurposeActivity. It stores the index on the
 * activity's user and sends only the work_status field through UserApi.updateUser, and
 * WorkStatusSaveCallback updates the row on success.
 */
package com.elderix.elderix.owner;

import android.util.Log;

import com.elderix.elderix.api.UserApi;

import java.util.HashMap;

class WorkStatusSelectedListener implements WorkStatusDialog.OnWorkStatusSelectedListener{

    final JobPurposeActivity activity;

    WorkStatusSelectedListener(JobPurposeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int index) {
        Log.e("index", index + "");
        activity.user.work_status = index;
        HashMap<String, Object> data = new HashMap<>();
        data.put("work_status", activity.user.work_status);
        UserApi.updateUser(data, new WorkStatusSaveCallback(this));
    }
}
