/*
 * Checks that topics opened in the detail screen appear in the browse history, most recent first,
 * and that the history is reached from a plate list's title-bar menu. The test signs in and opens
 * topics 4 and then 1. It then opens a plate list, taps the right title-bar button and the history
 * entry in the popup that follows. Finally it builds the history screen by hand from the intent
 * the plate list started. setUp gives each test a fresh server and tearDown stops it.
 */
package com.jalterio.shop.community.ui;

import static com.jalterio.shop.community.CommunityTestSupport.row;
import static com.jalterio.shop.community.CommunityTestSupport.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.community.CommunityTestSupport;
import com.jalterio.shop.community.model.CommunityPlateListEntity;
import com.jalterio.shop.community.utils.ShowPopupwindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class CommunityHistoryActivityTest {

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
     * Opens a topic as the lists do and waits until its comment count is filled in, which shows
     * the detail request has been answered before the next step runs.
     */
    private void view(String articleId) {
        FlateContentActivity detail = Robolectric.buildActivity(FlateContentActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), FlateContentActivity.class).putExtra("data_to_flate_articleid", articleId)).setup().get();
        ShopTestServer.await(() -> detail.num_comment_TV.getText().length() > 0);
    }

    @Test
    public void browseHistory() {
        CommunityTestSupport.login(server, "test");
        // Topic 4 is opened before topic 1, so the history should list topic 1 in row 0 and topic
        // 4 in row 1.
        view("4");
        view("1");

        // from a plate list's menu
        CommunityListActivity plate = Robolectric.buildActivity(CommunityListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CommunityListActivity.class).putExtra("data_plate_home_for_community_list_plateid", new CommunityPlateListEntity(1, "美食"))).setup().get();
        plate.findViewById(R.id.tv_simple_title_bar_right_btn).performClick();
        // The menu is a popup window, so it is reached through the application shadow's latest
        // popup rather than the activity's own views.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_pop_community_history).performClick();
        // Robolectric records the started activity instead of launching it, so the intent is read
        // from the shadow and the screen is built from it.
        Intent intent = shadowOf(plate).getNextStartedActivity();
        CommunityHistoryActivity history = Robolectric.buildActivity(CommunityHistoryActivity.class, intent).setup().get();
        // Two rows, one for each topic viewed above.
        ShopTestServer.await(() -> history.historyListItemAdapter.getItemCount() == 2);

        assertEquals("浏览历史", history.title_TV.getText().toString());
        String shown = shownTexts(history.history_LRV);
        // The full shown text is the failure message, so a wrong order can be read straight from
        // the report.
        assertTrue(shown, shown.indexOf("五常大米怎么煮才香") < shown.indexOf("城东新开了夜市"));
        // Row 1 is the older visit, so tapping its picture area must start the detail screen for
        // article 4.
        row(history.history_LRV, 1).findViewById(R.id.ll_adapter_item_home_project_pic_whole).performClick();
        assertEquals("4", shadowOf(history).getNextStartedActivity().getStringExtra("data_to_flate_articleid"));
    }
}
