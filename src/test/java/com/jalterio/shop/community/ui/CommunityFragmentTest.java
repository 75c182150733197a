/*
 * Opens the community tab of MainActivity against ShopTestServer and checks the home feed: the row
 * view types, the texts shown, which screen each row opens, and what happens with overridden or
 * empty server answers. CommunityTestSupport.start and stop wrap each test to reset shared login,
 * click and plate state. openCommunityTab waits until the adapter holds rows, and next pops
 * started intents in order, so each tap is checked right after it.
 */
package com.jalterio.shop.community.ui;

import static com.jalterio.shop.community.CommunityTestSupport.row;
import static com.jalterio.shop.community.CommunityTestSupport.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.community.CommunityTestSupport;
import com.jalterio.shop.community.adapter.CommunityAdapter;
import com.jalterio.shop.community.data.FlateData;
import com.jalterio.shop.community.model.CommunityPlateListEntity;
import com.jalterio.shop.home.ui.MainActivity;
import com.jalterio.shop.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class CommunityFragmentTest {

    private ShopServer server;
    private MainActivity activity;

    @Before
    public void setUp() {
        // Beyond starting the server, this signs out, clears FlateData's plates and re-enables
        // ButterKnife clicks, so that each test starts the same way.
        server = CommunityTestSupport.start();
    }

    @After
    public void tearDown() {
        CommunityTestSupport.stop(server);
    }

    /**
     * Taps the community nav item, then waits for the feed to arrive, because the adapter fills
     * only after the server answers.
     */
    private CommunityFragment openCommunityTab() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.mniv_community).performClick();
        CommunityFragment fragment = (CommunityFragment) activity.getSupportFragmentManager().findFragmentByTag("community");
        ShopTestServer.await(() -> fragment.communityAdapter.getItemCount() > 0);
        return fragment;
    }

    /**
     * Joins the view type of every adapter position into a string such as "[1, 2, 4]" for one-line
     * comparison.
     */
    private static String types(CommunityAdapter adapter) {
        int[] types = new int[adapter.getItemCount()];
        for (int i = 0; i < types.length; i++) {
            types[i] = adapter.getItemViewType(i);
        }
        return Arrays.toString(types);
    }

    /**
     * Each call removes one intent from Robolectric's queue, so the taps below are checked one at
     * a time.
     */
    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeFeed() {
        CommunityFragment fragment = openCommunityTab();

        // banner, plate grid, then the headlines: text, pic, voice, video, subject, text
        assertEquals("[1, 2, 4, 5, 6, 3, 7, 4]", types(fragment.communityAdapter));
        // shownTexts first lays the list out 20000 px tall, so every row is bound before its texts
        // are read.
        String shown = shownTexts(fragment.comu_LRV);
        assertTrue(shown, shown.contains("美食") && shown.contains("城事") && shown.contains("吐槽"));
        assertTrue(shown, shown.contains("北京烤鸭哪家强") && shown.contains("五常大米怎么煮才香") && shown.contains("听听早市的吆喝"));
        // row adds one for the refresh header, so position 1 is the plate grid.
        RecyclerView plates = row(fragment.comu_LRV, 1).findViewById(R.id.rv_flate);
        assertEquals(3, plates.getAdapter().getItemCount());
        // the plates also feed the publish screen's plate picker
        assertEquals(3, FlateData.getInstance().mDatas.size());
    }

    @Test
    public void openFeedItems() {
        CommunityFragment fragment = openCommunityTab();
        RecyclerView list = fragment.comu_LRV;

        // The text headline at row 2 opens FlateContentActivity with its article id passed as the
        // string "2".
        row(list, 2).findViewById(R.id.ll_adapter_item_community_project_text_whole).performClick();
        Intent topic = next();
        assertEquals(FlateContentActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("2", topic.getStringExtra("data_to_flate_articleid"));

        // The last text headline carries a URL, so it opens WebViewActivity with that URL instead
        // of a topic.
        row(list, 7).findViewById(R.id.ll_adapter_item_community_project_text_whole).performClick();
        Intent page = next();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.example.org/community/rules", page.getStringExtra("data_for_web_view_url"));

        // the voice and video rows open their topics too
        row(list, 4).findViewById(R.id.ll_voice_all).performClick();
        assertEquals("3", next().getStringExtra("data_to_flate_articleid"));
        row(list, 5).findViewById(R.id.rl_video_all).performClick();
        assertEquals("7", next().getStringExtra("data_to_flate_articleid"));

        ViewPager banner = row(list, 0).findViewById(R.id.asvp_community_banner_img);
        banner.setCurrentItem(0);
        // The first banner page is made current and its child clicked; it opens article 1.
        banner.getChildAt(0).performClick();
        assertEquals("1", next().getStringExtra("data_to_flate_articleid"));

        RecyclerView plates = row(list, 1).findViewById(R.id.rv_flate);
        // The inner plate grid needs its own layout pass before its view holders exist.
        CommunityTestSupport.layOut(plates);
        plates.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_community_plate_whole).performClick();
        Intent plate = next();
        assertEquals(CommunityListActivity.class.getName(), plate.getComponent().getClassName());
        CommunityPlateListEntity entity = (CommunityPlateListEntity) plate.getSerializableExtra("data_plate_home_for_community_list_plateid");
        // Plate position 1 is passed as the whole entity: id 2, named 城事.
        assertEquals(2, entity.id);
        assertEquals("城事", entity.name);
    }

    /** showType picks the row: 0 text, 1 pic (subject when type is 0), 2 voice, 3 video, 4 subject, else an empty row. */
    @Test
    public void feedRowTypesFollowShowType() {
        // Overrides the feed route with four headlines given as (showType, type) pairs and no
        // other fields, to check how the adapter chooses the view type.
        server.route("GET", "homePage/indexList", request -> {
            List<Map<String, Object>> headlines = new ArrayList<>();
            int[][] showAndType = {{1, 0}, {1, 2}, {4, 1}, {9, 1}};
            for (int[] st : showAndType) {
                Map<String, Object> h = new LinkedHashMap<>();
                h.put("showType", st[0]);
                h.put("type", st[1]);
                h.put("title", "t" + st[0]);
                headlines.add(h);
            }
            Map<String, Object> feed = new LinkedHashMap<>();
            feed.put("headlineList", headlines);
            return feed;
        });
        CommunityFragment fragment = openCommunityTab();
        // (1,0) is pic with type 0, so subject 7; (1,2) is pic 5; (4,1) is subject 7; and the
        // unknown showType 9 gives the empty row, -1.
        assertEquals("[7, 5, 7, -1]", types(fragment.communityAdapter));
    }

    /** A feed answered without data leaves the list empty instead of crashing. */
    @Test
    public void emptyFeedAnswerShowsNoRows() {
        // The route answers without data, so the screen cannot wait for rows and waits instead for
        // the loading spinner to go.
        server.route("GET", "homePage/indexList", request -> null);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.mniv_community).performClick();
        CommunityFragment fragment = (CommunityFragment) activity.getSupportFragmentManager().findFragmentByTag("community");
        android.view.View loading = fragment.comu_BLL.findViewById(R.id.progress_default_loading);
        ShopTestServer.await(() -> loading.getVisibility() == android.view.View.GONE);
        // The retry view is not attached, so an answer without data is not shown as a failure; the
        // adapter has no rows.
        assertEquals(null, fragment.retryView.getParent());
        assertEquals(0, fragment.communityAdapter.getItemCount());
    }
}
