/*
 * Walks the find tab of MainActivity against the shop test server. The active network is set to
 * Wi-Fi, the tab is opened, and the feed loads a first page of ten entries. An idle scroll brings
 * the remaining two. The test then taps a video, checks that its cover hides, and forces a refresh
 * to see the play count rise from 5 to 6 as the server recorded it.
 */
package com.jalterio.shop.find.ui;

import static com.jalterio.shop.product.Screens.click;
import static com.jalterio.shop.product.Screens.forgetReceivers;
import static com.jalterio.shop.product.Screens.row;
import static com.jalterio.shop.product.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.home.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class FindTest {

    /**
     * The video title view id is used to locate the video row each time the feed is searched.
     */
    private static final int VIDEO_TITLE = R.id.tv_video_title;

    private ShopServer server;

    @Before
    public void setUp() {
        forgetReceivers();
        server = ShopTestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void findFeed() {
        // On Wi-Fi a video plays without asking.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is a connected TYPE_WIFI, the case in which the video plays without a
        // prompt.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity.findViewById(R.id.mniv_find));
        RecyclerView feed = activity.findViewById(R.id.lrv_find);
        // The first page holds ten entries; the end of the list brings the other two.
        ShopTestServer.await(() -> feed.getAdapter().getItemCount() == 1 + 10);
        row(feed, VIDEO_TITLE, "稻田里的秋天");
        // Reporting an idle scroll state at the end of the list triggers the next page, taking the
        // count to 1 + 12.
        feed.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        ShopTestServer.await(() -> feed.getAdapter().getItemCount() == 1 + 12);
        row(feed, R.id.tv_adapter_item_find_title, "乡味合集");

        View video = row(feed, VIDEO_TITLE, "稻田里的秋天");
        // The play count shown before any play is "5".
        assertEquals("5", texts(video, R.id.tv_video_num).get(0));
        click(video.findViewById(R.id.iv_find_video));
        // The cover image is hidden once playback starts.
        assertEquals(View.GONE, video.findViewById(R.id.iv_find_video).getVisibility());
        // The play is counted: the feed, loaded again, shows it.
        feed.scrollToPosition(0);
        ((com.github.jdsjlzx.recyclerview.LRecyclerView) feed).forceToRefresh();
        ShopTestServer.await(() -> texts(row(feed, VIDEO_TITLE, "稻田里的秋天"), R.id.tv_video_num).contains("6"));
    }
}
