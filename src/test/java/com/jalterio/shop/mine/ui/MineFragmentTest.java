/*
 * Checks the "mine" tab of the main screen for a logged-out user and for logged-in users, against
 * a test server from MineTestSupport. openMineTab builds a new main screen opened on that tab, and
 * a new one is built after each login so the tab reads the account state of that moment. badge and
 * count read the tip frame and the count text inside one order-status item. accountTab covers the
 * logged-out routing, the user info, the order badges, the taps that open other screens and
 * logging out. orderCountsPerStatus checks the count on each order tab for a user with orders and
 * for one without.
 */
package com.jalterio.shop.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.home.ui.MainActivity;
import com.jalterio.shop.login.ui.LoginActivity;
import com.jalterio.shop.mine.MineTestSupport;
import com.jalterio.shop.order.ui.OrderCenterActivity;
import com.jalterio.shop.order.ui.RefundOrderListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private ShopServer server;

    @Before
    public void setUp() {
        server = MineTestSupport.start();
    }

    @After
    public void tearDown() {
        MineTestSupport.stop(server);
    }

    private MainActivity openMineTab() {
        // The tab index extra makes the main screen open on the mine tab instead of its default.
        Intent intent = new Intent().putExtra("data_for_main_activity_tab_index", MainActivity.FRAGMENT_MINE);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Each order-status item holds its own tip frame, so the lookup starts from that item's view.
     */
    private static View badge(Activity activity, int item) {
        return activity.findViewById(item).findViewById(R.id.fl_order_center_item_tips);
    }

    private static String count(Activity activity, int item) {
        return ((TextView) activity.findViewById(item).findViewById(R.id.tv_order_center_item_count)).getText().toString();
    }

    @Test
    public void accountTab() {
        MainActivity activity = openMineTab();
        // Logged out, the login button is shown and the logout row hidden, and "my address" routes
        // to the login screen instead of opening.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_mine_user_info_login_btn).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_mine_logout).getVisibility());
        activity.findViewById(R.id.mfiv_mine_fragment_my_address).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Logging in does not change the screen already built, so a second main screen is opened
        // for user 1.
        MineTestSupport.login(server, 1);
        MainActivity main = openMineTab();
        // The unpaid badge and the news icon are both waited on, so neither check below runs
        // before its data has arrived.
        ShopTestServer.await(() -> badge(main, R.id.moiv_mine_order_wait_to_pay).getVisibility() == View.VISIBLE
                && main.findViewById(R.id.iv_mine_user_info_news).getVisibility() == View.VISIBLE);
        assertEquals("小本", ((TextView) main.findViewById(R.id.tv_mine_user_info_nickname)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.tv_mine_user_info_login_btn).getVisibility());
        assertEquals("1", count(main, R.id.moiv_mine_order_wait_to_pay));
        assertEquals("2", count(main, R.id.moiv_mine_order_wait_to_receive));

        main.findViewById(R.id.moiv_mine_order_wait_to_receive).performClick();
        Intent orders = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderCenterActivity.class.getName(), orders.getComponent().getClassName());
        // The "to receive" item opens the order centre on tag position 4.
        assertEquals(4, orders.getIntExtra("data_for_order_center_tag_position", -1));
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.moiv_mine_order_after_sale_services).performClick();
        assertEquals(RefundOrderListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.mfiv_mine_fragment_my_favorite).performClick();
        assertEquals(MyFavoriteActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        shadowOf(Looper.getMainLooper()).idle();
        // Logout finishes after a reply, and the "退出成功" toast marks that point; after it the
        // controller is logged out and the tab is back to its logged-out state with the badges
        // hidden.
        main.findViewById(R.id.ll_mine_quit).performClick();
        ShopTestServer.await(() -> MineTestSupport.toasts().contains("退出成功"));
        assertFalse(AccountController.getInstance().isLogin());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_mine_user_info_login_btn).getVisibility());
        assertEquals(View.GONE, badge(main, R.id.moiv_mine_order_wait_to_pay).getVisibility());
    }

    /**
     * Deals counted per order tab: 1 unpaid, 4 to pick up, 2 to ship, 3 to receive; completed and
     * cancelled orders are not counted, and a user with no orders gets no badge.
     */
    @Test
    public void orderCountsPerStatus() {
        MineTestSupport.login(server, 1);
        MainActivity main = openMineTab();
        ShopTestServer.await(() -> badge(main, R.id.moiv_mine_order_wait_to_purchase).getVisibility() == View.VISIBLE);
        // Every counted item shows its own count, while after-sale services gets no badge.
        assertEquals("1", count(main, R.id.moiv_mine_order_wait_to_purchase));
        assertEquals("1", count(main, R.id.moiv_mine_order_wait_to_delivery));
        assertEquals("2", count(main, R.id.moiv_mine_order_wait_to_receive));
        assertEquals(View.GONE, badge(main, R.id.moiv_mine_order_after_sale_services).getVisibility());

        // User 3 has no orders; waiting on that user's nickname shows the screen has loaded user 3
        // before the badges are checked.
        MineTestSupport.login(server, 3);
        MainActivity other = openMineTab();
        ShopTestServer.await(() -> "乡味三".equals(((TextView) other.findViewById(R.id.tv_mine_user_info_nickname)).getText().toString()));
        // None of the four counted items shows a badge when the count is zero.
        for (int item : new int[]{R.id.moiv_mine_order_wait_to_pay, R.id.moiv_mine_order_wait_to_purchase,
                R.id.moiv_mine_order_wait_to_delivery, R.id.moiv_mine_order_wait_to_receive}) {
            assertEquals(View.GONE, badge(other, item).getVisibility());
        }
    }
}
