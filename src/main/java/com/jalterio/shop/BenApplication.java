package com.jalterio.shop;

import android.app.Application;

import com.jalterio.shop.constants.UrlConstants;
import com.liulishuo.filedownloader.FileDownloader;

/**
 * The application: keeps the instance that the code uses as its Context and sets up what every
 * screen needs before it starts.
 */
public class BenApplication extends Application {

    private static BenApplication instance;

    // Set once the customer-service SDK was started (CsChatUtil), so that it is quit on exit.
    public static boolean isKFSDK = false;

    public static BenApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        UrlConstants.initUrls();
        FileDownloader.setup(this);
    }
}
