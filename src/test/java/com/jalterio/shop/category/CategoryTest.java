/*
 * Drives the main screen's category tab and the add-on item list against a local ShopTestServer
 * under Robolectric. The tests check what the product grid shows, how the add button behaves
 * signed out and signed in, and which items the add-on page hands back. setUp starts a fresh
 * server before each test, and tearDown signs out, sets the home id back to 10000 and stops the
 * server, so a test that changes the zone or logs in does not carry that into the next one. grid
 * waits until the visible kind page's adapter reaches an expected row count, and the rows are then
 * read through the Screens helpers.
 */
package com.jalterio.shop.category;

import static com.jalterio.shop.product.Screens.click;
import static com.jalterio.shop.product.Screens.forgetReceivers;
import static com.jalterio.shop.product.Screens.logIn;
import static com.jalterio.shop.product.Screens.row;
import static com.jalterio.shop.product.Screens.texts;
import static com.jalterio.shop.product.Screens.toast;
import static com.jalterio.shop.product.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.base.utils.LocalBroadcasts;
import com.jalterio.shop.category.home_id_data.HomeIdData;
import com.jalterio.shop.category.ui.AddOnItemListActivity;
import com.jalterio.shop.category.ui.ProductCategoryFragment;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.home.ui.MainActivity;
import com.jalterio.shop.login.ui.LoginActivity;
import com.jalterio.shop.product.model.ConfirmSkuSimpleItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    /**
     * Id of the product-name TextView in a grid row; row(grid, NAME, text) finds a row by the name
     * it shows.
     */
    private static final int NAME = R.id.tv_adapter_Item_product_item_name;

    /**
     * Started anew for each test; the tests read server.store directly to see what the app's
     * requests changed.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        // Runs before anything in the test registers, so receivers from an earlier test are not
        // still listening for the broadcasts sent here.
        forgetReceivers();
        server = ShopTestServer.start();
    }

    @After
    public void tearDown() {
        // Undoes what the tests change in shared singletons: the signed-in account and the home id
        // set by browseByCategory.
        AccountController.getInstance().logout();
        HomeIdData.getInstance().setHomeId(10000);
        server.stop();
    }

    /**
     * Opens MainActivity straight on the category tab through the tab-index extra; setup() takes
     * the activity through to resumed, so its fragments exist before the grid lookups.
     */
    private MainActivity openCategoryTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("data_for_main_activity_tab_index", MainActivity.FRAGMENT_CATEGORY);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The grid of the kind page shown, once it holds rows count (with its refresh header). */
    private static RecyclerView grid(MainActivity activity, int count) {
        // Polls until a visible kind page exists and its adapter holds exactly count rows. Callers
        // pass header plus banner plus products, so 1 + 1 + 4 means four products. The grid is
        // looked up again after the wait because the page on screen can change between polls.
        ShopTestServer.await(() -> {
            RecyclerView grid = shownGrid(activity);
            return grid != null && grid.getAdapter().getItemCount() == count;
        });
        return shownGrid(activity);
    }

    private static RecyclerView shownGrid(MainActivity activity) {
        // The kind pages are child fragments of the "category" fragment; only the one with the
        // user-visible hint and a created view is on screen. Returning null until then makes
        // grid's wait keep polling.
        for (Fragment f : activity.getSupportFragmentManager().findFragmentByTag("category").getChildFragmentManager().getFragments()) {
            if (f instanceof ProductCategoryFragment && f.getUserVisibleHint() && f.getView() != null) {
                return f.getView().findViewById(R.id.lrv_product_category_list);
            }
        }
        return null;
    }

    @Test
    public void browseByCategory() {
        // Set before the activity opens so that its first load already uses this home id.
        HomeIdData.getInstance().setHomeId(110100);
        MainActivity activity = openCategoryTab();
        // Beijing: the refresh header, its banner row and its one product.
        RecyclerView grid = grid(activity, 1 + 1 + 1);
        // The recommend line of the row named by its product, read as the first text under that
        // id.
        assertEquals("周边城市-天津,石家庄", texts(row(grid, NAME, "北京烤鸭 1只"),
                R.id.tv_adapter_item_product_item_recommend).get(0));
        View kinds = activity.findViewById(R.id.magic_indicator);
        // Passing View.NO_ID makes texts collect every label in the indicator, so this checks the
        // full tab order.
        assertEquals(Arrays.asList("全部", "粮油米面", "干果零食", "茶饮冲调", "肉禽熟食"), texts(kinds, View.NO_ID));

        // A zone without products of its own shows the nationwide ones; a kind only its own.
        HomeIdData.getInstance().setHomeId(330100);
        // Changing the home id alone does not reload; this broadcast tells the category tab to
        // fetch for the new zone, which then shows four products.
        LocalBroadcasts.sendLocalBroadcast("action_city_selected_for_category");
        grid(activity, 1 + 1 + 4);
        // Switching the kind tab makes another page visible, so the next grid call reads that page
        // rather than the whole list.
        click(withText(kinds, "粮油米面"));
        grid = grid(activity, 1 + 1 + 2);
        row(grid, NAME, "五常大米 5kg");
        row(grid, NAME, "五常大米 10kg");
    }

    @Test
    public void addToCartFromGrid() throws Exception {
        // Runs with the default home id that tearDown restores, so the grid holds four products.
        MainActivity activity = openCategoryTab();
        RecyclerView grid = grid(activity, 1 + 1 + 4);
        // Signed out, the add button sends the user to LoginActivity, and the server's cart stays
        // empty.
        click(row(grid, NAME, "新疆红枣 500g").findViewById(R.id.ll_adapter_item_product_item_add));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.store.users.get(0).cart.isEmpty());

        // After signing in, the same row is tapped twice. The badge then counts 2, and the single
        // cart line has buyNum 2, so the second add raises the quantity instead of adding a second
        // line.
        logIn(server);
        click(row(grid, NAME, "新疆红枣 500g").findViewById(R.id.ll_adapter_item_product_item_add));
        click(row(grid, NAME, "新疆红枣 500g").findViewById(R.id.ll_adapter_item_product_item_add));
        View badge = activity.findViewById(R.id.mniv_category_product_cart);
        // The count arrives after the server answers, so the badge text is polled rather than read
        // once.
        ShopTestServer.await(() -> texts(badge, R.id.tv_navigation_item_count).contains("2"));
        assertEquals("添加成功", toast());
        assertEquals(2, server.store.users.get(0).cart.get(0).buyNum);
    }

    @Test
    public void addOnItems() throws Exception {
        // Signed in first, because the add on this page goes to the signed-in user's cart.
        logIn(server);
        // The order the page starts from: one item, sku 1001 with quantity 1, passed with storage
        // id 1 as a serializable ArrayList extra.
        ConfirmSkuSimpleItem inOrder = new ConfirmSkuSimpleItem();
        inOrder.productSkuId = 1001;
        inOrder.num = 1;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddOnItemListActivity.class);
        intent.putExtra("data_for_add_on_item_list_storage_id", 1);
        intent.putExtra("data_for_add_on_item_list_sku_items", (Serializable) new ArrayList<>(Arrays.asList(inOrder)));
        AddOnItemListActivity activity = Robolectric.buildActivity(AddOnItemListActivity.class, intent).setup().get();
        assertEquals("包邮凑单", ((TextView) activity.findViewById(R.id.tv_simple_title_bar_title)).getText().toString());
        // Warehouse 1 ships the rice in two sizes and the dates.
        RecyclerView grid = activity.findViewById(R.id.lrv_add_on_item_product_list);
        // One header row plus the three products warehouse 1 ships.
        ShopTestServer.await(() -> grid.getAdapter().getItemCount() == 1 + 3);

        final List<ConfirmSkuSimpleItem> returned = new ArrayList<>();
        // Registered before the back tap so it catches the broadcast the page sends as it closes;
        // it collects the list carried in that broadcast.
        LocalBroadcasts.registerLocalReceiver(new BroadcastReceiver() {
            @Override
            @SuppressWarnings("unchecked")
            public void onReceive(Context context, Intent data) {
                returned.addAll((List<ConfirmSkuSimpleItem>) data.getSerializableExtra("data_order_confirm_update_items"));
            }
        }, new IntentFilter("action_order_confirm_update_items"));
        // This page's rows use their own view ids, different from the category grid's.
        click(row(grid, R.id.tv_adapter_item_product_name, "新疆红枣 500g").findViewById(R.id.ll_adapter_item_product_add));
        ShopTestServer.await(() -> "添加成功".equals(toast()));
        assertEquals(1003, server.store.users.get(0).cart.get(0).productSkuId);

        // Back hands the order page its items with the one added.
        click(activity.findViewById(R.id.rl_simple_title_bar_return));
        // Lets the main looper run what the back tap posted, so the broadcast reaches the receiver
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        // The list handed back keeps the order's original item first and appends the added sku
        // 1003 after it.
        assertEquals(2, returned.size());
        assertEquals(1003, returned.get(1).productSkuId);
        assertTrue(activity.isFinishing());
    }
}
