package com.jalterio.shop.mine.ui;

import static com.jalterio.shop.mine.MineTestSupport.rows;
import static com.jalterio.shop.mine.MineTestSupport.tap;
import static com.jalterio.shop.mine.MineTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.community.ui.FlateContentActivity;
import com.jalterio.shop.mine.MineTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class MyMessageActivityTest {

    private ShopServer server;
    private final List<String> warnPages = new ArrayList<>();

    @Before
    public void setUp() {
        server = MineTestSupport.start();
    }

    /** The notices on the user's posts, stood in with twelve, ten a page, newest first. */
    private void standInWarns() {
        // Installed only after the first new centre has been checked, so that screen's list came
        // from the server's own notices and only the later one sees these twelve.
        server.route("POST", "warn/getWarnListByUser", request -> {
            warnPages.add(request.param("pageNo"));
            List<Map<String, Object>> all = new ArrayList<>();
            // Ids run from 12 down to 1, so id 12 is the first row. For i = 12, type is 12 % 2 =
            // 0, the own comment is empty and the article id is 712. The test later expects
            // exactly these on the first row: 评论了你的文章 and the tapped article 712.
            for (int i = 12; i >= 1; i--) {
                Map<String, Object> warn = new LinkedHashMap<>();
                warn.put("id", i);
                warn.put("articleId", 700 + i);
                warn.put("type", i % 2);
                warn.put("status", 0);
                warn.put("revertUserName", "邻居" + i);
                warn.put("revertImageUrl", "");
                warn.put("revertDate", System.currentTimeMillis() - i * 60000L);
                warn.put("othersComment", "回复" + i);
                warn.put("myselfComment", i % 2 == 0 ? "" : "我的评论" + i);
                all.add(warn);
            }
            Map<String, Object> page = new LinkedHashMap<>();
            // Each request is sliced by the request's pageNo and pageSize, which default to 1 and
            // 10. With twelve items the test expects ten rows after page 1 and all twelve after
            // page 2.
            page.put("result", shopserver.Store.page(all, request.intParam("pageNo", 1), request.intParam("pageSize", 10)));
            return page;
        });
    }

    @After
    public void tearDown() {
        MineTestSupport.stop(server);
    }

    /**
     * Reads a TextView's current text. It is used inside waits, so it is read again on each poll.
     */
    private static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void messageCentre() {
        MineTestSupport.login(server, 1);
        // setup() runs the activity up to resumed. The controller is kept so the same screen can
        // be paused and resumed later.
        ActivityController<MyMessageActivity> centre = Robolectric.buildActivity(MyMessageActivity.class).setup();
        MyMessageActivity old = centre.get();
        // The three latest messages arrive asynchronously from the server, so the test waits until
        // all three show before checking the unread marks.
        ShopTestServer.await(() -> shown(old, R.id.tv_active_msg).equals("新疆红枣限时八折")
                && shown(old, R.id.tv_wuliu_msg).equals("您的订单已发货") && shown(old, R.id.tv_notice_msg).equals("您的提问有了新回答"));
        assertEquals(View.VISIBLE, old.findViewById(R.id.iv_new_wuliu).getVisibility());
        assertEquals(View.VISIBLE, old.findViewById(R.id.iv_new_tz).getVisibility());

        // Reading the logistics list clears its unread mark, not the others.
        tap(old.findViewById(R.id.ll_wuliu_msg));
        // The logistics screen is built from the intent the centre started, so it opens with
        // exactly what the centre sent.
        MyWuLiuActivity logistics = Robolectric.buildActivity(MyWuLiuActivity.class,
                shadowOf(old).getNextStartedActivity()).setup().get();
        // Waiting for the four logistics rows means that screen has fetched its list before the
        // centre is looked at again.
        ShopTestServer.await(() -> logistics.wuliuAdapter.getItemCount() == 4);
        // The centre is paused and resumed so that it refreshes on resume. The wait below then
        // expects the logistics mark gone while the notice mark stays.
        centre.pause().resume();
        ShopTestServer.await(() -> old.findViewById(R.id.iv_new_wuliu).getVisibility() == View.INVISIBLE);
        assertEquals(View.VISIBLE, old.findViewById(R.id.iv_new_tz).getVisibility());

        // The new centre: the server's notices (CommunityRoutes', as its notice screen gets them), a
        // reply to the user's floor and two to the user's topics, newest first.
        int tips = R.id.tv_adapter_item_community_message_creator_tips;
        // This first new centre is built before standInWarns, so its three rows are the server's
        // seeded notices, with the reply to the floor first.
        RecyclerView seeded = Robolectric.buildActivity(MyMessageNewActivity.class).setup().get()
                .findViewById(R.id.lrv_my_community_message_list);
        ShopTestServer.await(() -> rows(seeded, tips).size() == 3);
        assertEquals("回复了你的评论", text(rows(seeded, tips).get(0), tips));
        assertEquals("评论了你的文章", text(rows(seeded, tips).get(1), tips));

        // Ten at a time, more only at the end.
        standInWarns();
        MyMessageNewActivity centreNew = Robolectric.buildActivity(MyMessageNewActivity.class).setup().get();
        RecyclerView posts = (RecyclerView) centreNew.findViewById(R.id.lrv_my_community_message_list);
        int name = R.id.tv_adapter_item_community_message_creator_name;
        ShopTestServer.await(() -> rows(posts, name).size() == 10);
        // A short screen: scrolling through the rows, then coming to rest at the last one.
        posts.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        posts.layout(0, 0, 480, 300);
        for (int i = 0; i < 30; i++) {
            posts.scrollBy(0, 100);
        }
        // Scrolling alone must not fetch more. The wait holds only while page 1 is the sole
        // request and the list can no longer scroll down.
        ShopTestServer.await(() -> warnPages.size() == 1 && !posts.canScrollVertically(1));
        // Setting the idle scroll state by hand at the end is what asks for the next page. The
        // next wait expects twelve rows, and exactly pages 1 and 2 must have been requested.
        posts.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        ShopTestServer.await(() -> rows(posts, name).size() == 12);
        assertEquals(Arrays.asList("1", "2"), warnPages);
        View first = rows(posts, name).get(0);
        assertEquals("邻居12", text(first, name));
        assertEquals("评论了你的文章", text(first, R.id.tv_adapter_item_community_message_creator_tips));
        tap(first.findViewById(R.id.ll_adapter_item_community_message_whole));
        Intent article = shadowOf(centreNew).getNextStartedActivity();
        assertEquals(FlateContentActivity.class.getName(), article.getComponent().getClassName());
        // Row 12's article id, 700 + 12, is passed on as a string extra rather than an int.
        assertEquals("712", article.getStringExtra("data_to_flate_articleid"));

        ((TabLayout) centreNew.findViewById(R.id.tl_my_message_tabs)).getTabAt(1).select();
        ShopTestServer.await(() -> shown(centreNew, R.id.tv_active_msg).equals("新疆红枣限时八折")
                && shown(centreNew, R.id.tv_wuliu_msg).equals("您的订单已发货"));
        assertEquals(View.INVISIBLE, centreNew.findViewById(R.id.iv_new_wuliu).getVisibility());
    }
}
