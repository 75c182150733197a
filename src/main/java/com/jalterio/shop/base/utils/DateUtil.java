package com.jalterio.shop.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates formatted and parsed with a pattern.
 */
public class DateUtil {

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String format(long time, String pattern) {
        return format(new Date(time), pattern);
    }

    /**
     * The date the text gives, or null when it does not match the pattern.
     */
    public static Date formatString(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
