/*
 * Checks the three message lists and the message centre against a test server from
 * MineTestSupport, with a user logged in by number before any screen is built. Each screen's list
 * and adapter fields are read directly. shown waits for an adapter to reach a count and then
 * collects the visible rows by the ROW id. messageLists checks row contents, the row taps and the
 * activities' second page. emptyListsStopRefreshing uses a user with no questions and no orders,
 * and checks the empty views and that a refresh ends.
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
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.ask.ui.AskDetailActivity;
import com.jalterio.shop.mine.MineTestSupport;
import com.jalterio.shop.mine.model.MyMessageEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class MessageListsTest {

    /**
     * The id MineTestSupport.rows uses to pick out list rows, and also the view a test taps inside
     * a row.
     */
    private static final int ROW = R.id.ll_adapter_item_product_item_whole_content;

    private ShopServer server;

    @Before
    public void setUp() {
        server = MineTestSupport.start();
    }

    @After
    public void tearDown() {
        MineTestSupport.stop(server);
    }

    /**
     * Waiting on the adapter comes first because rows read right after setup would show the list
     * before the server's reply.
     */
    private static List<View> shown(RecyclerView list, RecyclerView.Adapter adapter, int count) {
        ShopTestServer.await(() -> adapter.getItemCount() == count);
        return rows(list, ROW);
    }

    @Test
    public void messageLists() {
        MineTestSupport.login(server, 1);
        // Notices: the replies to my questions.
        MyTZActivity notices = Robolectric.buildActivity(MyTZActivity.class).setup().get();
        // User 1 has three notices; each row shows the product in tv_content and the question
        // asked in tv_fahuodi.
        List<View> rows = shown(notices.tz_LRV, notices.tzAdapter, 3);
        assertEquals("广式腊肠", text(rows.get(0), R.id.tv_content));
        assertEquals("问腊肠是甜口的吗？", text(rows.get(0), R.id.tv_fahuodi));
        // Tapping the second notice opens the ask detail with the whole message entity as a
        // serializable extra, and its question text is checked.
        tap(rows.get(1).findViewById(ROW));
        Intent ask = shadowOf(notices).getNextStartedActivity();
        assertEquals(AskDetailActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals("普洱茶是生茶还是熟茶？",
                ((MyMessageEntity) ask.getSerializableExtra("data_for_ask_answer_id")).productQuestion.content);

        // Logistics: my orders on their way or delivered.
        MyWuLiuActivity logistics = Robolectric.buildActivity(MyWuLiuActivity.class).setup().get();
        // User 1 has four orders on the way or delivered, the shipped one first with its delivery
        // address shown.
        rows = shown(logistics.wuliu_LRV, logistics.wuliuAdapter, 4);
        assertEquals("您的订单已发货", text(rows.get(0), R.id.wuliu_status_title_TV));
        assertEquals("云南普洱茶", text(rows.get(0), R.id.tv_content));
        assertEquals("北京市朝阳区建国路1号", text(rows.get(0), R.id.tv_fahuodi));
        assertEquals("您的订单已签收", text(rows.get(1), R.id.wuliu_status_title_TV));

        // Activities: five a page, the sixth when the list comes to rest at its end.
        MyActiveActivity activities = Robolectric.buildActivity(MyActiveActivity.class).setup().get();
        rows = shown(activities.active_LRV, activities.activeAdapter, 5);
        assertEquals("新疆红枣限时八折", text(rows.get(0), R.id.tv_active_title));
        // Calling the scroll-state callback with the idle state makes the list ask for its next
        // page without a real fling; that page adds one activity, so the count goes from 5 to 6.
        activities.active_LRV.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        rows = shown(activities.active_LRV, activities.activeAdapter, 6);
        assertEquals("本周末全场满99元包邮", text(rows.get(5), R.id.tv_active_title));
        // An activity row opens no screen; the tap shows a toast instead, read back through
        // MineTestSupport.toast.
        tap(rows.get(0).findViewById(ROW));
        assertEquals("暂时没有活动哦!", MineTestSupport.toast());
    }

    /**
     * A new user with no questions and no orders: the centre leaves those rows empty, their lists
     * show the empty view and a pull to refresh ends; the activities reach everyone.
     */
    @Test
    public void emptyListsStopRefreshing() {
        // User 2 has no questions and no orders, but the activities are the same for every user.
        MineTestSupport.login(server, 2);
        MyMessageActivity centre = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        MyTZActivity notices = Robolectric.buildActivity(MyTZActivity.class).setup().get();
        MyWuLiuActivity logistics = Robolectric.buildActivity(MyWuLiuActivity.class).setup().get();
        // The three screens load at the same time, so one wait covers the two empty views and the
        // centre's activity line together.
        ShopTestServer.await(() -> notices.empty_EV.getVisibility() == View.VISIBLE
                && logistics.empty_EV.getVisibility() == View.VISIBLE
                && "新疆红枣限时八折".equals(((TextView) centre.findViewById(R.id.tv_active_msg)).getText().toString()));
        assertEquals("", ((TextView) centre.findViewById(R.id.tv_wuliu_msg)).getText().toString());
        assertEquals("", ((TextView) centre.findViewById(R.id.tv_notice_msg)).getText().toString());
        // Each refresh must start at once, as asserted, and then stop even though the reply has no
        // rows, or the wait on the next line times out.
        for (LRecyclerView list : new LRecyclerView[]{notices.tz_LRV, logistics.wuliu_LRV}) {
            list.forceToRefresh();
            assertTrue(MineTestSupport.refreshing(list));
            ShopTestServer.await(() -> !MineTestSupport.refreshing(list));
        }
    }
}
