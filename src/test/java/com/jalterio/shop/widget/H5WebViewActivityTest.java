/*
 * Checks that `WebPageLoader` opens an H5 page as a new activity with the given title and URL,
 * then drives that page's side drawer. The started intent is captured from a plain host activity
 * and used to build the page, whose title bar and WebView are checked against the inputs. The
 * title bar's right button opens the drawer at the end edge; a first back press closes it and
 * keeps the page, and a second back press finishes the page.
 */
package com.jalterio.shop.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalterio.shop.R;
import com.jalterio.shop.community.utils.WebPageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class H5WebViewActivityTest {

    /** A community link opens the H5 page with its title; the menu button opens the side drawer. */
    @Test
    public void h5WebPageWithDrawer() {
        // The host only serves to capture the intent that `openWebPage` starts.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebPageLoader.getInstance().openWebPage(host, "file:///android_asset/topic.html", "话题");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(H5WebViewActivity.class.getName(), intent.getComponent().getClassName());

        H5WebViewActivity page = Robolectric.buildActivity(H5WebViewActivity.class, intent).setup().get();
        assertEquals("话题", ((TextView) page.findViewById(R.id.tv_title_bar_title)).getText().toString());
        WebView web = (WebView) page.findViewById(R.id.wvGeneral);
        // Robolectric's WebView shadow records the requested URL instead of loading the page.
        assertEquals("file:///android_asset/topic.html", shadowOf(web).getLastLoadedUrl());

        DrawerLayout drawer = (DrawerLayout) page.findViewById(R.id.dl_content_all);
        page.findViewById(R.id.tv_simple_title_bar_right_btn).performClick();
        // Without stepping the slide, `isDrawerOpen` would still report the drawer closed.
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.END));

        page.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.END));
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    /** Robolectric draws nothing, so the drawer's slide is stepped along by hand. */
    private static void settle(DrawerLayout drawer) {
        // 40 steps of 16 ms give 640 ms of looper time, each followed by `computeScroll` so the
        // drawer moves on toward its end position.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }
}
