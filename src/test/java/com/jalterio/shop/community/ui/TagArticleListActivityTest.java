/*
 * Opens TagArticleListActivity with a tag id and name in the extras, as the home screens send
 * them, and waits for its list to load. It checks that the name becomes the title and that the two
 * tagged articles appear in the asserted order. It also checks that the return button finishes the
 * screen.
 */
package com.jalterio.shop.community.ui;

import static com.jalterio.shop.community.CommunityTestSupport.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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
public class TagArticleListActivityTest {

    private ShopServer server;

    @Before
    public void setUp() {
        server = CommunityTestSupport.start();
    }

    @After
    public void tearDown() {
        CommunityTestSupport.stop(server);
    }

    @Test
    public void tagArticleList() {
        // as CommunityUtil.goToTagList sends it from the home screens
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TagArticleListActivity.class)
                .putExtra("data_for_community_tag_list_tag_id", 1)
                .putExtra("data_for_community_tag_list_tag_name", "吃货");
        TagArticleListActivity activity = Robolectric.buildActivity(TagArticleListActivity.class, intent).setup().get();
        // Articles load asynchronously, so the counts are read only after the first rows arrive.
        ShopTestServer.await(() -> activity.communityListItemAdapter.getItemCount() > 0);

        assertEquals("吃货", activity.title_TV.getText().toString());
        assertEquals(2, activity.communityListItemAdapter.getItemCount());
        String shown = shownTexts(activity.commu_LRV);
        // Compares positions in the concatenated row texts: 五常大米怎么煮才香 must appear before 北京烤鸭哪家强.
        assertTrue(shown, shown.indexOf("五常大米怎么煮才香") < shown.indexOf("北京烤鸭哪家强"));

        // The simple title bar's return view finishes the activity.
        activity.findViewById(R.id.rl_simple_title_bar_return).performClick();
        assertTrue(activity.isFinishing());
    }
}
