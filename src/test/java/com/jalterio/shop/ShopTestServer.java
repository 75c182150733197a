package com.jalterio.shop;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;

import com.jalterio.shop.base.utils.LocalBroadcasts;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.constants.UrlConstants;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import shopserver.ShopServer;

/**
 * Test helper: a fresh shop server replacement on loopback that the app's requests go to, and a
 * bounded wait that runs the main looper until the screen shows the result.
 */
public final class ShopTestServer {

    private ShopTestServer() {
    }

    public static ShopServer start() {
        try {
            // ButterKnife's process-wide click guard may still be shut from the last tap of an
            // earlier test; open it so this test's taps go through.
            java.lang.reflect.Field guard = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            guard.setAccessible(true);
            guard.setBoolean(null, true);
            forgetReceivers();
            // The account singleton would keep an earlier test's login; read this test's (empty)
            // preferences anew.
            java.lang.reflect.Field account = AccountController.class.getDeclaredField("mAccountController");
            account.setAccessible(true);
            account.set(null, null);
            ShopServer server = new ShopServer().start(0);
            System.setProperty("shop.baseUrl", server.baseUrl());
            System.setProperty("shop.imageHost", server.rootUrl());
            UrlConstants.initUrls();
            return server;
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Drops the local-broadcast receivers of earlier tests' screens, which would still answer
     * (both broadcast managers are process singletons, as on a device, where each run is a new
     * process).
     */
    public static void forgetReceivers() {
        try {
            for (Class<?> type : new Class<?>[]{LocalBroadcastManager.class, LocalBroadcasts.class}) {
                for (java.lang.reflect.Field field : type.getDeclaredFields()) {
                    if (field.getType() == LocalBroadcastManager.class) {
                        field.setAccessible(true);
                        field.set(null, null);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Installs a camera app that answers ACTION_IMAGE_CAPTURE, and drops the roots that FileProvider
     * read for an earlier test (a process-wide cache), since each test has new storage folders.
     */
    public static void installCamera() {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Shoot";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        try {
            java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Idles the main looper until the condition holds, failing after 30 seconds. */
    public static void await(Callable<Boolean> condition) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        try {
            while (!condition.call()) {
                assertTrue("timed out waiting", System.nanoTime() < end);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
        }
    }
}
