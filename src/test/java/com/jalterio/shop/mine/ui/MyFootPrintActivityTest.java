/*
 * Checks the footprints screen, the products a user has looked at, against a test server from
 * MineTestSupport with users logged in by number. A row tap opens the product detail, and a swipe
 * followed by a tap on the revealed area deletes one row. A second user then sees only their own
 * footprints. names gives the shown names in row order, and the screen's adapter and list fields
 * are read directly.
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
import android.view.ViewGroup;

import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.mine.MineTestSupport;
import com.jalterio.shop.product.ui.ProductDetailNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class MyFootPrintActivityTest {

    private static final int NAME = R.id.tv_adapter_item_foot_print_name;

    private ShopServer server;

    @Before
    public void setUp() {
        server = MineTestSupport.start();
    }

    @After
    public void tearDown() {
        MineTestSupport.stop(server);
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (View row : rows(list, NAME)) {
            names.add(text(row, NAME));
        }
        return names;
    }

    @Test
    public void footprints() {
        MineTestSupport.login(server, 3);
        MyFootPrintActivity activity = Robolectric.buildActivity(MyFootPrintActivity.class).setup().get();
        // User 3 has three footprints, and the whole list is compared in order.
        ShopTestServer.await(() -> activity.adapter.getItemCount() == 3);
        assertEquals(Arrays.asList("云南普洱茶 357g", "五常大米 10kg", "五常大米 5kg"), names(activity.myList_RV));

        tap(rows(activity.myList_RV, NAME).get(0).findViewById(R.id.rl_all));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        // The first row, "云南普洱茶 357g", passes SKU id "1004" to the product detail as a string.
        assertEquals("1004", detail.getStringExtra("data_for_product_detail_product_sku_id"));

        // Swiping a row and tapping its delete area removes that row only.
        ViewGroup second = (ViewGroup) rows(activity.myList_RV, NAME).get(1).findViewById(R.id.sl_foot_item);
        MineTestSupport.swipeLeft(second);
        // The delete area can only be tapped after the swipe has shown it; the count dropping to 2
        // and the toast together show the deletion finished.
        tap(second.findViewById(R.id.holder));
        ShopTestServer.await(() -> activity.adapter.getItemCount() == 2);
        assertTrue(MineTestSupport.toasts().contains("足迹删除成功!"));
        // Only the middle row is gone, and the rows on either side keep their order.
        assertEquals(Arrays.asList("云南普洱茶 357g", "五常大米 5kg"), names(activity.myList_RV));

        // User 4's footprints differ from user 3's, so the list is built from each user's own
        // data.
        MineTestSupport.login(server, 4);
        MyFootPrintActivity other = Robolectric.buildActivity(MyFootPrintActivity.class).setup().get();
        ShopTestServer.await(() -> other.adapter.getItemCount() == 2);
        assertEquals(Arrays.asList("广式腊肠 500g", "新疆红枣 500g"), names(other.myList_RV));
    }
}
