/*
 * Exercises SearchCommunityActivity in its two entry modes. Opened from the community feed, it
 * lists hot words, and a keyword search returns grouped plate and topic results. Tapping a plate
 * result opens CommunityListActivity for that plate, and a hot word with no match shows a toast.
 * Opened with a plate id, searches cover only that plate until "all" is chosen in the scope menu.
 * Both tests share the search and count helpers over the activity field.
 */
package com.jalterio.shop.community.ui;

import static com.jalterio.shop.community.CommunityTestSupport.row;
import static com.jalterio.shop.community.CommunityTestSupport.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;

import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.community.CommunityTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class SearchCommunityActivityTest {

    private ShopServer server;
    private SearchCommunityActivity activity;

    @Before
    public void setUp() {
        server = CommunityTestSupport.start();
    }

    @After
    public void tearDown() {
        CommunityTestSupport.stop(server);
    }

    /**
     * Sets the keyword, focuses the field and fires IME_ACTION_SEARCH, as the keyboard's search
     * key would; the activity's editor-action handling then runs the query.
     */
    private void search(String keyword) {
        activity.search_ET.setText(keyword);
        activity.search_ET.requestFocus();
        activity.search_ET.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Reads searchListItemAdapter directly, so the count covers the result rows, including group
     * headings.
     */
    private int count() {
        return activity.searchListItemAdapter.getItemCount();
    }

    @Test
    public void communitySearch() {
        // as the search bar of the community feed opens it
        activity = Robolectric.buildActivity(SearchCommunityActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SearchCommunityActivity.class).putExtra("community_search_for_community", "community_search_for_community")).setup().get();
        // Before any search, rv_empty lists four hot words.
        RecyclerView hot = activity.findViewById(R.id.rv_empty);
        assertEquals(4, hot.getAdapter().getItemCount());

        search("城");
        // Four rows: a "板块" heading with plate 城事, then a "主题" heading with one topic.
        ShopTestServer.await(() -> count() == 4);
        // "板块" + 城事, "主题" + 城东新开了夜市
        String shown = shownTexts(activity.search_res_LRV);
        assertTrue(shown, shown.contains("板块") && shown.contains("城事") && shown.contains("主题") && shown.contains("城东新开了夜市"));

        // Row 1 is the plate entry after its heading. Its click must start CommunityListActivity
        // with a bundle whose plateId is "2".
        row(activity.search_res_LRV, 1).findViewById(R.id.ll_plate_name_all).performClick();
        Intent plate = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommunityListActivity.class.getName(), plate.getComponent().getClassName());
        assertEquals("2", plate.getBundleExtra("data_for_community_list_plateid").getString("plateId"));
        // Building the list from that same intent shows the plate's name arrives as the title.
        CommunityListActivity list = Robolectric.buildActivity(CommunityListActivity.class, plate).setup().get();
        assertEquals("城事", list.title_TV.getText().toString());

        // a hot word with no match
        CommunityTestSupport.layOut(hot);
        hot.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShopTestServer.await(() -> "没有匹配到结果!".equals(CommunityTestSupport.latestToast()));
        // Tapping a hot word also copies it into the search field.
        assertEquals("本乡美食", activity.search_ET.getText().toString());
    }

    /** From a plate's list the search covers that plate, or all plates once chosen in the scope menu. */
    @Test
    public void searchScopeIsThePlateOrAll() {
        // The integer plate id 1 scopes every search to that plate.
        activity = Robolectric.buildActivity(SearchCommunityActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SearchCommunityActivity.class).putExtra("data_flate_for_search_plateId", 1)).setup().get();
        search("家常菜");
        ShopTestServer.await(() -> count() == 8);

        // This keyword has no match inside plate 1, so the no-result toast appears.
        search("地铁");
        ShopTestServer.await(() -> "没有匹配到结果!".equals(CommunityTestSupport.latestToast()));

        // Picking "all" in the scope menu reruns the last keyword over every plate; no search call
        // follows, yet one result arrives.
        activity.findViewById(R.id.ll_search_flate_more).performClick();
        activity.all_flate_RL.performClick();
        ShopTestServer.await(() -> count() == 1);
        assertTrue(shownTexts(activity.search_res_LRV).contains("地铁四号线要延长了"));
    }
}
