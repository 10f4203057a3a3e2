/*
 * Sends the sex chosen in SexSelectDialog as the "sex" field of a user update.
 * OwnerGenderUpdateCallback then toasts an error or refreshes the owner page.
 */
package com.elderix.elderix.owner;

import java.util.HashMap;

import com.elderix.elderix.api.UserApi;

class OwnerGenderSelectListener implements SexSelectDialog.SexSelectListener {
    final OwnerRecordActivity activity;
    OwnerGenderSelectListener(OwnerRecordActivity activity) {
        this.activity = activity;
    }

    public void onSexSelected(int sex) {
        HashMap<String, Object> extras = new HashMap<String, Object>();
        extras.put("sex", Integer.valueOf(sex));
        UserApi.updateUser(extras, new OwnerGenderUpdateCallback(this));
    }
}
