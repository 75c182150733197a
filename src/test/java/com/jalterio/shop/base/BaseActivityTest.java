/*
 * Checks that BaseActivity listens for the actions a subclass lists and passes each matching local
 * broadcast to onMessageReceive. ListeningActivity lists one action and records every delivery.
 * The test shows that an unlisted action is ignored, that a paused and stopped activity still
 * receives, and that after destroy nothing more arrives.
 */
package com.jalterio.shop.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.jalterio.shop.base.utils.LocalBroadcasts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    public static class ListeningActivity extends BaseActivity {
        /**
         * Actions in the order they were delivered; the test reads only the count.
         */
        final List<String> received = new ArrayList<>();

        @Override
        protected String[] listReceiveActions() {
            return new String[]{"action_test"};
        }

        @Override
        protected void onMessageReceive(String action, Intent intent) {
            super.onMessageReceive(action, intent);
            received.add(action);
        }
    }

    @Test
    public void receivesListedBroadcastsUntilDestroyed() {
        ActivityController<ListeningActivity> controller = Robolectric.buildActivity(ListeningActivity.class).setup();
        ListeningActivity activity = controller.get();

        LocalBroadcasts.sendLocalBroadcast("action_test");
        // This action is not listed, so only the first broadcast raises the count.
        LocalBroadcasts.sendLocalBroadcast("action_other");
        // Local broadcasts are delivered through the main looper, so it runs before each count is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.received.size());

        // Delivery goes on after pause and stop: the count goes from 1 to 2.
        controller.pause().stop();
        LocalBroadcasts.sendLocalBroadcast("action_test");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.received.size());

        // After destroy the count stays at 2, so the activity no longer receives once destroyed.
        controller.destroy();
        LocalBroadcasts.sendLocalBroadcast("action_test");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.received.size());
    }
}
