package com.jalterio.shop.base.utils;

/**
 * Number conversions.
 */
public class Convert {

    /**
     * The number the text gives, or 0 when it is no number.
     */
    public static int toInteger(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
