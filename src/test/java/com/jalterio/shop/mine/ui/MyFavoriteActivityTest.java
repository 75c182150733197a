/*
 * Checks the favourites screen for one user: how a relative picture path becomes a URL, the first
 * and second page, the tap that opens a product and the swipe-to-delete of a row. Then a second
 * user sees only their own favourites. A test server from MineTestSupport is used and users are
 * logged in by number. names reads the shown names in the order MineTestSupport.rows returns the
 * rows, and the screen's list and adapter fields are read directly.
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
import com.jalterio.shop.constants.UrlConstants;
import com.jalterio.shop.mine.MineTestSupport;
import com.jalterio.shop.product.ui.ProductDetailNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class MyFavoriteActivityTest {

    /**
     * The name view both picks out the rows and gives the text read from each.
     */
    private static final int NAME = R.id.tv_adapter_item_favorite_name;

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
    public void favourites() {
        MineTestSupport.login(server, 3);
        // SKU 1006 gets a relative path with a space in it before the screen loads, so its first
        // row uses that path.
        server.store.sku(1006).imageUrls = "files/sausage 1.png";
        MyFavoriteActivity activity = Robolectric.buildActivity(MyFavoriteActivity.class).setup().get();
        ShopTestServer.await(() -> activity.favoriteAdapter.getItemCount() == 5);
        // A relative picture path is fetched from the picture host, its folder kept.
        String picture = UrlConstants.getImageHost() + "files/sausage%201.png";
        assertTrue(ShadowLog.getLogsForTag("BenImageLoader").stream().anyMatch(log -> log.msg.endsWith(picture)));
        List<String> names = names(activity.favoriteList_LRV);
        assertEquals("广式腊肠 500g", names.get(0));
        assertEquals("五常大米 10kg", names.get(4));

        // Coming to rest at the end of the list loads the next page (of five).
        activity.favoriteList_LRV.scrollToPosition(6);
        activity.favoriteList_LRV.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        ShopTestServer.await(() -> activity.favoriteAdapter.getItemCount() == 6);
        assertEquals("五常大米 5kg", names(activity.favoriteList_LRV).get(5));

        // The first row, SKU 1006, opens the product detail with its SKU id as a string extra.
        tap(rows(activity.favoriteList_LRV, NAME).get(0).findViewById(R.id.rl_all));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1006", detail.getStringExtra("data_for_product_detail_product_sku_id"));

        ViewGroup second = (ViewGroup) rows(activity.favoriteList_LRV, NAME).get(1).findViewById(R.id.sl_favorite_item);
        MineTestSupport.swipeLeft(second);
        // After the swipe the row's content sits left by exactly the delete area's width, which
        // shows that area in full.
        assertEquals(-second.findViewById(R.id.holder).getWidth(), second.findViewById(R.id.rl_all).getLeft());
        tap(second.findViewById(R.id.holder));
        // The count is back to 5 and "北京烤鸭 1只", the second row, is gone, while the first row stays
        // as it was.
        ShopTestServer.await(() -> activity.favoriteAdapter.getItemCount() == 5 && !names(activity.favoriteList_LRV).contains("北京烤鸭 1只"));
        assertEquals("广式腊肠 500g", names(activity.favoriteList_LRV).get(0));

        // Another user's favourites are their own.
        MineTestSupport.login(server, 4);
        MyFavoriteActivity other = Robolectric.buildActivity(MyFavoriteActivity.class).setup().get();
        ShopTestServer.await(() -> other.favoriteAdapter.getItemCount() == 2);
        assertEquals("北京烤鸭 1只", names(other.favoriteList_LRV).get(0));
    }
}
