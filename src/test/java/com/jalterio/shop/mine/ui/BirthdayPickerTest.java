/*
 * Drives the user info screen against a local test server and checks that its birthday row opens a
 * three-wheel date dialog whose confirm button writes the chosen date back into the row. The
 * splash screen runs to its end first, then the info screen is built and its birthday row waited
 * on before any tap. The dialog's wheels are found by walking its window's view tree, so the test
 * depends on their depth-first order being year, month, day.
 */
package com.jalterio.shop.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.home.ui.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class BirthdayPickerTest {

    /**
     * JUnit makes a new instance for each test method, so this initializer gives every test its
     * own server, which tearDown stops.
     */
    private final ShopServer server = ShopTestServer.start();

    @After
    public void tearDown() {
        server.stop();
    }

    /** The birthday row opens a year/month/day picker; "确定" shows the chosen date. */
    @Test
    public void pickBirthday() {
        // the app's start loads the region tree that the screen's hometown picker needs
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Each poll moves the main looper 500 ms of fake time forward so the splash screen's
        // delayed work runs; the wait ends once it has called finish.
        ShopTestServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return splash.isFinishing();
        });
        UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        final TextView birthday = (TextView) page.findViewById(R.id.tv_user_info_birthday);
        // the screen fills its rows once the user's info has been asked for (answer or error)
        ShopTestServer.await(() -> birthday.getText().length() > 0);
        // The click only posts work, so the looper is idled before getLatestAlertDialog reads the
        // dialog that work shows.
        birthday.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collectWheels(picker.getWindow().getDecorView(), wheels);
        // The wheels below are reached by index, so exactly three must be found; any other
        // NumberPicker in the dialog would shift them.
        assertEquals(3, wheels.size());
        // The expected "1990-03-07" shows the wheel values are written as they stand and
        // zero-padded: month 3 gives "03", day 7 gives "07".
        wheels.get(0).setValue(1990);
        wheels.get(1).setValue(3);
        wheels.get(2).setValue(7);
        // Idling after the positive click lets the dismissal and the row update run before they
        // are checked.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(picker.isShowing());
        assertEquals("1990-03-07", birthday.getText().toString());
    }

    /**
     * Walks the tree depth-first in child order; a NumberPicker is added but not entered, so only
     * its own wheel is counted and none of its inner views.
     */
    private static void collectWheels(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWheels(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }
}
