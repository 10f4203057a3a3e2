/*
 * Handles the end date picked for a work experience. The picked day is shown on the fifth row of
 * itemContainer when that row exists. It is stored as to_date only if it is before limitSeconds
 * and not before from_date; any other date stores 0. The current-job switch and the end-time
 * visibility are then set from to_date.
 */
package com.elderix.elderix.owner;

import android.view.ViewGroup;
import android.widget.TextView;

import com.elderix.elderix.R;
import com.elderix.util.TimeFormatter;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

class ToDatePickedListener implements DatePickerDialog.OnDateSetListener {
    final WorkExperienceActivity activity;
    final long limitSeconds;

    ToDatePickedListener(WorkExperienceActivity activity, long limitSeconds) {
        this.activity = activity;
        this.limitSeconds = limitSeconds;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int day) {
        TimeFormatter formatter = new TimeFormatter();
        formatter.setDate(year, month, day);

        int timestamp = (int) formatter.getUnixTime();

        if (activity.itemContainer.getChildCount() > 4) {
            ViewGroup time = (ViewGroup) activity.itemContainer.getChildAt(4);
            TextView timeView = (TextView) time.findViewById(R.id.list_single_item_answer);
            timeView.setText(formatter.getLongDate(activity));
        }

        // Example with from_date 500 and limitSeconds 1000: 700 and 500 are kept. 400 and 1000
        // both store 0, which turns the switch on and hides the end time.
        if (this.limitSeconds > timestamp && timestamp >= activity.companyExp.from_date) {
            activity.companyExp.to_date = timestamp;
        } else {
            activity.companyExp.to_date = 0;
        }

        activity.currentSwitch.switchView.setChecked(activity.companyExp.to_date == 0);
        activity.setEndTimeVisible(activity.companyExp.to_date != 0);
    }
}
