/*
 * Checks ReportActivity against the community test server. reportTopic opens topic 4's detail
 * screen, taps the report icon and builds ReportActivity from the intent that screen started. An
 * empty reason is refused with a toast and nothing stored; a filled reason is stored with its
 * kind, target, user and text, and the screen finishes. The second test covers a screen opened
 * without a subject and a report sent while signed out.
 */
package com.jalterio.shop.community.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
public class ReportActivityTest {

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
    public void reportTopic() {
        CommunityTestSupport.login(server, "test");
        FlateContentActivity detail = Robolectric.buildActivity(FlateContentActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), FlateContentActivity.class).putExtra("data_to_flate_articleid", "4")).setup().get();
        // The comment count text being filled marks the detail as loaded; tapping the report icon
        // earlier may start nothing.
        ShopTestServer.await(() -> detail.num_comment_TV.getText().length() > 0);
        detail.findViewById(R.id.iv_commu_police).performClick();
        // Building from the captured intent keeps whatever subject extra the detail screen passed.
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();

        // an empty reason is refused before anything is sent
        report.findViewById(R.id.tv_right).performClick();
        assertEquals("内容不能为空哦!", CommunityTestSupport.latestToast());
        // The store is still empty, so the refusal happened on the client and no request was sent.
        assertTrue(server.store.communityReports.isEmpty());

        report.report_ET.setText("广告帖");
        CommunityTestSupport.idle();
        report.findViewById(R.id.tv_right).performClick();
        // The toast appears only after the server replies, so the test polls for it.
        ShopTestServer.await(() -> "举报成功!".equals(CommunityTestSupport.latestToast()));
        assertTrue(report.isFinishing());
        assertEquals("article", server.store.communityReports.get(0).get("kind"));
        // The article id goes in as the string "4" and is stored as the integer 4.
        assertEquals(4, server.store.communityReports.get(0).get("targetId"));
        // The signed-in "test" account is expected to have id 1 on the test server.
        assertEquals(1, server.store.communityReports.get(0).get("userId"));
        assertEquals("广告帖", server.store.communityReports.get(0).get("content"));
    }

    /** Opened without a subject the screen closes at once; a signed-out report is refused by the server. */
    @Test
    public void reportNeedsSubjectAndAccount() {
        // No extras at all, so the screen has no subject and finishes during setup.
        ReportActivity bare = Robolectric.buildActivity(ReportActivity.class).setup().get();
        assertTrue(bare.isFinishing());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("community_report_subject", new com.jalterio.shop.community.model.ReportModel(ReportActivity.REPORT_HOST, "4"));
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        report.report_ET.setText("广告帖");
        report.findViewById(R.id.tv_right).performClick();
        ShopTestServer.await(() -> "举报失败!".equals(CommunityTestSupport.latestToast()));
        // On failure the screen stays open and nothing reaches the store.
        assertFalse(report.isFinishing());
        assertTrue(server.store.communityReports.isEmpty());
    }
}
