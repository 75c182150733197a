package com.jalterio.shop.base.utils;

/**
 * String checks.
 */
public class StringUtil {

    public static boolean isNotEmpty(String s) {
        return s != null && s.length() > 0;
    }

    /**
     * Length with each Chinese character counted as one and every other character as half.
     */
    public static int getChinessLength(String s) {
        if (s == null) {
            return 0;
        }
        int halves = 0;
        for (char c : s.toCharArray()) {
            halves += Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN ? 2 : 1;
        }
        return (halves + 1) / 2;
    }
}
