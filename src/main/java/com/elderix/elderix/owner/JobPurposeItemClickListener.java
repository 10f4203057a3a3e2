/*
 * Turns a tap on a JobPurposeActivity row into an editItem call, using the integer in the row's
 * tag as the item type.
 */
package com.elderix.elderix.owner;

import android.view.View;

class JobPurposeItemClickListener implements View.OnClickListener{

    final JobPurposeActivity activity;

    JobPurposeItemClickListener(JobPurposeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int type = Integer.valueOf(v.getTag().toString());
        activity.editItem(type);
    }
}
