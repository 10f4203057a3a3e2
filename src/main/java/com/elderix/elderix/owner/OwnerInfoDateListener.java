/*
 * Receives the date picked on the info screen and writes the year, month and day to the error log
 * one after another. It does not change the activity.
 */
package com.elderix.elderix.owner;

import android.util.Log;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

class OwnerInfoDateListener implements DatePickerDialog.OnDateSetListener {
    final OwnerInfoActivity activity;

    OwnerInfoDateListener(OwnerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int month, int day) {
        String value = String.valueOf(year);
        Log.e("year", value);
        value = String.valueOf(month);
        Log.e("month", value);
        value = String.valueOf(day);
        Log.e("day", value);
    }
}
