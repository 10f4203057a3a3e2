/*
 * Forwards a tap to the activity's openEditor with the fixed argument 3. WorkTagClickListener
 * passes a row's tag there instead.
 */
package com.elderix.elderix.owner;

import android.view.View;

class WorkEndDateClickListener implements View.OnClickListener {
    final WorkExperienceActivity activity;

    WorkEndDateClickListener(WorkExperienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openEditor(3);
    }
}
