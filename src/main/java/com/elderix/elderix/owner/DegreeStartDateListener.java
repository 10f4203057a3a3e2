/*
 * Stores the picked start date of an education entry as Unix seconds in
 * activity.education.from_date when it lies before limitSeconds, and shows it in the fourth row of
 * itemContainer. Otherwise the date is rejected with a toast and nothing changes.
 */
package com.elderix.elderix.owner;

import android.view.ViewGroup;
import android.widget.TextView;

import com.elderix.elderix.R;
import com.elderix.util.TimeFormatter;
import com.elderix.util.ToastUtil;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

/**
 * 学历时间起始时间设置回调
 */
class DegreeStartDateListener implements DatePickerDialog.OnDateSetListener{

    /**
     * Exclusive upper bound, in Unix seconds, for the start date; it is compared against the
     * picked date after conversion.
     */
    final long limitSeconds;
    final DegreeExperienceActivity activity;

    DegreeStartDateListener(DegreeExperienceActivity activity, long limitSeconds) {
        this.activity = activity;
        this.limitSeconds = limitSeconds;
    }

    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        TimeFormatter formatter = new TimeFormatter();
        formatter.setDate(year, monthOfYear, dayOfMonth);
        int fromDate = (int) formatter.getUnixTime();

        // Strictly earlier only: a date equal to limitSeconds is rejected with the toast.
        if (limitSeconds > fromDate) {
            activity.education.from_date = fromDate;
            ViewGroup layout = (ViewGroup) activity.itemContainer.getChildAt(3);
            TextView date = (TextView) layout.findViewById(R.id.list_single_item_answer);
            // Unlike the end-date listener, the shown text comes straight from the picked date,
            // because no clamping happens here.
            date.setText(formatter.getLongDate(activity));
        } else {
            ToastUtil.show(activity, "入学日期不能选择今天以后的时间");
        }
    }

}
