/*
 * Handles the picked end date of a project, first converting it to unix seconds. The date is shown
 * in the row at index 4 before validation. to_date is then set or cleared, and the switch and
 * end-time row follow it.
 */
package com.elderix.elderix.owner;

import android.view.ViewGroup;
import android.widget.TextView;

import com.elderix.elderix.R;
import com.elderix.util.TimeFormatter;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

/**
 * Shows the picked end date, then keeps it only if it lies between the start date and
 * limitSeconds. Otherwise the project is marked ongoing.
 */
class ProjectEndDatePickListener implements DatePickerDialog.OnDateSetListener {
    final ProjectExperienceActivity activity;
    final long limitSeconds;
    ProjectEndDatePickListener(ProjectExperienceActivity activity, long limitSeconds) {
        this.activity = activity;
        this.limitSeconds = limitSeconds;
    }

    public void onDateSet(DatePickerDialog view, int year, int month, int day) {
        TimeFormatter formatter = new TimeFormatter();
        formatter.setDate(year, month, day);
        int ts = (int)formatter.getUnixTime();

        // The row is written only if a fifth child exists, and the shown date changes even when
        // the date is later rejected.
        if(activity.itemContainer.getChildCount() > 4) {
            ViewGroup viewGroup = (ViewGroup)activity.itemContainer.getChildAt(4);
            TextView descTextView = (TextView)viewGroup.findViewById(R.id.list_single_item_answer);
            descTextView.setText(formatter.getLongDate(activity));
        }

        // Example with from_date 100 and limit 500: ts 300 is kept, while ts 50 or ts 600 sets 0.
        if(limitSeconds > ts && ts >= activity.projectExp.from_date) {
            activity.projectExp.to_date = ts;
        }
        else {
            activity.projectExp.to_date = 0;
        }

        // A 0 end date checks the ongoing switch and hides the end-time row, so a rejected date
        // shows the project as ongoing.
        activity.currentSwitch.switchView.setChecked(activity.projectExp.to_date == 0);
        activity.setEndTimeVisible(activity.projectExp.to_date != 0);
    }
}
