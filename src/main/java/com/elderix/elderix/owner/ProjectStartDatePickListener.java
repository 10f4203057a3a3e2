/*
 * Handles the picked start date of a project. The day is converted to unix seconds and compared
 * with limitSeconds. An earlier value becomes from_date, which ProjectEndDatePickListener reads as
 * its lower bound.
 */
package com.elderix.elderix.owner;

import android.view.ViewGroup;
import android.widget.TextView;

import com.elderix.elderix.R;
import com.elderix.util.TimeFormatter;
import com.elderix.util.ToastUtil;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

/**
 * Saves the start date only if it falls before limitSeconds, then shows it in the third row of the
 * container.
 */
class ProjectStartDatePickListener implements DatePickerDialog.OnDateSetListener {
    final ProjectExperienceActivity activity;
    final long limitSeconds;
    ProjectStartDatePickListener(ProjectExperienceActivity activity, long limitSeconds) {
        this.activity = activity;
        this.limitSeconds = limitSeconds;
    }

    public void onDateSet(DatePickerDialog view, int year, int month, int day) {
        TimeFormatter formatter = new TimeFormatter();
        formatter.setDate(year, month, day);
        int ts = (int) formatter.getUnixTime();
        // The test is strict, so a value equal to limitSeconds is rejected too.
        if (limitSeconds > ts) {
            activity.projectExp.from_date = ts;
            // The child count is not checked here, so the container must already hold at least
            // three rows.
            ViewGroup viewGroup = (ViewGroup) activity.itemContainer.getChildAt(2);
            TextView descTextView = (TextView) viewGroup.findViewById(R.id.list_single_item_answer);
            descTextView.setText(formatter.getLongDate(activity));
        } else {
            ToastUtil.show(activity, "起始日期不能选择今天以后的时间");
        }
    }
}
