/*
 * Checks the screen of reply notices for the signed-in user. It covers the row texts, the unread
 * dot on each row, marking one notice or all notices read, deleting all, and the retry view shown
 * without a session. setUp clears the shared dialog reference, signs in as "test", builds the
 * screen and waits for the first rows. The tests then tap rows or toolbar icons and confirm
 * through the dialog. Each test gets its own server, which is stopped afterwards.
 */
package com.jalterio.shop.community.ui;

import static com.jalterio.shop.community.CommunityTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.community.CommunityTestSupport;
import com.jalterio.shop.widget.confirmdialog.GeneralDialogFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class CommunityNoticeActivityTest {

    private ShopServer server;
    private CommunityNoticeActivity activity;

    @Before
    public void setUp() {
        server = CommunityTestSupport.start();
        // GeneralDialogFactory keeps its dialog in a static field; clearing it makes confirm wait
        // for the dialog of this test rather than tap a button left over from an earlier one.
        GeneralDialogFactory.mGeneralDialogFragment = null;
        CommunityTestSupport.login(server, "test");
        activity = Robolectric.buildActivity(CommunityNoticeActivity.class).setup().get();
        ShopTestServer.await(() -> activity.communityNoticeAdapter.getItemCount() > 0);
    }

    @After
    public void tearDown() {
        CommunityTestSupport.stop(server);
    }

    /**
     * The unread indicator of a row: visible for an unread notice, invisible once it is read.
     */
    private View dot(int position) {
        return row(activity.notice_LRV, position).findViewById(R.id.iv_is_new_notice);
    }

    private String text(int position) {
        return ((TextView) row(activity.notice_LRV, position).findViewById(R.id.tv_content)).getText().toString();
    }

    /**
     * The dialog is built asynchronously, so this waits until its right button exists and then
     * taps it to confirm.
     */
    private void confirm() {
        ShopTestServer.await(() -> GeneralDialogFactory.mGeneralDialogFragment.rightButton_TV != null);
        GeneralDialogFactory.mGeneralDialogFragment.rightButton_TV.performClick();
    }

    @Test
    public void replyNotices() {
        // the signed-in user's notices, newest first
        assertEquals(3, activity.communityNoticeAdapter.getItemCount());
        assertEquals("小李 回复了主题\"五常大米怎么煮才香\"", text(0));
        assertEquals("老王 回复了主题\"北京烤鸭哪家强\"", text(1));
        // Row 1 starts unread and row 2 starts already read.
        assertEquals(View.VISIBLE, dot(1).getVisibility());
        assertEquals(View.INVISIBLE, dot(2).getVisibility());

        // a tap marks it read and opens the topic
        row(activity.notice_LRV, 1).findViewById(R.id.ll_warn_all).performClick();
        Intent topic = shadowOf(activity).getNextStartedActivity();
        assertEquals(FlateContentActivity.class.getName(), topic.getComponent().getClassName());
        Bundle notice = topic.getBundleExtra("data_notice_for_flate");
        assertEquals("2", notice.getString("articleId"));
        // Marking read goes through the server, so the test waits for the dot; row 0 staying
        // visible shows only the tapped notice changed.
        ShopTestServer.await(() -> dot(1).getVisibility() == View.INVISIBLE);
        assertEquals(View.VISIBLE, dot(0).getVisibility());

        FlateContentActivity detail = Robolectric.buildActivity(FlateContentActivity.class, topic).setup().get();
        // The detail screen built from the notice intent must load topic 2, whose comment count is
        // 1.
        ShopTestServer.await(() -> detail.num_comment_TV.getText().toString().equals("1"));
    }

    @Test
    public void markAllThenDeleteAll() {
        activity.findViewById(R.id.iv_community_mark_all).performClick();
        confirm();
        ShopTestServer.await(() -> dot(0).getVisibility() == View.INVISIBLE);
        // Marking all read leaves every row in place; only the dots change.
        assertEquals(3, activity.communityNoticeAdapter.getItemCount());

        // Lets the first dialog's work finish on the looper before the second icon is tapped.
        CommunityTestSupport.idle();
        activity.findViewById(R.id.iv_community_delete_all).performClick();
        confirm();
        ShopTestServer.await(() -> activity.communityNoticeAdapter.getItemCount() == 0);

        // nothing comes back on reload
        activity.notice_LRV.forceToRefresh();
        ShopTestServer.await(() -> activity.notice_BLL.findViewById(R.id.progress_default_loading).getVisibility() == View.GONE);
        assertEquals(0, activity.communityNoticeAdapter.getItemCount());
    }

    @Test
    public void signedOutGetsTheRetryView() {
        CommunityTestSupport.start();
        CommunityNoticeActivity signedOut = Robolectric.buildActivity(CommunityNoticeActivity.class).setup().get();
        // Waits until the retry view has been attached to a parent, then checks that no rows were
        // added.
        ShopTestServer.await(() -> signedOut.retryView.getParent() != null);
        assertTrue(signedOut.communityNoticeAdapter.getItemCount() == 0);
    }
}
