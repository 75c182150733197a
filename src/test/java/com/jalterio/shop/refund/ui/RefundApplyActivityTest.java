/*
 * Drives the refund application screen under Robolectric against a local test server, which is
 * started and logged into before each test and stopped after it. `open` builds the screen from the
 * order detail the server reports, and `pick` plays the gallery's local broadcast of chosen file
 * paths. The first test runs the whole path: two photos are uploaded to the server's file store, a
 * reason and description are submitted, and the order loses `canRefund`. The second test checks
 * that a missing reason and a fourth photo are both refused and that the order stays refundable.
 */
package com.jalterio.shop.refund.ui;

import static com.jalterio.shop.order.OrderTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.base.utils.LocalBroadcasts;
import com.jalterio.shop.order.OrderTestSupport;
import com.jalterio.shop.order.model.OrderItemEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class RefundApplyActivityTest {

    private ShopServer server;

    @Before
    public void setUp() {
        // The server must be running before login, since logging in talks to it.
        server = ShopTestServer.start();
        OrderTestSupport.login(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The screen as OrderUtils.goToRefundApplyActivity opens it for a paid order. */
    static RefundApplyActivity open(int orderId) {
        // The order is fetched from the server, so the extra carries the same fields, `canRefund`
        // included, that the screen would get from the order list.
        OrderItemEntity order = OrderTestSupport.orderDetail(orderId);
        return Robolectric.buildActivity(RefundApplyActivity.class,
                new Intent().putExtra("data_for_refund_cancel", order)).setup().get();
    }

    /** The gallery's answer: the picked files' paths. */
    static void pick(String... paths) {
        // Local broadcasts reach only registered receivers, so this works only while a screen from
        // `open` is alive; the paths go in an `ArrayList` so `putExtra` takes them as one
        // serializable list.
        LocalBroadcasts.sendLocalBroadcast(new Intent("action_select_pic")
                .putExtra("data_pics_for_select_view", new ArrayList<>(Arrays.asList(paths))));
    }

    /** Reason, description and two photos (uploaded) for a paid order. */
    @Test
    public void applyForRefund() {
        RefundApplyActivity activity = open(603);
        assertTrue(activity.amount_TV.getText().toString(), activity.amount_TV.getText().toString().contains("109.00"));
        assertEquals(1, activity.prods_RV.getAdapter().getItemCount());

        pick(OrderTestSupport.pictureFile("front"), OrderTestSupport.pictureFile("back"));
        // Uploads finish asynchronously, so the count is awaited: 3 is the two uploaded photos
        // plus the one entry the list holds before any pick (the second test sees size 1 after a
        // refused pick).
        ShopTestServer.await(() -> activity.hasUploadPaths.size() == 3);
        assertEquals(3, activity.picSelectAdapter.getItemCount());
        // The entry at index 1 is an uploaded photo: its URL is the store's base URL followed by a
        // key that must exist in the store's file map.
        String photo = activity.hasUploadPaths.get(1);
        assertTrue(photo, photo.startsWith(server.store.fileBaseUrl));
        assertTrue(server.store.files.containsKey(photo.substring(server.store.fileBaseUrl.length())));

        // Position 2 is a real reason; position 0 is the placeholder, as the second test shows.
        activity.reason_SP.setSelection(2);
        activity.description_ET.setText("包装破损");
        tap(activity.submit_TV);
        // Submission is asynchronous and the screen finishes on success, so the toast is read only
        // after `isFinishing` turns true.
        ShopTestServer.await(activity::isFinishing);
        assertEquals("申请成功", OrderTestSupport.latestToast());
        // The order can't be refunded twice.
        assertFalse(OrderTestSupport.orderDetail(603).canRefund);
    }

    /** No reason picked (one picked, then the placeholder again): refused on the screen; more than three photos: refused too. */
    @Test
    public void reasonNeededAndThreePhotosAtMost() {
        RefundApplyActivity activity = open(606);
        // Idling the main looper lets the choice of position 2 be handled before position 0 is
        // set, so the test covers going back to the placeholder rather than never leaving it.
        activity.reason_SP.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        activity.reason_SP.setSelection(0);
        tap(activity.submit_TV);
        assertEquals("请选择退款原因", OrderTestSupport.latestToast());
        // The refusal happens on the screen, which stays open.
        assertFalse(activity.isFinishing());

        // Four names exceed the limit of three, so none is taken and the list keeps only its one
        // initial entry.
        pick("1.png", "2.png", "3.png", "4.png");
        ShopTestServer.await(() -> "最多只能选择3张图片".equals(OrderTestSupport.latestToast()));
        assertEquals(1, activity.hasUploadPaths.size());
        // Nothing was submitted, so the server still offers the refund.
        assertTrue(OrderTestSupport.orderDetail(606).canRefund);
    }
}
