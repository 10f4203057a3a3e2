/*
 * Handles the start date picked for a work experience. The picked day is converted to Unix
 * seconds. If it is before limitSeconds, it is stored in the activity's companyExp and shown on
 * the third row of itemContainer. Otherwise the code only toasts a warning and keeps the old date.
 */
package com.elderix.elderix.owner;

import android.view.ViewGroup;
import android.widget.TextView;

import com.elderix.elderix.R;
import com.elderix.util.TimeFormatter;
import com.elderix.util.ToastUtil;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

class FromDatePickedListener implements DatePickerDialog.OnDateSetListener {
    final WorkExperienceActivity activity;
    final long limitSeconds;

    FromDatePickedListener(WorkExperienceActivity activity, long limitSeconds) {
        this.activity = activity;
        this.limitSeconds = limitSeconds;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int day) {
        TimeFormatter formatter = new TimeFormatter();
        formatter.setDate(year, month, day);

        int timestamp = (int) formatter.getUnixTime();
        // The check is strict: with limitSeconds 1000, a timestamp of 999 is kept and 1000 is
        // rejected.
        if (this.limitSeconds > timestamp) {
            activity.companyExp.from_date = timestamp;

            // The row index is fixed, so reordering itemContainer's children would put the date
            // text into a different row.
            ViewGroup time = (ViewGroup) activity.itemContainer.getChildAt(2);
            TextView timeView = (TextView) time.findViewById(R.id.list_single_item_answer);
            timeView.setText(formatter.getLongDate(activity));
        } else
            ToastUtil.show(activity, "入职日期不能选择今天以后的时间");
    }
}
