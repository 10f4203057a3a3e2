/*
 * Keeps the project end date in step with the "ongoing" switch, where a to_date of 0 means
 * ongoing. Switching on sets 0, and switching off fills in the current time if none is set. The
 * two bottom lines and the end-time row are toggled to match.
 */
package com.elderix.elderix.owner;

import android.view.View;
import android.widget.CompoundButton;

import com.elderix.elderix.R;

class ProjectCurrentToggleListener implements CompoundButton.OnCheckedChangeListener {
    final ProjectExperienceActivity activity;
    ProjectCurrentToggleListener(ProjectExperienceActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        if (checked) {
            activity.projectExp.to_date = 0;
            activity.currentSwitch.findViewById(R.id.bottom_line).setVisibility(View.VISIBLE);
            activity.currentSwitch.findViewById(R.id.bottom_line2).setVisibility(View.GONE);
        } else {
            // A non-zero end date already stored is kept; otherwise milliseconds become whole
            // seconds, e.g. 12,345 ms gives 12.
            if (activity.projectExp.to_date == 0) {
                activity.projectExp.to_date = (int) (System.currentTimeMillis() / 1000);
            }
            activity.currentSwitch.findViewById(R.id.bottom_line).setVisibility(View.GONE);
            activity.currentSwitch.findViewById(R.id.bottom_line2).setVisibility(View.VISIBLE);
        }
        activity.setEndTimeVisible(!checked);
    }
}
