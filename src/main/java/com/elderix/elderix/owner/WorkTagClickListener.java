/*
 * Passes the tapped view's tag, parsed as an integer, to the activity's openEditor. A non-numeric
 * tag makes Integer.valueOf throw NumberFormatException.
 */
package com.elderix.elderix.owner;

import android.view.View;

class WorkTagClickListener implements View.OnClickListener {
    final WorkExperienceActivity activity;

    WorkTagClickListener(WorkExperienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openEditor(Integer.valueOf(v.getTag().toString()));
    }
}
