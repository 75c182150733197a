package com.jalterio.shop.community.ui;

import static com.jalterio.shop.community.CommunityTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.community.CommunityTestSupport;
import com.jalterio.shop.community.model.CommunityPlateListEntity;

import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

import shopserver.ShopServer;

/** A voice post in a list: the clip is fetched from the server with FileDownloader, then played. */
@RunWith(RobolectricTestRunner.class)
public class VoicePlayTest {

    private ShopServer server;

    @Before
    public void setUp() {
        server = CommunityTestSupport.start();
        // The host's audio decoder: any clip the app hands the player lasts 12 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(12000, 0));
    }

    @After
    public void tearDown() {
        CommunityTestSupport.stop(server);
    }

    /** The voice post's row in the 美食 plate's hot tab. */
    private View voiceRow() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityListActivity.class)
                .putExtra("data_plate_home_for_community_list_plateid", new CommunityPlateListEntity(1, "美食"));
        CommunityListActivity activity = Robolectric.buildActivity(CommunityListActivity.class, intent).setup().get();
        CommunityListFragment hot = (CommunityListFragment) activity.adapter.currentFragment;
        ShopTestServer.await(() -> hot.communityListItemAdapter.getItemCount() > 0);
        for (int i = 0; i < hot.communityListItemAdapter.getItemCount(); i++) {
            if (hot.communityListItemAdapter.getItemViewType(i) == 6) {
                return row(hot.commu_LRV, i);
            }
        }
        throw new AssertionError("no voice row");
    }

    private static File cached() {
        return new File(RuntimeEnvironment.getApplication().getCacheDir(), "video/community-voice-1.amr");
    }

    @Test
    public void playVoiceInList() {
        // the library's download service is declared, so the app's bind finds it on a device
        Intent service = new Intent(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class);
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveService(service, 0));
        View voice = voiceRow();
        TextView time = voice.findViewById(R.id.tv_voice_time);
        ProgressBar progress = voice.findViewById(R.id.pb_voice);
        assertEquals("00:12", time.getText().toString());

        voice.findViewById(R.id.main_voice).performClick();
        // downloaded into the cache, then prepared: the bar spans the clip in 100 ms steps and moves
        CommunityTestSupport.awaitWithClock(() -> progress.getMax() == 120);
        assertTrue(cached().exists());
        CommunityTestSupport.awaitWithClock(() -> progress.getProgress() > 0);

        voice.findViewById(R.id.main_voice).performClick();
        assertEquals(0, progress.getProgress());
        assertEquals("00:12", time.getText().toString());
    }

    /** A clip the server no longer has: the download fails and nothing plays, without a crash. */
    @Test
    public void missingClipPlaysNothing() {
        server.store.files.remove("community-voice-1.amr");
        View voice = voiceRow();
        ProgressBar progress = voice.findViewById(R.id.pb_voice);

        voice.findViewById(R.id.main_voice).performClick();
        for (int i = 0; i < 20; i++) {
            CommunityTestSupport.awaitWithClock(() -> true);
        }
        assertEquals(0, progress.getProgress());
        assertFalse(cached().exists());
    }
}
