/*
 * Tests the refund screens against a test server that is started and signed in before each test.
 * applyForRefund goes through RefundManager directly. It uploads each photo in turn, joins the
 * returned URLs and then submits the refund, waiting on each answer so the data is on the server
 * before any screen opens. refundListAndDetail builds the list activity and polls until both rows
 * have loaded. It then taps the first row's details link and builds the detail activity from the
 * intent that the tap recorded. refundRefused checks the error text that each of two rejected
 * requests delivers to its subscriber.
 */
package com.jalterio.shop.order.ui;

import static com.jalterio.shop.order.OrderTestSupport.tap;
import static com.jalterio.shop.order.OrderTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.order.OrderTestSupport;
import com.jalterio.shop.refund.manager.RefundManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class RefundOrderListActivityTest {

    /**
     * Started anew in setUp and stopped in tearDown, so each test talks only to its own instance.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        server = ShopTestServer.start();
        // Signs in only after the server is up, before any test makes its refund calls.
        OrderTestSupport.login(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A refund applied for as the refund form sends it. */
    static void applyForRefund(int orderId, String reason, String... photos) {
        // detailReason is derived from the order id: order 606 gives "说明606", which
        // refundListAndDetail later reads back on the detail screen.
        Map<String, String> params = new HashMap<>();
        params.put("orderId", String.valueOf(orderId));
        params.put("refundReason", reason);
        params.put("detailReason", "说明" + orderId);
        // Collects the uploaded URLs comma-separated: two photos give "url1,url2", and no photos
        // leave imgURL empty.
        StringBuilder urls = new StringBuilder();
        for (String photo : photos) {
            OrderTestSupport.Answer<String> upload = new OrderTestSupport.Answer<>();
            // Each upload is awaited before the next one starts, so the URLs keep the order of the
            // photos.
            new RefundManager().uploadRefundImgs(photo, new ProgressSubscriber<>(upload, null, false));
            // The separator is "" while the builder is still empty, so the joined string never
            // starts with a comma.
            urls.append(urls.length() == 0 ? "" : ",").append(upload.await());
        }
        params.put("imgURL", urls.toString());
        OrderTestSupport.Answer<Object> answer = new OrderTestSupport.Answer<>();
        new RefundManager().refund(params, new ProgressSubscriber<>(answer, null, false));
        // Blocks until the subscriber has answered, so the refund exists before the caller goes
        // on.
        answer.await();
    }

    /** My refunds, newest first, and one refund's detail with its photos. */
    @Test
    public void refundListAndDetail() {
        applyForRefund(603, "商品质量问题");
        applyForRefund(606, "收到商品破损", OrderTestSupport.pictureFile("front"), OrderTestSupport.pictureFile("back"));
        RefundOrderListActivity list = Robolectric.buildActivity(RefundOrderListActivity.class).setup().get();
        // The list loads asynchronously, so the test polls until both rows are there before
        // reading them.
        ShopTestServer.await(() -> texts(list.csList_LRV, R.id.tv_adapter_item_refund_status).size() == 2);
        assertEquals("[退款审核中, 退款审核中]", texts(list.csList_LRV, R.id.tv_adapter_item_refund_status).toString());
        // Row 0 is the newest refund, for order 606, as the intent extra checked below confirms.
        assertTrue(texts(list.csList_LRV, R.id.tv_adapter_item_refund_price).get(0).contains("119.80"));

        tap(OrderTestSupport.views(list.csList_LRV, R.id.tv_adapter_item_refund_see_details).get(0));
        // Robolectric only records the started activity; the intent is taken here and the detail
        // screen is built from it by hand.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(RefundOrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(606, intent.getIntExtra("data_for_refund_detail_activity_refund_id", 0));

        RefundOrderDetailActivity detail = Robolectric.buildActivity(RefundOrderDetailActivity.class, intent).setup().get();
        ShopTestServer.await(() -> detail.reason_TV.getText().toString().equals("收到商品破损"));
        assertTrue(detail.refundId_TV.getText().toString().startsWith("R"));
        assertEquals("说明606", detail.detailReason_TV.getText().toString());
        assertTrue(detail.refundPrice_TV.getText().toString().contains("119.80"));
        assertEquals(1, detail.prods_RV.getAdapter().getItemCount());
        // Two pictures because order 606 was applied for with the "front" and "back" files.
        assertEquals(2, detail.pics_RV.getAdapter().getItemCount());
    }

    /** A refund needs a paid order and a reason. */
    @Test
    public void refundRefused() {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", "601");   // unpaid
        params.put("refundReason", "其他");
        OrderTestSupport.Answer<Object> answer = new OrderTestSupport.Answer<>();
        new RefundManager().refund(params, new ProgressSubscriber<>(answer, null, false));
        // A rejection arrives as the answer's error field, so the test waits until that field is
        // set.
        ShopTestServer.await(() -> answer.error != null);
        assertEquals("该订单不能申请退款", answer.error);
        // The same map is reused with order 603, which the other test refunds successfully, so the
        // only thing wrong with this request is the empty reason.
        params.put("orderId", "603");
        params.put("refundReason", "");
        OrderTestSupport.Answer<Object> noReason = new OrderTestSupport.Answer<>();
        new RefundManager().refund(params, new ProgressSubscriber<>(noReason, null, false));
        ShopTestServer.await(() -> noReason.error != null);
        assertEquals("请选择退款原因", noReason.error);
    }
}
