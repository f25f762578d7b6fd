package com.mellelia.ahlandcall.util;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateTimeFormatter {
    public static String formatDateTime(Context context, long j, Locale locale) {
        // Date and time are joined by one space. The date follows the chosen date style; the time
        // follows the system 12/24-hour setting.
        return formatDate(context, j, locale) + " " + formatTimeWithSeconds(context, j, locale);
    }

    /** Formats the date according to the date style chosen in the settings (-1 uses the system format). */
    public static String formatDate(Context context, long j, Locale locale) {
        if (locale == null) {
            locale = Locale.getDefault();
        }
        String str = "";
        java.util.Date date = new java.util.Date();
        date.setTime(j);
        // A style value outside -1 to 8 returns an empty string.
        switch (AppUtils.getDatePage(context)) {
            case -1:
                return DateFormat.getDateFormat(context).format(Long.valueOf(j));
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
                // The day is not zero-padded, and there is no space after the comma.
                return new SimpleDateFormat("MMM d,yyyy", locale).format(date);
            case 7:
                return new SimpleDateFormat("d MMM,yyyy", locale).format(date);
            case 8:
                return new SimpleDateFormat("yyyy MMM d", locale).format(date);
            default:
                return str;
        }
    }

    public static String formatTime(Context context, long j, Locale locale) {
        SimpleDateFormat simpleDateFormat;
        if (locale == null) {
            locale = Locale.getDefault();
        }
        // The time follows the system 12/24-hour setting, not the date style chosen in the
        // settings.
        if (DateFormat.is24HourFormat(context)) {
            simpleDateFormat = new SimpleDateFormat("HH:mm", locale);
        } else {
            simpleDateFormat = new SimpleDateFormat("hh:mm a", locale);
        }
        java.util.Date date = new java.util.Date();
        date.setTime(j);
        return simpleDateFormat.format(date);
    }

    public static String formatTimeWithSeconds(Context context, long j, Locale locale) {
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
        date.setTime(j);
        return simpleDateFormat.format(date);
    }

    /** Formats a duration in seconds as HH:mm:ss, capped at 99:59:59. */
    public static String formatDuration(int i) {
        // Zero and negative durations both show as zero.
        if (i <= 0) {
            return "00:00:00";
        }
        // Worked example: 3725 s gives 62 min, which is 1 h 2 min with 5 s left over, so the
        // result is "01:02:05".
        int i3 = i / 60;
        if (i3 < 60) {
            int i4 = i % 60;
            return "00:" + padTwoDigits(i3) + ":" + padTwoDigits(i4);
        }
        int i5 = i3 / 60;
        // The cap applies from 360000 s (100 hours) upward, which keeps the hour field at two
        // digits.
        if (i5 > 99) {
            return "99:59:59";
        }
        int i6 = i3 % 60;
        int i2 = i - (i5 * 3600) - (i6 * 60);
        return padTwoDigits(i5) + ":" + padTwoDigits(i6) + ":" + padTwoDigits(i2);
    }

    private static String padTwoDigits(int i) {
        // Only 0 to 9 get a leading zero. Negative values and values of 10 or more are returned
        // unchanged.
        if (i >= 0 && i < 10) {
            return "0" + Integer.toString(i);
        }
        return "" + i;
    }
}
