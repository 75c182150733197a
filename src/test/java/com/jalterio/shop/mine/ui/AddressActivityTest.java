/*
 * Exercises the address list for seeded user 3. It checks the default marker, makes the second
 * address the default, opens its edit screen through the row's options pop-up, and deletes the
 * first address. Then user 4 opens the list in pick mode, where tapping a row sends the address in
 * an "action_select_address" broadcast and closes the screen. Every row lookup waits for the
 * adapter count and forces a layout through MineTestSupport.rows.
 */
package com.jalterio.shop.mine.ui;

import static com.jalterio.shop.mine.MineTestSupport.rows;
import static com.jalterio.shop.mine.MineTestSupport.tap;
import static com.jalterio.shop.mine.MineTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.base.utils.LocalBroadcasts;
import com.jalterio.shop.mine.MineTestSupport;
import com.jalterio.shop.mine.model.AddressEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {

    /**
     * Only real address rows contain this view, so it is the id that rows() uses to tell them
     * apart from the header and footers.
     */
    private static final int NAME = R.id.tv_adapter_item_address_list_receiver_name;

    private ShopServer server;

    @Before
    public void setUp() {
        server = MineTestSupport.start();
    }

    @After
    public void tearDown() {
        MineTestSupport.stop(server);
    }

    private static List<View> shown(AddressActivity activity, int count) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.lrv_my_address_list);
        // Polls until the adapter holds exactly count items; after the delete, for example, it
        // waits for 1 before the rows are laid out and read.
        ShopTestServer.await(() -> activity.addressAdapter.getItemCount() == count);
        return rows(list, NAME);
    }

    /**
     * Taps the row's options icon, then taps the chosen entry in the latest pop-up window, which
     * is the one that icon just opened.
     */
    private static void option(View row, int option) {
        tap(row.findViewById(R.id.rl_adapter_item_address_list_options));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(option));
    }

    @Test
    public void addressList() {
        MineTestSupport.login(server, 3);
        AddressActivity activity = Robolectric.buildActivity(AddressActivity.class).setup().get();
        List<View> rows = shown(activity, 2);
        assertEquals("王五", text(rows.get(0), NAME));
        // The first address starts out as user 3's default.
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.tv_adapter_item_address_list_default).getVisibility());
        assertEquals("广东 深圳市 南山区科技园2栋", text(rows.get(1), R.id.tv_adapter_item_address_list_address_all));

        option(rows.get(1), R.id.rl_pop_address_options_set_default);
        // The change goes through the server, so the test waits for the second row's marker to
        // show.
        ShopTestServer.await(() -> rows(activity.addressList_LRV, NAME).get(1)
                .findViewById(R.id.tv_adapter_item_address_list_default).getVisibility() == View.VISIBLE);
        // The rows are read again after the update, and the first row's marker must now be gone,
        // so only one address is marked default.
        rows = rows(activity.addressList_LRV, NAME);
        assertEquals(View.GONE, rows.get(0).findViewById(R.id.tv_adapter_item_address_list_default).getVisibility());

        option(rows.get(1), R.id.rl_pop_address_options_edit);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddressEditActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen receives the whole address of the second row in the intent extra, and
        // that row is 赵六's.
        assertEquals("赵六", ((AddressEntity) edit.getSerializableExtra("data_for_address_detail_address_entity")).receiverName);

        option(rows.get(0), R.id.rl_pop_address_options_delete);
        // Deleting 王五 leaves a single row, and 赵六 moves up to index 0.
        rows = shown(activity, 1);
        assertEquals("赵六", text(rows.get(0), NAME));

        // Another user picks an address for the order confirmation.
        MineTestSupport.login(server, 4);
        List<AddressEntity> picked = new ArrayList<>();
        // In pick mode the choice is sent back by broadcast; this receiver records each address it
        // carries.
        LocalBroadcasts.registerLocalReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, Intent intent) {
                picked.add((AddressEntity) intent.getSerializableExtra("data_select_address"));
            }
        }, "action_select_address");
        // The SELECT_ADDRESS extra turns the list into the picker, which the title 选择地址 confirms.
        AddressActivity pick = Robolectric.buildActivity(AddressActivity.class,
                new Intent().putExtra("SELECT_ADDRESS", "SELECT_ADDRESS")).setup().get();
        assertEquals("选择地址", ((android.widget.TextView) pick.findViewById(R.id.tv_simple_title_bar_title)).getText().toString());
        rows = shown(pick, 2);
        assertEquals("孙七", text(rows.get(0), NAME));
        // In pick mode, tapping the row's content area sends exactly one broadcast, carrying 周八,
        // and finishes the screen.
        tap(rows.get(1).findViewById(R.id.ll_adapter_item_address_list_item_coontent));
        assertEquals(1, picked.size());
        assertEquals("周八", picked.get(0).receiverName);
        assertTrue(pick.isFinishing());
    }
}
