/*
 * Stores the picked end date of an education entry as Unix seconds in activity.education.to_date,
 * clamped so it is never earlier than from_date. It then writes the formatted date into the fifth
 * row of itemContainer.
 */
package com.elderix.elderix.owner;

import android.view.ViewGroup;
import android.widget.TextView;

import com.elderix.elderix.R;
import com.elderix.util.TimeFormatter;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

/**
 * 学历时间结束时间设置回调
 */
class DegreeEndDateListener implements DatePickerDialog.OnDateSetListener{

    final DegreeExperienceActivity activity;

    final TimeFormatter dateHelper;

    DegreeEndDateListener(DegreeExperienceActivity activity, TimeFormatter dateHelper) {
        this.activity = activity;
        this.dateHelper = dateHelper;
    }

    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        TimeFormatter formatter = new TimeFormatter();
        formatter.setDate(year, monthOfYear, dayOfMonth);

        int toDate = (int) formatter.getUnixTime();

        // Clamping example: if from_date is 1000 and the picked date converts to 900, to_date
        // becomes 1000.
        if (toDate >= activity.education.from_date) {
            activity.education.to_date = toDate;
        } else {
            activity.education.to_date = activity.education.from_date;
        }

        // The shared dateHelper formats the stored value, so the row shows the clamped date rather
        // than the picked one.
        dateHelper.setUnixTime(activity.education.to_date);
        ViewGroup layout = (ViewGroup) activity.itemContainer.getChildAt(4);
        TextView date = (TextView) layout.findViewById(R.id.list_single_item_answer);
        date.setText(dateHelper.getLongDate(activity));
    }
}
