/*
 * Drives the H5 build end to end under Robolectric. With the H5 flag set and the first-run flag
 * cleared, the splash screen is stepped on the main looper until it finishes, and the activity it
 * started must be WebH5Activity. That activity is then built from the same intent. Its web view
 * must have loaded the group-introduce host, and back presses are checked against a faked
 * two-entry history. The static flag and the test server are shared state, so tearDown resets the
 * one and stops the other.
 */
package com.jalterio.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.jalterio.shop.base.BuildConfig;
import com.jalterio.shop.base.utils.SharedPreferencesUtil;
import com.jalterio.shop.constants.UrlConstants;
import com.jalterio.shop.home.ui.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class WebH5ActivityTest {

    /**
     * JUnit builds a new instance for each test method, so a server starts per test; tearDown
     * stops it.
     */
    private final ShopServer server = ShopTestServer.start();

    @After
    public void tearDown() {
        // The flag is static and outlives the test; without this reset, later tests in the same
        // process would run as the H5 build.
        BuildConfig.isH5Version = false;
        server.stop();
    }

    /** The H5 build starts on the mobile site instead of the native tabs. */
    @Test
    public void h5Shell() {
        BuildConfig.isH5Version = true;
        // With the first-run flag false, the splash is expected to skip its first-run path and
        // start the next screen.
        SharedPreferencesUtil.saveBoolean("isFirstIn", false);
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash leaves after a delay, so the looper is advanced in 500 ms steps until the
        // activity reports it is finishing.
        ShopTestServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return splash.isFinishing();
        });
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebH5Activity.class.getName(), intent.getComponent().getClassName());

        WebH5Activity site = Robolectric.buildActivity(WebH5Activity.class, intent).setup().get();
        WebView web = (WebView) site.findViewById(R.id.wvGeneral);
        // The host must be non-empty, so that the equality below compares an actual address.
        assertFalse(UrlConstants.getGroupIntroduceHost().isEmpty());
        assertEquals(UrlConstants.getGroupIntroduceHost(), shadowOf(web).getLastLoadedUrl());

        // the user follows a link inside the site, then goes back
        shadowOf(web).pushEntryToHistory(UrlConstants.getGroupIntroduceHost());
        shadowOf(web).pushEntryToHistory(UrlConstants.getGroupIntroduceHost() + "cart");
        // With two history entries, the first back press goes back inside the page instead of
        // closing the activity.
        site.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(site.isFinishing());
        // The second back press is expected to close the activity rather than go back again.
        site.onBackPressed();
        assertTrue(site.isFinishing());
    }
}
