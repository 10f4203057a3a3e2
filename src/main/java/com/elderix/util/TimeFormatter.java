/*
 * Wraps one mutable Calendar that starts at construction time; setDate and setUnixTime clear and
 * reload it and return it, while getters and formatters read it back. formatRelativeDate and
 * formatDateRange work on fresh instances instead of this one.
 */
package com.elderix.util;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Calendar;
import java.util.Date;

public class TimeFormatter {

    private Calendar calendar;

    public TimeFormatter() {
        if (this.calendar == null) {
            this.calendar = Calendar.getInstance();
        }
    }

    public TimeFormatter truncateToDay() {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int date = calendar.get(Calendar.DAY_OF_MONTH);

        // The millisecond field is left alone, but getUnixTime divides by 1000, so the result
        // still lands on midnight's second.
        calendar.set(year, month, date, 0, 0, 0);
        return this;
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    public int getMonth() {
        // Zero-based: January is 0, so display code adds 1.
        return calendar.get(Calendar.MONTH);
    }

    public int getDayOfMonth() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public Calendar setDate(int year, int month, int day) {
        calendar.clear();
        // Clearing first makes hour, minute, second and millisecond 0 instead of the current time.
        calendar.set(year, month, day);

        return calendar;
    }

    public String formatDate(String pattern) {
        return (String) DateFormat.format(pattern, this.calendar);
    }

    public String getLongDate(final Context context) {
        return DateFormat.getLongDateFormat(context).format(calendar.getTime());
    }

    public String toYearMonthString() {
        return String.format("%s.%s", getYear(), getMonth() + 1);
    }

    public String getTimeString(final Context context) {
        java.text.DateFormat dateFormat = DateFormat.getTimeFormat(context);
        return dateFormat.format(calendar.getTime());
    }

    public Calendar setUnixTime(long unixTime) {
        Date date = new Date(unixTime * 1000);

        calendar.clear();
        calendar.setTime(date);

        return calendar;
    }

    public long getUnixTime() {
        return this.calendar.getTimeInMillis() / 1000;
    }

    public String formatRelativeDate(final Context context, long unixTime) {
        TimeFormatter dateTime = new TimeFormatter();
        dateTime.setUnixTime(unixTime);

        TimeFormatter today = new TimeFormatter().truncateToDay();
        long todayTime = today.getUnixTime();
        // delta is positive when the time lies before today's local midnight.
        long delta = todayTime - unixTime;

        String formatted;
        // An earlier day this year shows month and day, another year shows year, month and day,
        // and anything from today's midnight on within this year shows the clock time.
        if (dateTime.getYear() == today.getYear() && delta > 0) {
            formatted = String.format("%s月%s日",
                    dateTime.getMonth() + 1, dateTime.getDayOfMonth());

        } else if (dateTime.getYear() != today.getYear()) {
            formatted = String.format("%s年%s月%s日", dateTime.getYear(),
                    dateTime.getMonth() + 1, dateTime.getDayOfMonth());
        } else {
            formatted = dateTime.getTimeString(context);
        }

        return formatted;
    }

    public static String formatDateRange(int start, int end) {
        String dateBlock = "无";

        if (start > 0) {
            TimeFormatter startTime = new TimeFormatter();
            startTime.setUnixTime(start);

            TimeFormatter endTime = new TimeFormatter();
            endTime.setUnixTime(end);

            dateBlock = String.format("%s - %s",
                    startTime.formatDate("yyyy.MM"),
                    end > start ? endTime.formatDate("yyyy.MM") : "至今");
        }

        return dateBlock;
    }
}
