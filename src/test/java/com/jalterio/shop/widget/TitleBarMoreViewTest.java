/*
 * Puts the title bar's "more" view in a plain activity and walks through each entry of its popup
 * menu, first logged out and then logged in. A receiver registered for "action_click_share"
 * records the actions it gets; `tearDown` unregisters it and logs out so neither carries into
 * other tests. `open` clicks the view and takes the newest popup window of the application,
 * asserting it is showing. Home opens `MainActivity` on tab 1 and closes the menu; messages and
 * share lead to `LoginActivity` while logged out; after a token and user id are saved, messages
 * opens `MyMessageActivity` and share sends one broadcast.
 */
package com.jalterio.shop.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;

import com.jalterio.shop.R;
import com.jalterio.shop.base.utils.LocalBroadcasts;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.home.ui.MainActivity;
import com.jalterio.shop.login.ui.LoginActivity;
import com.jalterio.shop.mine.ui.MyMessageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TitleBarMoreViewTest {

    /**
     * Actions received by the receiver below, in arrival order.
     */
    private final List<String> broadcasts = new ArrayList<>();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            broadcasts.add(intent.getAction());
        }
    };

    @After
    public void tearDown() {
        LocalBroadcasts.unregisterLocalReceiver(receiver);
        AccountController.getInstance().logout();
    }

    /** The "more" button drops a menu: home, messages (login first), share. */
    @Test
    public void titleBarMoreMenu() throws Exception {
        // Logging out first keeps an account left by another test from skipping the login branch.
        AccountController.getInstance().logout();
        LocalBroadcasts.registerLocalReceiver(receiver, "action_click_share");
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        TitleBarMoreView more = new TitleBarMoreView(page);
        page.setContentView(more);

        PopupWindow menu = open(more);
        menu.getContentView().findViewById(R.id.ll_pop_title_bar_more_main_page).performClick();
        Intent home = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from a real tab index such as 0.
        assertEquals(1, home.getIntExtra("data_for_main_activity_tab_index", -1));
        assertFalse(menu.isShowing());

        // logged out: messages and share ask for the login first
        open(more).getContentView().findViewById(R.id.ll_pop_title_bar_message).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        open(more).getContentView().findViewById(R.id.ll_pop_title_bar_more_share).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // Idling runs any broadcast delivery posted to the main looper, so an empty list means no
        // share broadcast was sent.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(broadcasts.isEmpty());

        // as LoginActivity's success path stores the account
        AccountController.getInstance().saveAccountData("token", "token-1");
        AccountController.getInstance().saveAccountData("userId", 1);
        open(more).getContentView().findViewById(R.id.ll_pop_title_bar_message).performClick();
        assertEquals(MyMessageActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        open(more).getContentView().findViewById(R.id.ll_pop_title_bar_more_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one share action arrived, from this tap and not from the earlier logged-out one.
        assertEquals(1, broadcasts.size());

        // a second tap on the button closes the open menu
        menu = open(more);
        // Clicking the view while its menu is showing closes that menu instead of opening another.
        more.performClick();
        assertFalse(menu.isShowing());
    }

    private static PopupWindow open(TitleBarMoreView more) {
        more.performClick();
        // The newest popup of the whole application is taken, so each call returns the menu just
        // opened.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        return menu;
    }
}
