/*
 * Opens editor type 3 of the project editor when clicked, ignoring the view's tag.
 */
package com.elderix.elderix.owner;

import android.view.View;

class ProjectEndDateClickListener implements View.OnClickListener {
    final ProjectExperienceActivity activity;
    ProjectEndDateClickListener(ProjectExperienceActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.openEditor(3);
    }
}
