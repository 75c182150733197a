/*
 * Robolectric tests that drive the group-buy screens against a local shop test server. The server
 * starts before each test and stops after it. Each test builds an activity, waits for the server's
 * answers to reach its views, then taps views and checks the Intent the activity starts next.
 * Group ids, sku ids, prices and texts come from the server's seed data. The static helpers find a
 * tab's list by its fragment argument, count content rows, lay a list out to reach a row's views,
 * and read TextView text.
 */
package com.jalterio.shop.groupbuy.ui;

import static com.jalterio.shop.order.OrderTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.login.ui.LoginActivity;
import com.jalterio.shop.product.model.ConfirmSkuSimpleItem;
import com.jalterio.shop.product.ui.OrderConfirmActivity;
import com.jalterio.shop.product.ui.ProductDetailNewActivity;
import com.jalterio.shop.share.ui.ShareWindowDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class GroupBuyTest {

    private ShopServer server;

    @Before
    public void setUp() {
        // A fresh server for each test. Its store can be edited while a test runs, as the user
        // token is below.
        server = ShopTestServer.start();
    }

    @After
    public void tearDown() {
        // AccountController is a single shared instance. groupProductDetailAndStartGroup saves a
        // token into it, so logging out here keeps later tests from starting logged in.
        AccountController.getInstance().logout();
        server.stop();
    }

    @Test
    public void groupBuyList() {
        // setup() runs the lifecycle through resume, so the tab fragments exist and have sent
        // their list requests.
        GroupListActivity activity = Robolectric.buildActivity(GroupListActivity.class).setup().get();
        // Tabs are matched by the status argument of their fragment, not by position. 1 is the
        // most-bought tab and 2 the newest, as the assertions below show.
        LRecyclerView hot = list(activity, 1);
        LRecyclerView newest = list(activity, 2);
        // The rows arrive asynchronously from the server, so the test polls until both inner
        // adapters hold the three seeded groups.
        ShopTestServer.await(() -> rows(hot) == 3 && rows(newest) == 3);

        // Most bought first on the first tab, newest first on the second.
        assertEquals("新疆红枣 两人团", rowText(hot, 0, R.id.tv_home_bxt_item_t_name));
        assertEquals("¥ 23.80", rowText(hot, 0, R.id.tv_home_bxt_item_price));
        assertEquals("北京烤鸭 五人团", rowText(newest, 0, R.id.tv_home_bxt_item_t_name));

        // The bottom asks for page 2, which is empty: the list ends.
        hot.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        LRecyclerViewAdapter adapter = (LRecyclerViewAdapter) hot.getAdapter();
        // A footer count of 1 means the list has added its end footer. The row count stays 3
        // because page 2 brought nothing.
        ShopTestServer.await(() -> adapter.getFooterViewsCount() == 1);
        assertEquals(3, rows(hot));

        // row() lays the list out first. Without a layout, the view holder for the row would not
        // exist yet.
        tap(row(newest, 0).findViewById(R.id.rl_adapter_item_home_bxt_item_whole));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupProductDetailActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the test instead of matching some real id.
        // 3 is the id of the newest group.
        assertEquals(3, next.getIntExtra("data_for_group_product_detail_group_id", -1));
    }

    @Test
    public void groupProductDetailAndStartGroup() throws Exception {
        Intent intent = new Intent().putExtra("data_for_group_product_detail_group_id", 2);
        GroupProductDetailActivity activity =
                Robolectric.buildActivity(GroupProductDetailActivity.class, intent).setup().get();
        TextView groupBuy = activity.findViewById(R.id.tv_group_product_detail_group_buy);
        // The group button gets its text only once the detail answer is in, so the test waits for
        // it. After that, the single-buy price is read without waiting.
        ShopTestServer.await(() -> groupBuy.getText().toString().equals("2人团 ¥ 23.80"));
        assertEquals("单独购买 ¥ 29.80", text(activity.findViewById(R.id.tv_group_product_detail_single_buy)));
        // The name view is awaited on its own because it may be attached later than the buy
        // buttons.
        ShopTestServer.await(() -> activity.findViewById(R.id.tv_group_product_detail_name) != null);
        assertEquals("新疆红枣", text(activity.findViewById(R.id.tv_group_product_detail_name)));
        assertEquals("库存120件", text(activity.findViewById(R.id.tv_group_product_detail_manufacture_storage)));

        tap(activity.findViewById(R.id.rl_group_product_detail_share));
        // The share dialog is looked for in the platform fragment manager, not the support one,
        // under the tag "share".
        assertTrue(activity.getFragmentManager().findFragmentByTag("share") instanceof ShareWindowDialogFragment);

        // Logged out, starting a group asks for the login first.
        tap(groupBuy);
        // getNextStartedActivity removes the Intent it returns, so the later checks see only
        // starts made after this one.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The server-side user and the client get the same token, so the server accepts the
        // requests this now logged-in session makes.
        server.store.users.get(0).token = "token-group";
        AccountController.getInstance().saveAccountData("token", "token-group");
        AccountController.getInstance().saveAccountData("userId", 1);
        tap(groupBuy);
        Intent confirm = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        // A default of false means the test passes only if the flag was really set.
        assertTrue(confirm.getBooleanExtra("data_for_order_confirm_is_for_group", false));
        // getSerializableExtra returns a plain Serializable, so the list cast is unchecked.
        @SuppressWarnings("unchecked")
        List<ConfirmSkuSimpleItem> items =
                (List<ConfirmSkuSimpleItem>) confirm.getSerializableExtra("data_for_order_confirm_items");
        assertEquals(1, items.size());
        // One item: sku 1003 at quantity 1.
        assertEquals(1003, items.get(0).productSkuId);
        assertEquals(1, items.get(0).num);
        // The confirmation previews the group price, postage on top, as the group order is then made.
        View order = Robolectric.buildActivity(OrderConfirmActivity.class, confirm).setup().get()
                .findViewById(R.id.tv_confirm_order_list).getRootView();
        // Rows fill in after the server answers, so the test waits until at least one item price
        // is shown.
        ShopTestServer.await(() -> !texts(order, R.id.tv_adapter_item_confirm_order_item_prod_price).isEmpty());
        assertEquals("[¥ 23.80]", texts(order, R.id.tv_adapter_item_confirm_order_item_prod_price).toString());
        // The total minus the item price gives the postage: 33.80 - 23.80 = 10.00.
        assertEquals("[¥ 33.80]", texts(order, R.id.tv_confirm_order_total_price).toString());

        tap(activity.findViewById(R.id.tv_group_product_detail_single_buy));
        Intent single = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailNewActivity.class.getName(), single.getComponent().getClassName());
        // The same sku 1003 is passed here as a String extra, not an int.
        assertEquals("1003", single.getStringExtra("data_for_product_detail_product_sku_id"));
    }

    @Test
    public void groupRules() {
        Intent intent = new Intent().putExtra("data_for_group_product_detail_group_id", 1);
        GroupProductDetailActivity detail =
                Robolectric.buildActivity(GroupProductDetailActivity.class, intent).setup().get();
        // The rules row is looked up only once it exists, so the tap lands on a real view.
        ShopTestServer.await(() -> detail.findViewById(R.id.ll_group_product_detail_group_introduce) != null);
        tap(detail.findViewById(R.id.ll_group_product_detail_group_introduce));
        Intent rules = shadowOf(detail).getNextStartedActivity();
        assertEquals(GroupIntroduceActivity.class.getName(), rules.getComponent().getClassName());

        GroupIntroduceActivity activity = Robolectric.buildActivity(GroupIntroduceActivity.class, rules).setup().get();
        assertEquals("拼团规则", text(activity.findViewById(R.id.tv_simple_title_bar_title)));
        WebView page = activity.findViewById(R.id.wv_group_introduce);
        // Only the end of the URL is checked, so the test server's host and port do not matter.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("group/rule"));
    }

    /** A tap, then the main looper runs (ButterKnife takes taps again only after that). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Every fragment in the support manager is expected to carry arguments, and the first one with
     * a matching status wins.
     */
    private static LRecyclerView list(GroupListActivity activity, int status) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments().getInt("data_for_group_list_fragment_status") == status) {
                return fragment.getView().findViewById(R.id.lrv_group_fragment_product_list);
            }
        }
        // The test fails with the status that was asked for when no tab has it.
        throw new AssertionError("no tab " + status);
    }

    private static int rows(LRecyclerView list) {
        // The inner adapter counts only content rows. It leaves out the wrapper's refresh header
        // and footers.
        return ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount();
    }

    /** The item view of content row i (the refresh header is row 0 of the wrapper). */
    private static View row(LRecyclerView list, int i) {
        // A fixed 480 x 2000 layout makes the RecyclerView create holders for the rows that fit.
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i + 1);
        assertNotNull(holder);
        return holder.itemView;
    }

    private static String rowText(LRecyclerView list, int i, int id) {
        return text(row(list, i).findViewById(id));
    }

    private static String text(View view) {
        // A view that is not a TextView throws ClassCastException, which fails the test.
        return ((TextView) view).getText().toString();
    }
}
