/*
 * Starts the community test server, signs in as "test", opens MySubjectActivity and waits for its
 * list to fill. It then checks the title, that exactly two topics appear in the asserted order,
 * and that tapping a row starts the next screen with that topic's id. setUp and tearDown bracket
 * each test, so every test gets its own server.
 */
package com.jalterio.shop.community.ui;

import static com.jalterio.shop.community.CommunityTestSupport.row;
import static com.jalterio.shop.community.CommunityTestSupport.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.community.CommunityTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class MySubjectActivityTest {

    private ShopServer server;

    @Before
    public void setUp() {
        server = CommunityTestSupport.start();
    }

    @After
    public void tearDown() {
        CommunityTestSupport.stop(server);
    }

    /**
     * Counts only the data rows held by the inner adapter that LRecyclerViewAdapter wraps, not the
     * wrapper's own count.
     */
    private static int count(MySubjectActivity mine) {
        return ((com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter) mine.subject_LRV.getAdapter()).getInnerAdapter().getItemCount();
    }

    @Test
    public void myTopics() {
        CommunityTestSupport.login(server, "test");
        MySubjectActivity mine = Robolectric.buildActivity(MySubjectActivity.class).setup().get();
        // The list loads asynchronously, so the test waits for at least one row; asserting at once
        // could see zero.
        ShopTestServer.await(() -> count(mine) > 0);

        assertEquals("我的帖子", mine.title_TV.getText().toString());
        // only the signed-in user's topics, newest first
        assertEquals(2, count(mine));
        String shown = shownTexts(mine.subject_LRV);
        assertTrue(shown, shown.indexOf("北京烤鸭哪家强") < shown.indexOf("快递太慢了"));
        // Clicking the text block of row 1, the second topic, must start an activity whose
        // data_to_flate_articleid extra is "6".
        row(mine.subject_LRV, 1).findViewById(R.id.ll_adapter_item_community_project_text_whole).performClick();
        assertEquals("6", shadowOf(mine).getNextStartedActivity().getStringExtra("data_to_flate_articleid"));
    }
}
