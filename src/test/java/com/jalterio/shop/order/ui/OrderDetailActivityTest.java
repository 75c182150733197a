/*
 * Covers OrderDetailActivity, opened by id with a flag saying whether the id names a deal or a
 * single order, the same extras the order list and pay result screens send. header joins the texts
 * of one view id across the content RecyclerView, so a header field is read wherever its card
 * sits. Tests wait for the status text as the sign that data has arrived. They then check fields
 * and bottom buttons, and what a tap starts or changes in server.store.
 */
package com.jalterio.shop.order.ui;

import static com.jalterio.shop.order.OrderTestSupport.confirmDialog;
import static com.jalterio.shop.order.OrderTestSupport.tap;
import static com.jalterio.shop.order.OrderTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.order.OrderTestSupport;
import com.jalterio.shop.order.views.OrderCountDownTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicBoolean;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class OrderDetailActivityTest {

    private ShopServer server;

    @Before
    public void setUp() {
        server = ShopTestServer.start();
        OrderTestSupport.login(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * With is_deal true the id is a deal id, as with 201; with false it is a single order id, as
     * with 603 and 605.
     */
    static OrderDetailActivity open(int id, boolean isDeal) {
        return Robolectric.buildActivity(OrderDetailActivity.class, new Intent()
                .putExtra("data_for_order_detail_order_id", id)
                .putExtra("data_for_order_detail_is_deal", isDeal)).setup().get();
    }

    /**
     * An id found in no row gives an empty string, so awaits on it just keep waiting instead of
     * throwing.
     */
    static String header(OrderDetailActivity activity, int id) {
        return String.join("", texts(activity.content_RV, id));
    }

    /** An unpaid deal with its two packages and countdown; a completed order alone. */
    @Test
    public void orderDetail() {
        OrderDetailActivity deal = open(201, true);
        ShopTestServer.await(() -> "待付款".equals(header(deal, R.id.tv_adapter_item_order_detail_header_status_tips)));
        // Numbers show the id zero-padded to eight digits behind a letter: D00000201 for deal 201,
        // O00000605 for order 605.
        assertEquals("D00000201", header(deal, R.id.tv_adapter_item_order_detail_header_order_id));
        assertEquals("小本", header(deal, R.id.tv_adapter_item_order_detail_header_receiver_name));
        // Unpaid deal 201 lists two packages, one per sender warehouse, in this order.
        assertEquals("[黑龙江五常仓, 北京冷链仓]",
                texts(deal.content_RV, R.id.tv_adapter_item_order_detail_item_sender_address).toString());
        assertTrue(deal.totalPrice_TV.getText().toString().contains("217.50"));
        // The countdown text is awaited on its own, after the status, before its prefix is
        // checked.
        ShopTestServer.await(() -> header(deal, R.id.ocdtv_adapter_item_order_detail_header_count_down).startsWith("剩余"));
        assertEquals(View.GONE, deal.moreBtn_TV.getVisibility());
        // On an unpaid deal the right button pays, starting PayOnlineActivity with the deal id.
        tap(deal.rightBtn_TV);
        Intent pay = shadowOf(deal).getNextStartedActivity();
        assertEquals(PayOnlineActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(201, pay.getIntExtra("data_for_pay_online_deal_id", 0));

        OrderDetailActivity order = open(605, false);
        ShopTestServer.await(() -> "交易完成".equals(header(order, R.id.tv_adapter_item_order_detail_header_status_tips)));
        assertEquals("O00000605", header(order, R.id.tv_adapter_item_order_detail_header_order_id));
        // A completed order hides the countdown and offers further actions through moreBtn_TV.
        assertEquals(View.GONE, order.findViewById(R.id.ocdtv_adapter_item_order_detail_header_count_down).getVisibility());
        assertTrue(order.totalPrice_TV.getText().toString().contains("178.00"));
        assertEquals("查看物流", order.leftBtn_TV.getText().toString());
        assertEquals("联系客服", order.rightBtn_TV.getText().toString());
        assertEquals(View.VISIBLE, order.moreBtn_TV.getVisibility());
    }

    /** On the detail: a paid order is cancelled on its own after the dialog, and the screen closes. */
    @Test
    public void cancelPaidOrder() {
        // 603 is the paid order of store deal 1. Cancelling it sets its status to 5, while its
        // sibling 604 stays at 14, so only the one order is cancelled.
        OrderDetailActivity order = open(603, false);
        ShopTestServer.await(() -> "支付完成".equals(header(order, R.id.tv_adapter_item_order_detail_header_status_tips)));
        assertEquals("取消订单", order.leftBtn_TV.getText().toString());
        tap(order.leftBtn_TV);
        confirmDialog("取消订单将导致关联包邮订单一起取消，确定取消订单？");
        ShopTestServer.await(order::isFinishing);
        assertEquals(5, server.store.deals.get(1).orders.get(0).status);
        assertEquals(14, server.store.deals.get(1).orders.get(1).status);
    }

    /** "more" → delete asks first and deletes the order once, after the dialog. */
    @Test
    public void deleteOnceAfterTheDialog() {
        OrderDetailActivity order = open(605, false);
        ShopTestServer.await(() -> order.moreBtn_TV.getVisibility() == View.VISIBLE);
        tap(order.moreBtn_TV);
        assertTrue(order.mPopupWindow.isShowing());
        // The popup's delete entry only opens the dialog: isDelete is still 0 until confirmDialog
        // accepts.
        tap(order.mPopupWindow.getContentView().findViewById(R.id.tv_order_detail_popup_delete));
        ShopTestServer.await(() -> true);
        assertEquals(0, server.store.deals.get(2).orders.get(0).isDelete);
        confirmDialog("确认删除");
        ShopTestServer.await(order::isFinishing);
        assertEquals(1, server.store.deals.get(2).orders.get(0).isDelete);
        // After the screen finishes, one more await runs before checking that the latest toast is
        // not the not-found text, in line with deleting the order once.
        ShopTestServer.await(() -> true);
        assertFalse("订单不存在".equals(OrderTestSupport.latestToast()));
    }

    /** The 15 minutes to pay: the countdown ends, and the server then closes the deal. */
    @Test
    public void countdownEndClosesTheDeal() {
        OrderDetailActivity deal = open(201, true);
        ShopTestServer.await(() -> "待付款".equals(header(deal, R.id.tv_adapter_item_order_detail_header_status_tips)));
        // A separate OrderCountDownTextView checks the timer alone. Starting it from 15 minutes
        // minus 1.5 seconds ago leaves about 1.5 seconds, after which the listener sets the flag.
        OrderCountDownTextView countDown = new OrderCountDownTextView(deal);
        AtomicBoolean over = new AtomicBoolean();
        countDown.setListener(() -> over.set(true));
        countDown.startCountDown(System.currentTimeMillis() - 15 * 60 * 1000L + 1500);
        ShopTestServer.await(over::get);

        // Moving the first stored deal's createTime back 15 minutes puts it past its time to pay.
        // Deal 201, reopened, then shows as cancelled with no countdown, offering delete and buy
        // again.
        server.store.deals.get(0).createTime -= 15 * 60 * 1000L;
        OrderDetailActivity closed = open(201, true);
        ShopTestServer.await(() -> "已取消订单".equals(header(closed, R.id.tv_adapter_item_order_detail_header_status_tips)));
        assertEquals(View.GONE, closed.findViewById(R.id.ocdtv_adapter_item_order_detail_header_count_down).getVisibility());
        assertEquals("删除订单", closed.leftBtn_TV.getText().toString());
        assertEquals("再次购买", closed.rightBtn_TV.getText().toString());
    }
}
