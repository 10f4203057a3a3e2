/*
 * Opens the project editor type given by the clicked view's tag parsed as an integer; a null or
 * non-numeric tag throws.
 */
package com.elderix.elderix.owner;

import android.view.View;

class ProjectFieldClickListener implements View.OnClickListener {
    final ProjectExperienceActivity activity;
    ProjectFieldClickListener(ProjectExperienceActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        int type = Integer.valueOf(view.getTag().toString());
        activity.openEditor(type);
    }
}
