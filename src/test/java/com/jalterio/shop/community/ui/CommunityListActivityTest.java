/*
 * Drives the plate list screen, which holds one list fragment per tab and loads each tab's rows
 * from the test server. Each test opens the screen with a plate entity, as the feed's plate grid
 * does. It then selects a tab, waits for that tab's adapter to fill and checks the rows, the
 * fragment's cur_status, paging, refresh and the empty case. The server is started before each
 * test and stopped after it.
 */
package com.jalterio.shop.community.ui;

import static com.jalterio.shop.community.CommunityTestSupport.row;
import static com.jalterio.shop.community.CommunityTestSupport.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.community.CommunityTestSupport;
import com.jalterio.shop.community.model.CommunityPlateListEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class CommunityListActivityTest {

    private ShopServer server;
    /**
     * Set by open; the helpers read the tab layout and the pager adapter from it.
     */
    private CommunityListActivity activity;

    @Before
    public void setUp() {
        server = CommunityTestSupport.start();
    }

    @After
    public void tearDown() {
        CommunityTestSupport.stop(server);
    }

    /** The plate list as the plate grid of the feed opens it. */
    private void open(int plateId, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityListActivity.class)
                .putExtra("data_plate_home_for_community_list_plateid", new CommunityPlateListEntity(plateId, name));
        activity = Robolectric.buildActivity(CommunityListActivity.class, intent).setup().get();
    }

    /**
     * Selecting a tab changes adapter.currentFragment, and the wait for at least one row means
     * this helper cannot be used on a tab that stays empty.
     */
    private CommunityListFragment selectTab(int position) {
        activity.commu_TB.getTabAt(position).select();
        ShopTestServer.await(() -> ((CommunityListFragment) activity.adapter.currentFragment).communityListItemAdapter.getItemCount() > 0);
        return (CommunityListFragment) activity.adapter.currentFragment;
    }

    /** The texts a row shows. */
    private static String title(CommunityListFragment tab, int position) {
        // Joins the texts shown in one row into a single string, so contains can match a topic
        // title anywhere in it.
        return CommunityTestSupport.texts(row(tab.commu_LRV, position)).toString();
    }

    @Test
    public void plateTopicTabs() {
        open(1, "美食");
        assertEquals("美食", activity.title_TV.getText().toString());

        CommunityListFragment hot = selectTab(0);
        // Each tab fragment keeps its own cur_status: 1 for the first tab, 0 for the second and 2
        // for the third, as asserted here and below.
        assertEquals(1, hot.cur_status);
        // most replies first
        assertTrue(title(hot, 0).contains("五常大米怎么煮才香"));
        assertTrue(title(hot, 1).contains("北京烤鸭哪家强"));

        CommunityListFragment best = selectTab(1);
        assertEquals(0, best.cur_status);
        // Plate 1 has exactly one essence topic on the server.
        assertEquals(1, best.communityListItemAdapter.getItemCount());
        String shown = shownTexts(best.commu_LRV);
        assertTrue(shown, shown.contains("五常大米怎么煮才香") && shown.contains("老王"));

        CommunityListFragment newest = selectTab(2);
        assertEquals(2, newest.cur_status);
        // The first page holds 10 rows; pagingAndRefresh shows 2 more arrive on the next page, so
        // plate 1 has 12 topics in all.
        assertEquals(10, newest.communityListItemAdapter.getItemCount());

        // Row 1 in the newest tab is topic 2, and tapping its text area must start the detail
        // screen with that article id.
        row(newest.commu_LRV, 1).findViewById(R.id.ll_adapter_item_community_project_text_whole).performClick();
        Intent topic = shadowOf(activity).getNextStartedActivity();
        assertEquals(FlateContentActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("2", topic.getStringExtra("data_to_flate_articleid"));
    }

    /** The newest tab lists the latest topic first (it asks for DESC). */
    @Test
    public void newestTabShowsLatestFirst() {
        open(1, "美食");
        CommunityListFragment newest = selectTab(2);
        assertTrue(title(newest, 0).contains("五常大米怎么煮才香"));
        assertTrue(title(newest, 3).contains("自己灌腊肠"));
        // Rows 4 to 11 hold the numbered topics counting down from 8, which pagingAndRefresh
        // confirms by finding number 1 at row 11.
        assertTrue(title(newest, 4).contains("家常菜心得 8"));
    }

    /** Reaching the bottom appends the next page; a page past the end adds nothing; refresh starts over. */
    @Test
    public void pagingAndRefresh() {
        open(1, "美食");
        CommunityListFragment newest = selectTab(2);
        RecyclerView list = newest.commu_LRV;

        // Fetching row 0 lays the list out first, so the idle scroll state that follows reaches
        // the list's load-more handling and asks for the next page.
        row(list, 0);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // 12 is the 10 rows of page one plus the 2 rows of page two.
        ShopTestServer.await(() -> newest.communityListItemAdapter.getItemCount() == 12);
        assertTrue(title(newest, 11).contains("家常菜心得 1"));

        // A third load asks past the last page; after the looper is idle the count must still be
        // 12, so an empty page adds nothing.
        row(list, 0);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        CommunityTestSupport.idle();
        assertEquals(12, newest.communityListItemAdapter.getItemCount());

        // The refresh button reloads the current tab from its first page, which replaces the 12
        // rows with the first 10.
        activity.findViewById(R.id.iv_refesh).performClick();
        ShopTestServer.await(() -> newest.communityListItemAdapter.getItemCount() == 10);
    }

    /** A plate with no essence topics shows the empty view in that tab. */
    @Test
    public void emptyTabShowsEmptyView() {
        // Plate 3 has no essence topics, so its second tab must stay empty.
        open(3, "吐槽");
        activity.commu_TB.getTabAt(1).select();
        CommunityListFragment best = (CommunityListFragment) activity.adapter.currentFragment;
        // selectTab would wait forever for a row here, so the test instead waits until the loading
        // indicator inside comm_BL is no longer visible, which marks the end of the request.
        ShopTestServer.await(() -> best.comm_BL.findViewById(R.id.progress_default_loading).getVisibility() != android.view.View.VISIBLE);
        assertEquals(0, best.communityListItemAdapter.getItemCount());
    }
}
