/*
 * Checks the version screen's update flow against the test server's version seed. A check that
 * finds nothing newer only shows a toast. After the seed is raised to 1.1.0, the update dialog
 * shows the server's notes, and its confirm button starts the market intent while the screen stays
 * open. Recreating the activity while that dialog shows leaves no dialog behind. With the force
 * flag set, the cancel button finishes the screen.
 */
package com.jalterio.shop.mine.ui;

import static com.jalterio.shop.mine.MineTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.mine.MineTestSupport;
import com.jalterio.shop.widget.confirmdialog.GeneralDialogFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class AboutVersionActivityTest {

    private ShopServer server;

    @Before
    public void setUp() {
        server = MineTestSupport.start();
        // The factory keeps its dialog in a static field, so it is cleared before each test;
        // otherwise a dialog from an earlier test would still be held there.
        GeneralDialogFactory.mGeneralDialogFragment = null;
    }

    @After
    public void tearDown() {
        MineTestSupport.stop(server);
    }

    private static DialogFragment updateDialog(AboutVersionActivity activity) {
        // The check answers asynchronously, so the helper polls until a fragment with the tag
        // "tag123" is added before returning it.
        ShopTestServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("tag123") != null);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("tag123");
    }

    private static View button(DialogFragment dialog, int id) {
        // The buttons belong to the dialog's own window, so they are looked up there and not in
        // the activity's view tree.
        return dialog.getDialog().findViewById(id);
    }

    @Test
    public void checkVersion() {
        ActivityController<AboutVersionActivity> controller = Robolectric.buildActivity(AboutVersionActivity.class).setup();
        AboutVersionActivity activity = controller.get();
        assertEquals("当前版本：1.0.0", ((TextView) activity.findViewById(R.id.tv_version_activity_version_name)).getText().toString());
        tap(activity.findViewById(R.id.tv_check_version));
        // The toast appears only after the server answers, so the test waits for it rather than
        // asserting right away.
        ShopTestServer.await(() -> MineTestSupport.toasts().contains("当前已是最新版本"));

        // A newer version is out: the dialog offers it; 确定 opens the market.
        JsonObject latest = server.store.seed.getAsJsonObject("version");
        // The test edits the server's seed in place, so the next check is answered with 1.1.0,
        // newer than the 1.0.0 shown on screen.
        latest.addProperty("version", "1.1.0");
        tap(activity.findViewById(R.id.tv_check_version));
        DialogFragment dialog = updateDialog(activity);
        assertEquals("修复了一些问题", ((TextView) button(dialog, R.id.tv_dialog_security_content)).getText().toString());
        tap(button(dialog, R.id.tv_dialog_security_button_2));
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.jalterio.shop", market.getDataString());
        // A plain, unforced update keeps the screen open after the market is launched.
        assertFalse(activity.isFinishing());

        // Turned while the dialog shows: the recreated dialog has nothing to show or do, so it goes.
        tap(activity.findViewById(R.id.tv_check_version));
        // The test waits for the dialog to be shown, so the recreation below happens while it is
        // on screen.
        updateDialog(activity);
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate builds a new activity instance, so the reference has to be fetched again before
        // it is used.
        activity = controller.get();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("tag123"));

        // A forced update: cancelling leaves the screen.
        latest.addProperty("force", true);
        tap(activity.findViewById(R.id.tv_check_version));
        tap(button(updateDialog(activity), R.id.tv_dialog_security_button_1));
        assertTrue(activity.isFinishing());
    }
}
