package com.elderix.elderix.owner;

import java.util.HashMap;

import com.elderix.elderix.api.UserApi;
import com.elderix.util.TimeFormatter;
import com.elderix.util.ToastUtil;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

/**
 * Saves the picked birthday only if it falls before limitSeconds, so future dates are rejected on
 * the client.
 */
class OwnerBirthdayPickListener implements DatePickerDialog.OnDateSetListener {
    final OwnerRecordActivity activity;
    final long limitSeconds;
    OwnerBirthdayPickListener(OwnerRecordActivity activity, long limitSeconds) {
        this.activity = activity;
        this.limitSeconds = limitSeconds;
    }

    public void onDateSet(DatePickerDialog view, int year, int month, int day) {
        TimeFormatter formatter = new TimeFormatter();
        // The picker's month value is passed to TimeFormatter as it comes.
        formatter.setDate(year, month, day);
        // The comparison is strict, so a date equal to the limit is rejected too.
        if(limitSeconds > formatter.getUnixTime()) {
            HashMap<String, Object> extras = new HashMap<String, Object>();
            // The value is stored in unix seconds, as returned by the formatter.
            extras.put("birth_day", formatter.getUnixTime());
            UserApi.updateUser(extras, new OwnerBirthdayUpdateCallback(this));
        }
        else {
            ToastUtil.show(activity, "生日不能选择今天以后的时间");
        }
    }
}
