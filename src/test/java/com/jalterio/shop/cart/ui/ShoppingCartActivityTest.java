package com.jalterio.shop.cart.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.jalterio.shop.order.OrderTestSupport.tap;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.cart.views.NumManagerView;
import com.jalterio.shop.home.ui.MainActivity;
import com.jalterio.shop.order.OrderTestSupport;
import com.jalterio.shop.product.model.ConfirmSkuSimpleItem;
import com.jalterio.shop.product.ui.OrderConfirmActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;
import shopserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCartActivityTest {

    private ShopServer server;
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

    /** Lines, a number changed, a line unselected, one removed, one to favourites, checkout. */
    @Test
    public void shoppingCart() {
        OrderTestSupport.addToCart(1001, 2);   // 59.9
        OrderTestSupport.addToCart(1004, 1);   // 168.0
        OrderTestSupport.addToCart(1005, 1);   // 88.0
        List<String> favourites = new ArrayList<>();
        // Favourites belong to another area's paths; this records what the cart sends there.
        server.route("POST", "collect/edit", request -> {
            favourites.add(request.param("collectId") + "/" + request.param("type"));
            return java.util.Collections.singletonMap("id", 1);
        });
        ShoppingCartActivity activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        ShopTestServer.await(() -> activity.cartAdapter.getItemCount() == 3);
        assertEquals("结算(4)", activity.pay_TV.getText().toString());
        assertTrue(activity.totalPrice_TV.getText().toString().contains("375.80"));

        // + on the first line sets its number to 3 on the server, and the cart reloads.
        ShopTestServer.await(() -> rows(activity, R.id.nmv_adapter_item_cart_item_num).size() == 3);
        tap(rows(activity, R.id.nmv_adapter_item_cart_item_num).get(0).findViewById(R.id.iv_cart_num_increase));
        ShopTestServer.await(() -> "结算(5)".equals(activity.pay_TV.getText().toString()));
        assertEquals(3, user.cart.get(0).buyNum);

        // Unselecting the second line takes it out of the count and the total.
        tap(rows(activity, R.id.rl_adapter_item_cart_item_selector).get(1));
        assertEquals("结算(4)", activity.pay_TV.getText().toString());
        assertTrue(activity.totalPrice_TV.getText().toString().contains("267.70"));

        // The swipe menu: favourite the third line, then delete it.
        tap(rows(activity, R.id.btn_adapter_item_cart_item_add_favorite).get(2));
        ShopTestServer.await(() -> "添加成功".equals(OrderTestSupport.latestToast()));
        assertEquals("1005/1", favourites.get(0));
        tap(rows(activity, R.id.btn_adapter_item_cart_item_add_delete).get(2));
        ShopTestServer.await(() -> activity.cartAdapter.getItemCount() == 2);
        assertEquals(2, user.cart.size());

        // The reload selects every line again; checkout takes them to the order confirmation.
        tap(activity.pay_TV);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<ConfirmSkuSimpleItem> items = (List<ConfirmSkuSimpleItem>) next.getSerializableExtra("data_for_order_confirm_items");
        assertEquals(2, items.size());
        assertEquals(1001, items.get(0).productSkuId);
        assertEquals(3, items.get(0).num);
    }

    /** The footer counts and totals the selected lines only; checkout needs one; edit mode ends selecting all. */
    @Test
    public void selectionDecidesCountTotalAndCheckout() {
        OrderTestSupport.addToCart(1003, 3);   // 29.8
        OrderTestSupport.addToCart(1002, 1);   // 109.0
        ShoppingCartActivity activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        ShopTestServer.await(() -> rows(activity, R.id.rl_adapter_item_cart_item_selector).size() == 2);
        assertTrue(activity.totalPrice_TV.getText().toString().contains("198.40"));

        tap(rows(activity, R.id.rl_adapter_item_cart_item_selector).get(0));
        assertEquals("结算(1)", activity.pay_TV.getText().toString());
        assertTrue(activity.totalPrice_TV.getText().toString().contains("109.00"));
        tap(rows(activity, R.id.rl_adapter_item_cart_item_selector).get(1));
        assertEquals("结算(0)", activity.pay_TV.getText().toString());
        tap(activity.pay_TV);
        assertEquals("请选择商品~", OrderTestSupport.latestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // Edit, then done: every line is selected again.
        tap(activity.rightBtn);
        assertEquals(View.VISIBLE, activity.delete_TV.getVisibility());
        tap(activity.rightBtn);
        assertEquals("结算(4)", activity.pay_TV.getText().toString());
        assertTrue(activity.totalPrice_TV.getText().toString().contains("198.40"));
    }

    /**
     * Deleting the last line clears the rows, ends the refresh and centres the empty view; its
     * "去逛逛" goes to the category tab (not to another cart).
     */
    @Test
    public void emptyCartGoesShopping() {
        OrderTestSupport.addToCart(1003, 1);
        ShoppingCartActivity activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        ShopTestServer.await(() -> rows(activity, R.id.btn_adapter_item_cart_item_add_delete).size() == 1);
        tap(rows(activity, R.id.btn_adapter_item_cart_item_add_delete).get(0));
        ShopTestServer.await(() -> activity.bottomBar_RL.getVisibility() == View.GONE
                && activity.emptyView.getParent() != null);
        assertEquals(0, activity.cartAdapter.getItemCount());
        assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) activity.emptyView.getLayoutParams()).gravity);
        // a pull on the empty cart ends its refresh
        activity.cartList_LRV.forceToRefresh();
        ShopTestServer.await(() -> !activity.getString(R.string.lrvlib_refreshing).equals(
                ((TextView) rows(activity, R.id.lrvlib_header_status).get(0)).getText().toString()));
        tap(activity.emptyView.findViewById(R.id.tv_button));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("data_for_main_activity_tab_index", -1));
    }

    /** The number box: "-" at 1 asks for nothing, more than 99 is refused with a toast. */
    @Test
    public void numberStaysWithinOneToNinetyNine() {
        ShoppingCartActivity activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        NumManagerView view = new NumManagerView(activity);
        List<String> asked = new ArrayList<>();
        view.setListener(new NumManagerView.NumOperateListener() {
            @Override
            public void clickDecreaseBtn() {
                asked.add("-");
            }

            @Override
            public void clickIncreaseBtn() {
                asked.add("+");
            }

            @Override
            public void lostFocus(int number) {
            }
        });
        view.setNum(1);
        tap(view.findViewById(R.id.iv_cart_num_decrease));
        assertTrue(asked.isEmpty());
        view.setNum(2);
        tap(view.findViewById(R.id.iv_cart_num_decrease));
        assertEquals("[-]", asked.toString());

        view.setNum(99);
        view.setNum(100);
        assertEquals("最多只能购买99件", OrderTestSupport.latestToast());
        assertEquals(99, view.getCurrentNum());
        view.setNum(0);
        assertEquals("至少购买1件", OrderTestSupport.latestToast());
        assertEquals(99, view.getCurrentNum());
    }

    /** Views with that id in the list, top to bottom. */
    static List<View> rows(ShoppingCartActivity activity, int id) {
        return OrderTestSupport.views(activity.cartList_LRV, id);
    }
}
