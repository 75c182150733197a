/*
 * Signs in through the real login screen with "test"/"123456", then opens MainActivity on tab
 * index 4 and taps the quit row of the fragment tagged "mine". After the "退出成功" toast, the test
 * checks that the account is empty, the home id is back at 10000, exactly one logout broadcast was
 * sent and the logout row is gone. Unlike the other mine tests, it starts the server directly and
 * signs out through AccountController.logout. Every screen it opens is recorded so tearDown can
 * take each one down before the server stops.
 */
package com.jalterio.shop.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.base.utils.LocalBroadcasts;
import com.jalterio.shop.category.home_id_data.HomeIdData;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.constants.BroadcastConstants;
import com.jalterio.shop.home.ui.MainActivity;
import com.jalterio.shop.login.ui.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class AccountLogoutTest {

    private ShopServer server;
    /**
     * Every controller built through open is kept here so that tearDown can run pause, stop and
     * destroy on it.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * This list collects the action of each broadcast the receiver gets; the receiver is
     * registered only for the logout action.
     */
    private final List<String> broadcasts = new ArrayList<>();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            broadcasts.add(intent.getAction());
        }
    };

    @Before
    public void setUp() {
        server = ShopTestServer.start();
        // Makes sure the test starts with no one signed in, so the login below runs from a clean
        // account.
        AccountController.getInstance().logout();
    }

    @After
    public void tearDown() {
        // The receiver is unregistered first, so the screen teardown below cannot add to the list.
        LocalBroadcasts.unregisterLocalReceiver(receiver);
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        server.stop();
    }

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /**
     * Unlike MineTestSupport.tap, this version does not idle before the click and does not assert
     * that the view is shown.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns true when any toast shown so far has the given text in its R.id.toast_msg view;
     * toasts with no view are skipped.
     */
    private static boolean toastShown(String text) {
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            TextView message = toast.getView() == null ? null : toast.getView().findViewById(R.id.toast_msg);
            if (message != null && text.contentEquals(message.getText())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void logout() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        ((TextView) login.findViewById(R.id.et_login_activity_username)).setText("test");
        ((TextView) login.findViewById(R.id.et_login_activity_password)).setText("123456");
        tap(login.findViewById(R.id.tv_login_activity_login_btn));
        // A successful login finishes the login screen, so the test waits for that before opening
        // the main screen.
        ShopTestServer.await(login::isFinishing);

        MainActivity main = open(MainActivity.class,
                new Intent().putExtra("data_for_main_activity_tab_index", 4));
        // The fragment is looked up by the tag "mine", and the test expects it to exist on tab
        // index 4.
        View mine = main.getSupportFragmentManager().findFragmentByTag("mine").getView();
        View logoutRow = mine.findViewById(R.id.tv_mine_logout);
        // While someone is signed in, the logout row is visible; the last assertion checks that
        // this same view becomes GONE.
        assertEquals(View.VISIBLE, logoutRow.getVisibility());
        // The receiver is registered only after sign-in, so the count of 1 reflects just the
        // logout itself.
        LocalBroadcasts.registerLocalReceiver(receiver, BroadcastConstants.ACTION_LOGOUT_SUCCESS);

        tap(mine.findViewById(R.id.ll_mine_quit));
        // The account state is checked only after the success toast has been shown.
        ShopTestServer.await(() -> toastShown("退出成功"));

        AccountController account = AccountController.getInstance();
        assertFalse(account.isLogin());
        assertTrue(account.getAccessToken().isEmpty());
        assertEquals(0, account.getUserId());
        assertEquals(10000, HomeIdData.getInstance().getHomeId());
        assertEquals(1, broadcasts.size());
        assertEquals(View.GONE, logoutRow.getVisibility());
    }
}
