/*
 * Feeds one video row and eight text rows through the home adapter inside an LRecyclerView, then
 * checks the video cell's play and stop cycle. Play must hide the cover, put a player view into
 * the player frame, and give the overlay a black background. After all players are released,
 * stopPlayVideo must bring the cover back and empty the frame. Scrolling to the end and back then
 * shows that the rows around the cell still bind.
 */
package com.jalterio.shop.home.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.jalterio.shop.R;
import com.jalterio.shop.base.adapter.BenAdapterItem;
import com.jalterio.shop.home.adapter.HomeAdapter;
import com.jalterio.shop.home.model.HomeProjectEntity;
import com.youku.player.base.YoukuPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

@RunWith(RobolectricTestRunner.class)
public class HomeVideoViewTest {

    /** Play on a home video row hides the cover and shows the stand-in's error; the list around it keeps working. */
    @Test
    public void videoCellInList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomeAdapter home = new HomeAdapter(activity);
        List<BenAdapterItem> rows = new ArrayList<>();
        HomeProjectEntity video = new HomeProjectEntity();
        video.title = "家乡的早市";
        video.video = "XMTAxNjQ0";
        // The video row is first in the data; the eight text rows after it are numbered 0 to 7 in
        // their titles.
        rows.add(new BenAdapterItem(HomeAdapter.HOME_ADAPTER_VIEW_TYPE_VIDEO, video));
        for (int i = 0; i < 8; i++) {
            HomeProjectEntity text = new HomeProjectEntity();
            text.title = "快讯 " + i;
            rows.add(new BenAdapterItem(HomeAdapter.HOME_ADAPTER_VIEW_TYPE_TEXT, text));
        }
        home.setmAdapterDataItemList(rows);
        LRecyclerView list = new LRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // List positions are one more than data positions: the video row at data index 0 is looked
        // up at position 1, and the last text row at index 8 is looked up at 9.
        list.setAdapter(new LRecyclerViewAdapter(activity, home));
        activity.setContentView(list);
        idle();

        // The cell view is looked up by id inside the row view at that position.
        HomeVideoView cell = (HomeVideoView) list.getLayoutManager().findViewByPosition(1)
                .findViewById(R.id.hvv_adapter_item_home_project_video);
        View cover = cell.findViewById(R.id.iv_home_project_video_main);
        assertEquals("家乡的早市", ((TextView) cell.findViewById(R.id.tv_home_project_video_title)).getText().toString());
        cell.findViewById(R.id.iv_home_project_video_play).performClick();
        idle();
        assertEquals(View.GONE, cover.getVisibility());
        FrameLayout player = (FrameLayout) cell.findViewById(R.id.fr_player);
        // Play must have put an instance of the imported player view class into the frame as its
        // first child.
        assertTrue(player.getChildAt(0) instanceof YoukuPlayerView);
        int black = activity.getResources().getColor(R.color.black);
        assertEquals(black, ((ColorDrawable) cell.findViewById(R.id.view).getBackground()).getColor());

        // the page leaves: all players are released, the cell shows its cover again
        JCVideoPlayer.releaseAllVideos();
        cell.stopPlayVideo();
        // With the cover visible and the frame empty again, the player view has been removed
        // rather than hidden.
        assertEquals(View.VISIBLE, cover.getVisibility());
        assertEquals(0, player.getChildCount());

        // Scrolls to the last position and back to the top; the row at position 1 must then be
        // laid out again.
        list.scrollToPosition(9);
        idle();
        assertEquals("快讯 7", ((TextView) list.getLayoutManager().findViewByPosition(9)
                .findViewById(R.id.tv_adapter_item_home_project_text_title)).getText().toString());
        list.scrollToPosition(0);
        idle();
        assertTrue(list.getLayoutManager().findViewByPosition(1) != null);
    }

    /**
     * Runs every task that is now due on the main looper.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
