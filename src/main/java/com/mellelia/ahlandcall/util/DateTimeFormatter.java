/*
 * Turns epoch-millisecond timestamps into date, time and combined strings, and turns second counts
 * into clock-style durations. The date pattern comes from a stored setting read through
 * AppUtils.getDatePage. Both time patterns follow the device's 12/24-hour preference. Every
 * formatter falls back to the default locale when given null, and formatDateTime joins formatDate
 * and formatTimeWithSeconds with one space.
 */
package com.mellelia.ahlandcall.util;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateTimeFormatter {
    public static String formatDateTime(Context context, long time, Locale locale) {
        return formatDate(context, time, locale) + " " + formatTimeWithSeconds(context, time, locale);
    }

    /** Formats the date according to the date style chosen in the settings (-1 uses the system format). */
    public static String formatDate(Context context, long time, Locale locale) {
        if (locale == null) {
            locale = Locale.getDefault();
        }
        java.util.Date date = new java.util.Date();
        date.setTime(time);
        switch (AppUtils.getDatePage(context)) {
            case -1:
                // The system date format from the context is used here, so the locale argument has
                // no effect for this setting.
                return DateFormat.getDateFormat(context).format(time);
            case 0:
                return new SimpleDateFormat("dd/MM/yyyy", locale).format(date);
            case 1:
                return new SimpleDateFormat("MM/dd/yyyy", locale).format(date);
            case 2:
                return new SimpleDateFormat("yyyy/MM/dd", locale).format(date);
            case 3:
                return new SimpleDateFormat("dd MM yyyy", locale).format(date);
            case 4:
                return new SimpleDateFormat("yyyy MM dd", locale).format(date);
            case 5:
                return new SimpleDateFormat("yyyy-MM-dd", locale).format(date);
            case 6:
                return new SimpleDateFormat("MMM d,yyyy", locale).format(date);
            case 7:
                return new SimpleDateFormat("d MMM,yyyy", locale).format(date);
            case 8:
                return new SimpleDateFormat("yyyy MMM d", locale).format(date);
            // Setting values outside -1 to 8 produce an empty string, and formatDateTime then
            // returns the time with a leading space.
            default:
                return "";
        }
    }

    public static String formatTime(Context context, long time, Locale locale) {
        SimpleDateFormat simpleDateFormat;
        if (locale == null) {
            locale = Locale.getDefault();
        }
        // The pattern is rebuilt on each call from the device's 24-hour setting. In 12-hour mode
        // the AM/PM marker text comes from the given locale.
        if (DateFormat.is24HourFormat(context)) {
            simpleDateFormat = new SimpleDateFormat("HH:mm", locale);
        } else {
            simpleDateFormat = new SimpleDateFormat("hh:mm a", locale);
        }
        java.util.Date date = new java.util.Date();
        date.setTime(time);
        return simpleDateFormat.format(date);
    }

    public static String formatTimeWithSeconds(Context context, long time, Locale locale) {
        SimpleDateFormat simpleDateFormat;
        if (locale == null) {
            locale = Locale.getDefault();
        }
        if (DateFormat.is24HourFormat(context)) {
            simpleDateFormat = new SimpleDateFormat("HH:mm:ss", locale);
        } else {
            simpleDateFormat = new SimpleDateFormat("hh:mm:ss a", locale);
        }
        java.util.Date date = new java.util.Date();
        date.setTime(time);
        return simpleDateFormat.format(date);
    }

    /** Formats a duration in seconds as HH:mm:ss, capped at 99:59:59. */
    public static String formatDuration(int seconds) {
        if (seconds <= 0) {
            return "00:00:00";
        }
        int minutes = seconds / 60;
        // Under one hour the hour field is fixed at 00. For example, 754 seconds gives minutes 12
        // and remainder 34, so "00:12:34".
        if (minutes < 60) {
            int secondsOfMinute = seconds % 60;
            return "00:" + padTwoDigits(minutes) + ":" + padTwoDigits(secondsOfMinute);
        }
        int hours = minutes / 60;
        // Anything of 100 hours or more, from 360000 seconds up, is clamped. 359999 seconds still
        // formats normally, and its result is also 99:59:59.
        if (hours > 99) {
            return "99:59:59";
        }
        int minutesOfHour = minutes % 60;
        // Seconds are what remain after whole hours and minutes. For example, 3725 gives minutes
        // 62, hours 1, minutesOfHour 2 and 3725 - 3600 - 120 = 5, so "01:02:05".
        int secondsOfMinute = seconds - (hours * 3600) - (minutesOfHour * 60);
        return padTwoDigits(hours) + ":" + padTwoDigits(minutesOfHour) + ":" + padTwoDigits(secondsOfMinute);
    }

    private static String padTwoDigits(int value) {
        // Only 0 to 9 get a leading zero, and larger values are returned unchanged. formatDuration
        // never passes a negative, because it returns early for seconds <= 0.
        if (value >= 0 && value < 10) {
            return "0" + Integer.toString(value);
        }
        return "" + value;
    }
}
