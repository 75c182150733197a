/*
 * Checks the home feed fragment against the shop server that is started before each test and
 * stopped after it. A nested activity hosts the fragment in a single container. The test forces a
 * refresh and waits for rows, then checks the row count and view types. It then builds and binds
 * the last row by hand, taps it, and checks the web screen intent that the tap starts.
 */
package com.jalterio.shop.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.WebViewActivity;
import com.jalterio.shop.base.BaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /** Nothing in the app hosts the old home feed; this hosts it as a tab of a screen would. */
    public static class HostActivity extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(R.id.fl_main_activity_fragment_container);
            setContentView(container);
            // commitNow adds the fragment before onCreate returns, so the test can find the list
            // right after setup().
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_main_activity_fragment_container, new HomeFragment(), "home").commitNow();
        }
    }

    private ShopServer server;

    @Before
    public void setUp() {
        server = ShopTestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void oldHomeFeed() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        LRecyclerView list = host.findViewById(R.id.lrv_home_fragment_new_content);
        // The user pulls the list down.
        list.forceToRefresh();
        // The wrapping adapter is skipped, so the counts and positions below refer to feed rows
        // only.
        RecyclerView.Adapter rows = ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter();
        // Loading is asynchronous; await polls until the refresh response has filled the adapter.
        ShopTestServer.await(() -> rows.getItemCount() > 0);
        // Banners, recommended products, then the four kinds of project; no group buys.
        assertEquals(6, rows.getItemCount());
        // Row i is expected to have view type i + 1, so the six rows run through types 1 to 6 in
        // order.
        for (int i = 0; i < 6; i++) {
            assertEquals(i + 1, rows.getItemViewType(i));
        }
        // Lets 100 ms of main-looper time pass, so posted layout and binding run before any text
        // is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // The best sellers of the catalogue come first in the recommended row.
        assertTrue(AppStartTest.texts(list).contains("新疆红枣 500g"));
        // Creates a holder of type 6 and binds it to position 5, the last row. This does not
        // depend on that row being on screen.
        RecyclerView.ViewHolder news = rows.createViewHolder(list, 6);
        rows.bindViewHolder(news, 5);
        assertEquals("早市快讯", ((TextView) news.itemView.findViewById(R.id.tv_adapter_item_home_project_text_title)).getText().toString());
        // The tap goes to the row's whole-area view; the intent it fires is read back from the
        // host's shadow.
        news.itemView.findViewById(R.id.ll_adapter_item_home_project_text_whole).performClick();
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.example.org/community/3", web.getStringExtra("data_for_web_view_url"));
    }
}
