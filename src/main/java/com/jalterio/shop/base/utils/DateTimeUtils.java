/*
 * Formats epoch-millisecond times with SimpleDateFormat in the China locale, turns a past time
 * into a relative label, and splits a duration into hours, minutes and seconds.
 */
package com.jalterio.shop.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times in milliseconds: formatted as text, told as "time ago", and durations split into parts.
 */
public class DateTimeUtils {

    public static String longToString(long time) throws ParseException {
        return longToString(time, "yyyy-MM-dd HH:mm:ss");
    }

    public static String longToStringNoSeconds(long time) throws ParseException {
        return longToString(time, "yyyy-MM-dd HH:mm");
    }

    public static String longToString(long time, String format) throws ParseException {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(time));
    }

    /**
     * Sorts the elapsed time into whole minutes, hours or days, each rounded down; for example, 90
     * minutes ago gives 1 hour. A future time makes passed negative and lands in the first branch.
     * From 30 days on, it falls back to the plain yyyy-MM-dd date.
     */
    public static String getTimeBeforeString(long time) {
        long passed = System.currentTimeMillis() - time;
        if (passed < 60 * 1000L) {
            return "刚刚";
        } else if (passed < 60 * 60 * 1000L) {
            return passed / (60 * 1000L) + "分钟前";
        } else if (passed < 24 * 60 * 60 * 1000L) {
            return passed / (60 * 60 * 1000L) + "小时前";
        } else if (passed < 30 * 24 * 60 * 60 * 1000L) {
            return passed / (24 * 60 * 60 * 1000L) + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /**
     * Hours are not wrapped at 24, while minutes and seconds are taken modulo 60. For example,
     * 3,725,000 ms splits into 1 h, 2 min and 5 s.
     */
    public static long getHoursFromLong(long duration) {
        return duration / (60 * 60 * 1000L);
    }

    public static long getMinutesFromLong(long duration) {
        return duration / (60 * 1000L) % 60;
    }

    public static long getSecondsFromLong(long duration) {
        return duration / 1000L % 60;
    }
}
