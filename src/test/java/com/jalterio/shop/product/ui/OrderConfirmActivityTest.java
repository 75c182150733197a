/*
 * Tests the order confirmation screen against a test server started for each test with the seeded
 * user signed in. The user's server record is kept so the tests can seed addresses and cart lines
 * and inspect them afterwards. confirmIntent builds the item list extra the screen is opened with.
 * confirmOrder walks through the preview, the add-on link, an address change delivered by local
 * broadcast and the submit, then checks the new deal and the remaining cart in the store.
 * loginInTheMiddle starts signed out, is refused on submit, and reloads after a login broadcast.
 * Each screen step runs asynchronously, so the tests poll with ShopTestServer.await before
 * asserting.
 */
package com.jalterio.shop.product.ui;

import static com.jalterio.shop.order.OrderTestSupport.tap;
import static com.jalterio.shop.order.OrderTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.base.utils.LocalBroadcasts;
import com.jalterio.shop.category.ui.AddOnItemListActivity;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.constants.BroadcastConstants;
import com.jalterio.shop.mine.model.AddressEntity;
import com.jalterio.shop.mine.ui.AddressActivity;
import com.jalterio.shop.order.OrderTestSupport;
import com.jalterio.shop.order.ui.PayOnlineActivity;
import com.jalterio.shop.product.model.ConfirmSkuSimpleItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import shopserver.ShopServer;
import shopserver.Store;

@RunWith(RobolectricTestRunner.class)
public class OrderConfirmActivityTest {

    private ShopServer server;
    /**
     * The signed-in user's server-side record; tests add addresses and cart lines to it directly
     * and read the cart back after submitting.
     */
    private Store.User user;

    @Before
    public void setUp() {
        server = ShopTestServer.start();
        user = OrderTestSupport.login(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The intent the cart sends for its selected lines (sku, num, sku, num ...). */
    static Intent confirmIntent(int... skuAndNum) {
        ArrayList<ConfirmSkuSimpleItem> items = new ArrayList<>();
        // Arguments are read in pairs and so must come in an even count: (1001, 2, 1005, 1) gives
        // two items, 1001 ×2 and 1005 ×1.
        for (int i = 0; i < skuAndNum.length; i += 2) {
            ConfirmSkuSimpleItem item = new ConfirmSkuSimpleItem();
            item.productSkuId = skuAndNum[i];
            item.num = skuAndNum[i + 1];
            items.add(item);
        }
        Intent intent = new Intent();
        // The same extra name that buyNow in ProductDetailTest reads from the intent the product
        // detail sends.
        intent.putExtra("data_for_order_confirm_items", items);
        return intent;
    }

    /** Preview per warehouse, default address, add-on link, another address, submit. */
    @Test
    public void confirmOrder() {
        OrderTestSupport.addAddress(user, 1, "小本", true);
        OrderTestSupport.addAddress(user, 2, "老王", false);
        OrderTestSupport.addToCart(1001, 2);
        OrderTestSupport.addToCart(1005, 1);
        // 1003 is in the cart but not in the intent, so it must still be in the cart after the
        // order is submitted.
        OrderTestSupport.addToCart(1003, 1);
        OrderConfirmActivity activity = Robolectric.buildActivity(OrderConfirmActivity.class,
                confirmIntent(1001, 2, 1005, 1)).setup().get();
        View list = activity.orderList_RV;
        // Two warehouse headers mean the preview has arrived, since 1001 and 1005 ship from
        // different warehouses.
        ShopTestServer.await(() -> texts(list, R.id.tv_adapter_item_confirm_order_storage_address).size() == 2);
        assertEquals("[小本]", texts(list, R.id.tv_adapter_item_confirm_order_address_name).toString());
        assertEquals("[黑龙江五常仓 发货, 北京冷链仓 发货]",
                texts(list, R.id.tv_adapter_item_confirm_order_storage_address).toString());
        // 119.80 from the first warehouse ships free; 88.00 from the second pays 10 postage.
        assertTrue(activity.totalPrice_TV.getText().toString().contains("217.80"));
        // Postage per warehouse in list order; with the goods, 119.80 + 0.00 + 88.00 + 10.00 makes
        // the 217.80 total.
        assertEquals("[运费 ¥ 0.00, 运费 ¥ 10.00]", texts(list, R.id.tv_adapter_item_confirm_order_storage_postage).toString());
        // Index 1 is the second warehouse, the one paying postage; its add-on link is expected to
        // be visible and to ask for storage 3.
        View addOn = OrderTestSupport.views(list, R.id.tv_adapter_item_confirm_order_storage_add_on).get(1);
        assertEquals(View.VISIBLE, addOn.getVisibility());
        tap(addOn);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddOnItemListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("data_for_add_on_item_list_storage_id", 0));

        // Another address, as the address list hands it back.
        tap(activity.orderList_RV.getChildAt(0));
        // The tap on the first child, the address row, is expected to open the address list in
        // selection mode.
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddressActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SELECT_ADDRESS", next.getStringExtra("SELECT_ADDRESS"));
        AddressEntity other = new AddressEntity();
        other.userAddressId = 2;
        other.receiverName = "老王";
        // The address list's reply is simulated by sending its broadcast directly, carrying
        // address 2.
        LocalBroadcasts.sendLocalBroadcast(new Intent("action_select_address").putExtra("data_select_address", other));
        ShopTestServer.await(() -> texts(list, R.id.tv_adapter_item_confirm_order_storage_address).size() == 2
                && texts(list, R.id.tv_adapter_item_confirm_order_address_name).contains("老王"));
        // Three rows after the reload, the address row plus two warehouses, which shows that the
        // reload replaced the old rows instead of appending to them.
        assertEquals(3, activity.preDataList.size());

        tap(activity.pay_TV);
        // Submitting is asynchronous, so the test waits until an activity start has been recorded
        // before taking it.
        ShopTestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayOnlineActivity.class.getName(), next.getComponent().getClassName());
        int dealId = next.getIntExtra("data_for_pay_online_deal_id", 0);
        // The deal code is "D" followed by the id zero-padded to eight digits; an id of 42 gives
        // "D00000042".
        assertEquals(String.format("D%08d", dealId), next.getStringExtra("data_for_pay_online_deal_code"));
        assertTrue(activity.isFinishing());
        // The bought lines left the cart; the order goes to the chosen address.
        assertEquals(1, user.cart.size());
        assertEquals(1003, user.cart.get(0).productSkuId);
        // The newest deal is the last in the store's list and carries the address chosen by
        // broadcast rather than the default one.
        assertEquals("老王", server.store.deals.get(server.store.deals.size() - 1).address.get("receiverName").getAsString());
    }

    /** Signed out: the row asks for an address and submitting is refused; a login then reloads without doubling rows. */
    @Test
    public void loginInTheMiddle() {
        // Starts signed out, so the preview has no address and its first row is of view type 1.
        AccountController.getInstance().logout();
        OrderConfirmActivity activity = Robolectric.buildActivity(OrderConfirmActivity.class,
                confirmIntent(1003, 1)).setup().get();
        // Two rows: the address row and the single warehouse of SKU 1003.
        ShopTestServer.await(() -> activity.preDataList.size() == 2);
        assertEquals(1, activity.preDataList.get(0).getViewType());
        tap(activity.pay_TV);
        assertEquals("请选择收货地址~", OrderTestSupport.latestToast());
        // Submitting without an address only shows the toast; no activity is started.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // The address is added after the login but before the broadcast, so the reload can find
        // it.
        OrderTestSupport.login(server);
        OrderTestSupport.addAddress(user, 1, "小本", true);
        LocalBroadcasts.sendLocalBroadcast(BroadcastConstants.ACTION_LOGIN_SUCCESS);
        ShopTestServer.await(() -> texts(activity.orderList_RV, R.id.tv_adapter_item_confirm_order_address_name)
                .contains("小本"));
        // Still two rows, so the reload did not double them; the first row is now of view type 2.
        assertEquals(2, activity.preDataList.size());
        assertEquals(2, activity.preDataList.get(0).getViewType());
    }
}
