/*
 * Checks the group-buy list screen against the local shop server. It covers user 1's current
 * group, the success and failed tabs, and opening a group's order. It then checks user 3, who is
 * in no group: the empty view shows and a forced refresh still ends. cards waits on the adapter's
 * count before reading rows, since the list loads asynchronously.
 */
package com.jalterio.shop.mine.ui;

import static com.jalterio.shop.mine.MineTestSupport.rows;
import static com.jalterio.shop.mine.MineTestSupport.tap;
import static com.jalterio.shop.mine.MineTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.mine.MineTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class MyTActivityTest {

    private static final int NAME = R.id.tv_adapter_item_t_name;

    private ShopServer server;

    @Before
    public void setUp() {
        server = MineTestSupport.start();
    }

    @After
    public void tearDown() {
        MineTestSupport.stop(server);
    }

    private static List<View> cards(MyTActivity activity, int count) {
        ShopTestServer.await(() -> activity.tDataAdapter.getItemCount() == count);
        return rows(activity.t_LRV, NAME);
    }

    @Test
    public void myGroupBuys() {
        MineTestSupport.login(server, 1);
        MyTActivity activity = Robolectric.buildActivity(MyTActivity.class).setup().get();
        List<View> cards = cards(activity, 1);
        assertEquals("北京烤鸭 五人团 1只", text(cards.get(0), NAME));
        assertEquals("5人团", text(cards.get(0), R.id.tv_adapter_item_t_tip));

        tap(activity.findViewById(R.id.gti_my_t_success));
        // Each tab switch is awaited on the first row's name, since the row count can be the same
        // as on the previous tab.
        ShopTestServer.await(() -> text(rows(activity.t_LRV, NAME).get(0), NAME).equals("新疆红枣 两人团 500g"));
        tap(activity.findViewById(R.id.gti_my_t_failed));
        ShopTestServer.await(() -> text(rows(activity.t_LRV, NAME).get(0), NAME).equals("五常大米 三人团 5kg"));
        assertEquals(1, activity.tDataAdapter.getItemCount());
        tap(rows(activity.t_LRV, NAME).get(0).findViewById(R.id.cv_adapter_item_t_whole));
        Intent group = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupOrderActivity.class.getName(), group.getComponent().getClassName());
        // The tapped group's deal id is passed to the group order screen as an int extra. The
        // default of 0 means a missing extra fails this check.
        assertEquals(9005, group.getIntExtra("data_for_group_order_info_host_deal_id", 0));

        // Another user is in no group: the empty view shows and a pull to refresh ends.
        MineTestSupport.login(server, 3);
        MyTActivity other = Robolectric.buildActivity(MyTActivity.class).setup().get();
        ShopTestServer.await(() -> other.empty_EV.getVisibility() == View.VISIBLE);
        // forceToRefresh must show the refreshing state at once. The wait then requires it to end
        // even though the list stays empty.
        other.t_LRV.forceToRefresh();
        assertTrue(MineTestSupport.refreshing(other.t_LRV));
        ShopTestServer.await(() -> !MineTestSupport.refreshing(other.t_LRV));
        assertEquals(0, other.tDataAdapter.getItemCount());
    }
}
