/*
 * Opens DegreePicker preselected with the user's current degree. The choice goes to
 * DegreePickedListener, which reads the activity and dict held here.
 */
package com.elderix.elderix.login;

import android.view.View;

import com.elderix.elderix.owner.DegreePicker;
import com.elderix.util.DictUtils;

/**
 * 监听选择学历
 */
class DegreeClickListener implements View.OnClickListener {
    final PerfectActivity activity;
    final DictUtils dict;

    DegreeClickListener(PerfectActivity activity, DictUtils dict) {

        this.activity = activity;
        this.dict = dict;

    }

    @Override
    public void onClick(View v) {
        new DegreePicker(this.activity).showDegreeList(this.activity.user.degree, new DegreePickedListener(this));
    }
}
