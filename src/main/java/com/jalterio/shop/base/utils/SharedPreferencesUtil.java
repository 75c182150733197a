/*
 * Reads and writes boolean and string settings through the application instance's private
 * SharedPreferences, so BenApplication.onCreate must have run first.
 */
package com.jalterio.shop.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalterio.shop.BenApplication;

/**
 * Settings kept in the app's shared preferences (file "ben_config" unless another is named).
 */
public class SharedPreferencesUtil {

    private static final String DEFAULT_FILE = "ben_config";

    /**
     * The preferences object is looked up on every call rather than cached in this class.
     */
    private static SharedPreferences preferences(String file) {
        return BenApplication.getInstance().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences(DEFAULT_FILE).getBoolean(key, defValue);
    }

    public static void saveBoolean(String key, boolean value) {
        // apply returns at once and writes to disk in the background. A later get in the same
        // process already sees the new value.
        preferences(DEFAULT_FILE).edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return getString(DEFAULT_FILE, key, defValue);
    }

    public static void saveString(String key, String value) {
        saveString(DEFAULT_FILE, key, value);
    }

    /**
     * The file-named variants let callers keep strings outside ben_config. The boolean methods
     * only use the default file.
     */
    public static String getString(String file, String key, String defValue) {
        return preferences(file).getString(key, defValue);
    }

    public static void saveString(String file, String key, String value) {
        preferences(file).edit().putString(key, value).apply();
    }
}
