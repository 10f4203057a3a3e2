/*
 * Opens SexSelectDialog preselected with the user's current sex. The result goes to
 * GenderPickedListener, which uses the activity and dict held here.
 */
package com.elderix.elderix.login;

import android.view.View;

import com.elderix.elderix.owner.SexSelectDialog;
import com.elderix.util.DictUtils;

/**
 * 监听选择性别
 */
class GenderClickListener implements View.OnClickListener {
    final PerfectActivity activity;
    final DictUtils dict;

    GenderClickListener(PerfectActivity activity, DictUtils dict) {
        this.activity = activity;
        this.dict = dict;
    }

    @Override
    public void onClick(View v) {
        new SexSelectDialog(this.activity).showSexPicker(this.activity.user.sex, new GenderPickedListener(this));
    }
}
