package com.jalterio.shop.base;

/**
 * Constants for build in
 */
public class BuildConfig {
    public static final int ENV_DEV = 1;
    public static final int ENV_TEST = 2;
    public static final int ENV_PROD = 3;
    public static int ENV_VALUE = ENV_PROD;

    public static boolean isH5Version = false;
}
