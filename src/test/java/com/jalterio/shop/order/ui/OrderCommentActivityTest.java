/*
 * Exercises the comment center, which lists the items of completed orders, and the comment screen
 * it opens, against a ShopServer logged into before each test. names reads the item names off the
 * center's list. Tests tap a row's comment button, build OrderCommentActivity from the intent the
 * center started, and check the result in server.store. bottom triggers the next page the same way
 * the order list tests do, and popup reaches the PopupWindow held inside SelectPicturePopupWindow.
 */
package com.jalterio.shop.order.ui;

import static com.jalterio.shop.order.OrderTestSupport.tap;
import static com.jalterio.shop.order.OrderTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.mine.selecPic.view.SelectPicturePopupWindow;
import com.jalterio.shop.order.OrderTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class OrderCommentActivityTest {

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

    static List<String> names(OrderCommentCenterActivity center) {
        return texts(center.orderList_LRV, R.id.tv_adapter_item_order_comment_name);
    }

    /** The items of completed orders; one commented on (the photo source popup on the way) leaves the list. */
    @Test
    public void commentOnItem() throws Exception {
        // The controller is kept so the center can be paused and resumed after the comment is
        // posted.
        ActivityController<OrderCommentCenterActivity> controller =
                Robolectric.buildActivity(OrderCommentCenterActivity.class).setup();
        OrderCommentCenterActivity center = controller.get();
        // Four seeded items are listed at first. The first one is commented on below; it is item 0
        // of order 0 in store deal 2.
        ShopTestServer.await(() -> names(center).size() == 4);
        assertEquals("[北京烤鸭 1只, 广式腊肠 500g, 五常大米 5kg, 新疆红枣 500g]", names(center).toString());
        tap(OrderTestSupport.views(center.orderList_LRV, R.id.tv_adapter_item_order_comment_comment).get(0));
        Intent intent = shadowOf(center).getNextStartedActivity();
        assertEquals(OrderCommentActivity.class.getName(), intent.getComponent().getClassName());

        // Built from the intent the center started, the comment screen shows the tapped item.
        OrderCommentActivity activity = Robolectric.buildActivity(OrderCommentActivity.class, intent).setup().get();
        assertEquals("北京烤鸭 1只", String.join("", texts(activity.comment_produce_item_View,
                R.id.tv_ask_list_product_item_product_name)));
        // The picture source popup: camera, gallery, cancel.
        activity.onItemClick();
        PopupWindow popup = popup(activity.mSelectPicturePopupWindow);
        assertTrue(popup.isShowing());
        tap(popup.getContentView().findViewById(R.id.tv_pop_select_picture_pick_photo));
        assertFalse(popup.isShowing());
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivity().getAction());
        activity.onItemClick();
        tap(popup.getContentView().findViewById(R.id.tv_pop_select_picture_take_photo));
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivity().getAction());

        activity.comment_content_ET.setText("很香，下次还买");
        tap(activity.post_comment_TV);
        // Posting finishes the screen once the server has answered, and assessmentStatus 1 marks
        // the item as commented on.
        ShopTestServer.await(activity::isFinishing);
        assertEquals("评价成功", OrderTestSupport.latestToast());
        assertEquals(1, server.store.deals.get(2).orders.get(0).items.get(0).assessmentStatus);

        // Pausing and resuming the center makes it load again, and the commented item is gone,
        // leaving three.
        controller.pause().resume();
        ShopTestServer.await(() -> names(center).size() == 3);
    }

    /** An empty comment is refused by the screen. */
    @Test
    public void emptyCommentRefused() {
        OrderCommentCenterActivity center = Robolectric.buildActivity(OrderCommentCenterActivity.class).setup().get();
        ShopTestServer.await(() -> names(center).size() == 4);
        tap(OrderTestSupport.views(center.orderList_LRV, R.id.tv_adapter_item_order_comment_comment).get(1));
        OrderCommentActivity activity = Robolectric.buildActivity(OrderCommentActivity.class,
                shadowOf(center).getNextStartedActivity()).setup().get();
        // Text of spaces only counts as empty. The toast comes without any await, the screen stays
        // open, and item 1 keeps assessmentStatus 0.
        activity.comment_content_ET.setText("   ");
        tap(activity.post_comment_TV);
        assertEquals("评价内容不能为空哦!", OrderTestSupport.latestToast());
        assertFalse(activity.isFinishing());
        assertEquals(0, server.store.deals.get(2).orders.get(0).items.get(1).assessmentStatus);
    }

    /** The comment center keeps paging while pages come back with rows (5 a page). */
    @Test
    public void commentCenterPages() {
        // Setting every stored order to status 4 makes all their items commentable: 12 in all,
        // arriving as pages of 5, 5 and 2.
        for (int i = 0; i < server.store.deals.size(); i++) {
            for (int j = 0; j < server.store.deals.get(i).orders.size(); j++) {
                server.store.deals.get(i).orders.get(j).status = 4;
            }
        }
        OrderCommentCenterActivity center = Robolectric.buildActivity(OrderCommentCenterActivity.class).setup().get();
        // Each bottom call brings one more page: 5 rows, then 10, then the last two for 12.
        ShopTestServer.await(() -> names(center).size() == 5);
        bottom(center);
        ShopTestServer.await(() -> names(center).size() == 10);
        bottom(center);
        ShopTestServer.await(() -> names(center).size() == 12);
    }

    private static void bottom(OrderCommentCenterActivity center) {
        // Jumps to the last position and reports an idle scroll state directly, after an await in
        // between.
        center.orderList_LRV.scrollToPosition(center.orderList_LRV.getAdapter().getItemCount() - 1);
        ShopTestServer.await(() -> true);
        center.orderList_LRV.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    private static PopupWindow popup(SelectPicturePopupWindow window) throws Exception {
        // SelectPicturePopupWindow keeps its PopupWindow in the private field mPopupWindow.
        // Reflection reads it so the test can check isShowing and find the entries in its content
        // view.
        java.lang.reflect.Field field = SelectPicturePopupWindow.class.getDeclaredField("mPopupWindow");
        field.setAccessible(true);
        return (PopupWindow) field.get(window);
    }
}
