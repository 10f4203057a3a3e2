/*
 * Keeps companyExp.to_date and the switch row's two bottom lines in step with the current-job
 * switch. The end-time row is shown only while the switch is off.
 */
package com.elderix.elderix.owner;

import android.view.View;
import android.widget.CompoundButton;

import com.elderix.elderix.R;

class WorkCurrentCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final WorkExperienceActivity activity;

    WorkCurrentCheckedListener(WorkExperienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        // Checked means the job is current, so there is no end date
        if (isChecked) {
            activity.companyExp.to_date = 0;
            activity.currentSwitch.findViewById(R.id.bottom_line).setVisibility(View.VISIBLE);
            activity.currentSwitch.findViewById(R.id.bottom_line2).setVisibility(View.GONE);
        } else {
            // Turning the switch off with no end date fills in the present time in seconds; for
            // example, 5000 ms becomes 5. A nonzero end date is kept.
            if (activity.companyExp.to_date == 0)
                activity.companyExp.to_date = (int) (System.currentTimeMillis() / 1000L);
            activity.currentSwitch.findViewById(R.id.bottom_line).setVisibility(View.GONE);
            activity.currentSwitch.findViewById(R.id.bottom_line2).setVisibility(View.VISIBLE);
        }
        activity.setEndTimeVisible(!isChecked);
    }
}
