package com.jalterio.shop.base.utils;

import android.content.Context;

import com.jalterio.shop.BenApplication;

/**
 * Screen sizes and unit conversions.
 */
public class DeviceUtil {

    public static int dip2px(float dp) {
        return (int) (dp * getScreenDensity(BenApplication.getInstance()) + 0.5f);
    }

    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Whether the WeChat app can take a sign-in; the WeChat SDK is not part of this build.
     */
    public static boolean checkWechatIsLogin() {
        return false;
    }
}
