/*
 * Drives OrderCenterActivity under Robolectric against a local ShopServer, which is started and
 * logged into before each test with one default address added, and stopped after it. open starts
 * the screen on a tab position, and tab finds a list fragment by its status code. statuses reads
 * the status text of each laid-out card, so most checks compare those lists while
 * ShopTestServer.await waits for a condition to hold. Actions go through taps and the confirmation
 * dialog. Their effect is checked both on screen and in server.store, whose seeded deals the tests
 * index directly.
 */
package com.jalterio.shop.order.ui;

import static com.jalterio.shop.order.OrderTestSupport.confirmDialog;
import static com.jalterio.shop.order.OrderTestSupport.tap;
import static com.jalterio.shop.order.OrderTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.cart.ui.ShoppingCartActivity;
import com.jalterio.shop.order.OrderTestSupport;
import com.jalterio.shop.order.listeners.OrderListButtonClickListener;
import com.jalterio.shop.order.model.OrderItemEntity;
import com.jalterio.shop.product.manager.ProductManager;
import com.jalterio.shop.product.model.ConfirmOrderListResultEntity;
import com.jalterio.shop.product.model.ConfirmSkuSimpleItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import shopserver.ShopServer;
import shopserver.Store;

/** The order lists; a tall screen so that every card is laid out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h6000dp")
public class OrderCenterActivityTest {

    private ShopServer server;
    private Store.User user;

    @Before
    public void setUp() {
        server = ShopTestServer.start();
        user = OrderTestSupport.login(server);
        OrderTestSupport.addAddress(user, 1, "小本", true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The extra picks which tab is shown first, and setup() takes the activity through create,
     * start and resume before it is returned.
     */
    static OrderCenterActivity open(int tab) {
        return Robolectric.buildActivity(OrderCenterActivity.class,
                new Intent().putExtra("data_for_order_center_tag_position", tab)).setup().get();
    }

    /** The tab's list of the given status. */
    static OrderListFragment tab(OrderCenterActivity activity, int status) {
        // Tab positions and status codes differ: the tests find status 2 behind tab 3, status 4
        // behind tab 2, and status 3 when the screen opens on position 4. Lookups therefore go by
        // cur_status, and a status with no attached fragment fails the test.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OrderListFragment && ((OrderListFragment) fragment).cur_status == status) {
                return (OrderListFragment) fragment;
            }
        }
        throw new AssertionError("no tab for status " + status);
    }

    static List<String> statuses(OrderListFragment tab) {
        // Only cards the RecyclerView has laid out are read, which is why the class asks for a
        // 6000dp-tall screen.
        return texts(tab.orderList_LRV, R.id.tv_adapter_item_order_status_tips);
    }

    /** Every status on the first tab (a paid deal split by order, a group deal tagged), then one status a tab. */
    @Test
    public void ordersByStatus() {
        // Places a group order for one unit of SKU 1003 and waits on its answer first. The list
        // opened below then holds nine rows instead of the eight seeded ones, with the group order
        // on top.
        ConfirmSkuSimpleItem item = new ConfirmSkuSimpleItem();
        item.productSkuId = 1003;
        item.num = 1;
        OrderTestSupport.Answer<ConfirmOrderListResultEntity> group = new OrderTestSupport.Answer<>();
        new ProductManager().addGroupOrder(1, Collections.singletonList(item),
                new com.jalterio.shop.base.network.ProgressSubscriber<>(group, null, false));
        group.await();

        OrderCenterActivity activity = open(0);
        OrderListFragment all = tab(activity, 0);
        // The nine rows are the new group order plus eight seeded rows from seven deals. The paid
        // deal at store index 1 shows as two rows, 支付完成 and 待收货, one per order.
        ShopTestServer.await(() -> statuses(all).size() == 9);
        assertEquals("[待付款, 待付款, 支付完成, 待收货, 交易完成, 待收货, 取货中, 已取消订单, 交易完成]",
                statuses(all).toString());
        // The group tag shows only on the first card, the group order; the next card is the plain
        // seeded unpaid deal, and it hides the tag.
        List<View> tags = OrderTestSupport.views(all.orderList_LRV, R.id.tv_adapter_item_order_t);
        assertEquals(View.VISIBLE, tags.get(0).getVisibility());
        assertEquals(View.GONE, tags.get(1).getVisibility());

        // Selecting a tab makes its fragment load its own status. Each await names the fragment by
        // status, not by position.
        activity.orderTab_TL.getTabAt(3).select();
        OrderListFragment toShip = tab(activity, 2);
        ShopTestServer.await(() -> statuses(toShip).equals(Collections.singletonList("支付完成")));
        activity.orderTab_TL.getTabAt(2).select();
        ShopTestServer.await(() -> statuses(tab(activity, 4)).equals(Collections.singletonList("取货中")));

        // A new screen opened on position 4 lands on status 3, whose first card is order 604.
        OrderCenterActivity toReceive = open(4);
        ShopTestServer.await(() -> statuses(tab(toReceive, 3)).equals(java.util.Arrays.asList("待收货", "待收货")));
        // A paid card opens that order's detail.
        tap(OrderTestSupport.views(tab(toReceive, 3).orderList_LRV, R.id.cv_adapter_item_order_whole).get(0));
        // The intent carries order id 604 with is_deal false, so a paid card opens as a single
        // order, not as its deal.
        Intent detail = shadowOf(toReceive).getNextStartedActivity();
        assertEquals(604, detail.getIntExtra("data_for_order_detail_order_id", 0));
        assertEquals(false, detail.getBooleanExtra("data_for_order_detail_is_deal", true));
    }

    /** The list loads its next page when it comes to rest at the bottom. */
    @Test
    public void morePagesAtTheBottom() {
        // Nine new unpaid orders of SKU 1002 join the eight seeded rows, giving 17 rows. The first
        // page stops at 10: by the asserted tail, it holds the nine new orders plus the seeded
        // unpaid deal. That leaves the seven other seeded rows for the next page.
        for (int i = 0; i < 9; i++) {
            OrderTestSupport.placeOrder(1, 1002, 1);
        }
        OrderListFragment all = tab(open(0), 0);
        ShopTestServer.await(() -> statuses(all).size() == 10);
        bottom(all);
        ShopTestServer.await(() -> statuses(all).size() > 10);
        // The next page's paid deal of two orders is split too.
        assertEquals("[支付完成, 待收货, 交易完成, 待收货, 取货中, 已取消订单, 交易完成]",
                statuses(all).subList(10, statuses(all).size()).toString());
    }

    private static void bottom(OrderListFragment tab) {
        // Jumping to the last adapter position, then calling onScrollStateChanged with
        // SCROLL_STATE_IDLE directly, acts as a scroll coming to rest at the bottom. The await
        // runs in between, before the idle call.
        tab.orderList_LRV.scrollToPosition(tab.recyclerViewAdapter.getItemCount() - 1);
        ShopTestServer.await(() -> true);
        tab.orderList_LRV.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** Cancelling an unpaid deal after the dialog; the tab reloads empty, and shows a new order once back on it. */
    @Test
    public void cancelOrder() {
        // Position 1 opens status 1, the unpaid tab, whose only row is the seeded unpaid deal.
        OrderCenterActivity activity = open(1);
        OrderListFragment unpaid = tab(activity, 1);
        ShopTestServer.await(() -> statuses(unpaid).size() == 1);
        // On an unpaid card the left button cancels, and nothing changes in the store until
        // confirmDialog accepts the prompt.
        tap(OrderTestSupport.views(unpaid.orderList_LRV, R.id.tv_adapter_item_order_btn_left).get(0));
        confirmDialog("取消订单将导致关联包邮订单一起取消，确定取消订单？");
        ShopTestServer.await(() -> unpaid.empty_EV.getVisibility() == View.VISIBLE);
        // The first stored deal is the one cancelled, and 5 is the status value the test expects
        // the server to record.
        assertEquals(5, server.store.deals.get(0).status);

        // The new order is placed while the tab stays open. Switching to tab 0 and back to tab 1
        // makes the unpaid list load again, so it shows one row and hides the empty view.
        OrderTestSupport.placeOrder(1, 1002, 1);
        activity.orderTab_TL.getTabAt(0).select();
        activity.orderTab_TL.getTabAt(1).select();
        ShopTestServer.await(() -> statuses(unpaid).size() == 1);
        assertEquals(View.GONE, unpaid.empty_EV.getVisibility());
    }

    /** Deleting a completed order after the dialog. */
    @Test
    public void deleteOrder() {
        OrderListFragment all = tab(open(0), 0);
        // Row 7 maps to store deal 6, because deal 1 takes two rows. After the confirmed delete
        // the list drops to 7 rows, and that deal's first order has isDelete set to 1.
        ShopTestServer.await(() -> statuses(all).size() == 8);
        List<View> left = OrderTestSupport.views(all.orderList_LRV, R.id.tv_adapter_item_order_btn_left);
        assertEquals("删除订单", ((android.widget.TextView) left.get(7)).getText().toString());
        tap(left.get(7));
        confirmDialog("确认删除");
        ShopTestServer.await(() -> statuses(all).size() == 7);
        assertEquals(1, server.store.deals.get(6).orders.get(0).isDelete);
    }

    /** Buy again adds each line and opens the cart once; a sold-out line is refused. */
    @Test
    public void buyAgain() {
        OrderCenterActivity activity = open(0);
        OrderListFragment all = tab(activity, 0);
        // Row 7's buy-again puts two lines into the empty cart and opens ShoppingCartActivity; the
        // await waits for both.
        ShopTestServer.await(() -> statuses(all).size() == 8);
        List<View> right = OrderTestSupport.views(all.orderList_LRV, R.id.tv_adapter_item_order_btn_right);
        tap(right.get(7));
        ShopTestServer.await(() -> user.cart.size() == 2 && shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ShoppingCartActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // After one more await, no second started activity may be queued, so one tap opens the
        // cart only once.
        ShopTestServer.await(() -> true);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Row 3 holds a sold-out line. The toast reports it, the cart still opens, and only SKU
        // 1005 is appended, taking the cart from 2 lines to 3.
        tap(right.get(3));
        ShopTestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("库存不足", OrderTestSupport.latestToast());
        assertEquals(3, user.cart.size());
        assertEquals(1005, user.cart.get(2).productSkuId);
    }

    /** Confirming receipt completes the order; reminding to ship is for paid orders not yet sent. */
    @Test
    public void confirmReceiptAndRemindShipping() {
        OrderCenterActivity activity = open(4);
        OrderListFragment toReceive = tab(activity, 3);
        ShopTestServer.await(() -> statuses(toReceive).size() == 2);
        // The listeners are built by hand around a bare OrderItemEntity holding only an orderId,
        // and the view passed as the clicked one is simply the list.
        View button = toReceive.orderList_LRV;
        new OrderListButtonClickListener(order(604), toReceive.presenter,
                OrderListButtonClickListener.OPERATION_TYPE_CONFIRM_RECEIVE, activity).onClick(button);
        // Confirming receipt of 604 removes it from status 3, and its stored status (deal 1, order
        // 1) becomes 4.
        ShopTestServer.await(() -> statuses(toReceive).size() == 1);
        assertEquals("确认收货成功", OrderTestSupport.latestToast());
        assertEquals(4, server.store.deals.get(1).orders.get(1).status);

        // Order 603 is paid but not yet sent, so the reminder goes through, while order 606 gets
        // the no-reminder-needed toast.
        new OrderListButtonClickListener(order(603), toReceive.presenter,
                OrderListButtonClickListener.OPERATION_TYPE_REMIND_SEND, activity).onClick(button);
        ShopTestServer.await(() -> "已提醒卖家发货".equals(OrderTestSupport.latestToast()));
        new OrderListButtonClickListener(order(606), toReceive.presenter,
                OrderListButtonClickListener.OPERATION_TYPE_REMIND_SEND, activity).onClick(button);
        ShopTestServer.await(() -> "该订单无需提醒发货".equals(OrderTestSupport.latestToast()));
    }

    private static OrderItemEntity order(int orderId) {
        OrderItemEntity order = new OrderItemEntity();
        order.orderId = orderId;
        return order;
    }
}
