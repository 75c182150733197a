/*
 * Exercises the composing screen FlateReplyActivity against the test server in its publish,
 * topic-reply, quote and floor-reply modes, and the report screen it leads to. Screens are built
 * through start, which records each controller so tearDown can take every screen down. next reads
 * the intent a screen started, and the following screen is built from it by hand. Text is typed
 * into the editor's last EditText block, plates are picked from a popup, and success is detected
 * by waiting for the toast. Tests that publish then open topic 16, the first id the server gives a
 * new topic.
 */
package com.jalterio.shop.community.ui;

import static com.jalterio.shop.community.CommunityTestSupport.awaitWithClock;
import static com.jalterio.shop.community.CommunityTestSupport.row;
import static com.jalterio.shop.community.CommunityTestSupport.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.jalterio.shop.R;
import com.jalterio.shop.constants.UrlConstants;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.base.utils.SharedPreferencesUtil;
import com.jalterio.shop.community.CommunityTestSupport;
import com.jalterio.shop.community.adapter.FlateContentAdapter;
import com.jalterio.shop.community.model.CommunityPlateListEntity;
import com.jalterio.shop.community.view.FlateContentVoicePlayView;
import com.jalterio.shop.community.view.RichTextEditor;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class FlateReplyActivityTest {

    private ShopServer server;
    /**
     * Every controller built through start, in creation order, so tearDown can end all of them,
     * including screens opened from another screen.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() {
        server = CommunityTestSupport.start();
    }

    @After
    public void tearDown() {
        // destroying the screens releases the shared recorder and player
        for (ActivityController<?> controller : controllers) {
            // Runs the same pause, stop, destroy order as a real exit, so each screen's teardown
            // code runs.
            controller.pause().stop().destroy();
        }
        CommunityTestSupport.stop(server);
    }

    /**
     * Builds and sets up the screen, keeps its controller for tearDown and returns the activity.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    private Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The publish screen as MainActivity's floating button opens it. */
    private FlateReplyActivity openPublish() {
        // flate_publish_status 1 selects publish mode, whose title publishTopic checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlateReplyActivity.class)
                .putExtra("flate_publish_status", 1);
        return start(FlateReplyActivity.class, intent);
    }

    private FlateContentActivity openTopic(String id) {
        FlateContentActivity detail = start(FlateContentActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                FlateContentActivity.class).putExtra("data_to_flate_articleid", id));
        ShopTestServer.await(() -> adapter(detail).getItemCount() > 0);
        return detail;
    }

    private static FlateContentAdapter adapter(FlateContentActivity detail) {
        return (FlateContentAdapter) ((LRecyclerViewAdapter) detail.content_LRV.getAdapter()).getInnerAdapter();
    }

    /** Types into the editor's last text block, leaving the cursor at the end. */
    private static void type(RichTextEditor editor, String text) {
        EditText block = body(editor);
        block.setText(text);
        block.setSelection(text.length());
    }

    /** The text block of the editor that is typed into (the last one). */
    private static EditText body(RichTextEditor editor) {
        // The editor's first child holds its blocks in order; searching from the end returns the
        // last EditText, which is the one still being typed into after a picture block.
        ViewGroup blocks = (ViewGroup) editor.getChildAt(0);
        for (int i = blocks.getChildCount() - 1; i >= 0; i--) {
            if (blocks.getChildAt(i) instanceof EditText) {
                return (EditText) blocks.getChildAt(i);
            }
        }
        // Fails the test rather than returning null when the editor has no text block.
        throw new AssertionError("no text block");
    }

    /**
     * Opens the plate picker, waits for it to load its plates from the server, lays its list out
     * so view holders exist, then taps the row at position.
     */
    private static void choosePlate(FlateReplyActivity reply, int position) {
        click(reply, R.id.ll_select_flate);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView plates = popup.getContentView().findViewById(R.id.rv_pop_select_flate);
        ShopTestServer.await(() -> plates.getAdapter().getItemCount() > 0);
        CommunityTestSupport.layOut(plates);
        plates.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rl_pop_item_all).performClick();
    }

    private static void submit(Activity activity) {
        click(activity, R.id.tv_right);
    }

    /** A tap on a view of the screen (after what is due on the looper, as between two real taps). */
    private static void click(Activity activity, int id) {
        CommunityTestSupport.idle();
        activity.findViewById(id).performClick();
    }

    private static void awaitToast(String text) {
        // Toasts appear only after a server round trip, so the latest one is polled until it
        // matches instead of being read once.
        ShopTestServer.await(() -> text.equals(CommunityTestSupport.latestToast()));
    }

    @Test
    public void publishTopic() {
        CommunityTestSupport.login(server, "test");
        CommunityListActivity plate = start(CommunityListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CommunityListActivity.class).putExtra("data_plate_home_for_community_list_plateid", new CommunityPlateListEntity(2, "城事")));
        // The third tab of plate 2 lists the newest topics, 2 of them before publishing.
        plate.commu_TB.getTabAt(2).select();
        CommunityListFragment newest = (CommunityListFragment) plate.adapter.currentFragment;
        ShopTestServer.await(() -> newest.communityListItemAdapter.getItemCount() == 2);

        // The edit icon of the plate list starts the composing screen in publish mode.
        click(plate, R.id.iv_edit);
        FlateReplyActivity reply = start(FlateReplyActivity.class, next(plate));
        assertEquals("发表主题", reply.title_TV.getText().toString());
        // the feed was never opened: the picker asks for the plates itself
        choosePlate(reply, 1);
        assertEquals("城事", reply.selected_title_TV.getText().toString());
        reply.subjcet_ET.setText("周末去哪儿");
        type(reply.content_ET, "城西公园的花开了。");
        submit(reply);

        awaitToast("发帖成功!");
        // After a successful post the screen closes itself.
        assertTrue(reply.isFinishing());
        // the open plate list hears of it and shows the new topic first
        ShopTestServer.await(() -> newest.communityListItemAdapter.getItemCount() == 3);
        assertTrue(CommunityTestSupport.texts(row(newest.commu_LRV, 0)).toString().contains("周末去哪儿"));

        // The user's own topic list must also contain the new topic.
        MySubjectActivity mine = start(MySubjectActivity.class, new Intent(RuntimeEnvironment.getApplication(), MySubjectActivity.class));
        ShopTestServer.await(() -> shownTexts(mine.subject_LRV).contains("周末去哪儿"));
    }

    /** The checks run in order: body, then plate, then title; nothing is sent before all pass. */
    @Test
    public void publishMistakesAreRefused() {
        CommunityTestSupport.login(server, "test");
        FlateReplyActivity reply = openPublish();
        reply.subjcet_ET.setText("标题");
        submit(reply);
        assertEquals("内容不能为空!", CommunityTestSupport.latestToast());

        type(reply.content_ET, "正文");
        submit(reply);
        assertEquals("请选择板块!", CommunityTestSupport.latestToast());

        choosePlate(reply, 0);
        // A title made of a single space is refused just like an empty one.
        reply.subjcet_ET.setText(" ");
        submit(reply);
        assertEquals("标题不能为空!", CommunityTestSupport.latestToast());
        // A refused check leaves the screen open, so the user can correct the post.
        assertFalse(reply.isFinishing());
    }

    @Test
    public void addPicture() throws IOException {
        CommunityTestSupport.login(server, "test");
        FlateReplyActivity reply = openPublish();
        type(reply.content_ET, "看图");

        click(reply, R.id.iv_flate_pic);
        Intent picker = next(reply);
        // The picker is another activity named by class; Robolectric does not run it, so its
        // answer is given directly with receiveResult below.
        assertEquals("selectphoto.ImgSelActivity", picker.getComponent().getClassName());
        // the picker answers with one picture from the gallery
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "IMG_0001.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 960 by 640 PNG is written so that the upload carries actual image data.
            Bitmap.createBitmap(960, 640, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        // The picker's answer is a string list under "result", with one entry per picture chosen.
        shadowOf(reply).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", paths));

        // uploaded, then placed in the text as a picture block served by the server
        ShopTestServer.await(() -> reply.content_ET.getListContent().size() == 3);
        String picture = reply.content_ET.getListContent().get(1);
        // A picture entry is "<imgURL:" followed by the image host and the server's file base;
        // what is left over must be a key of a file the server stored.
        String uploaded = "<imgURL:" + UrlConstants.getImageHost() + server.store.fileBaseUrl;
        assertTrue(picture, picture.startsWith(uploaded));
        assertTrue(server.store.files.containsKey(picture.substring(uploaded.length())));

        choosePlate(reply, 0);
        reply.subjcet_ET.setText("新买的碗");
        submit(reply);
        awaitToast("发帖成功!");

        // the topic (the first one made on this server) shares its picture as stored, host included once
        FlateContentActivity detail = openTopic("16");
        click(detail, R.id.rl_product_detail_share);
        ShopTestServer.await(() -> detail.getFragmentManager().findFragmentByTag("share") != null);
        com.jalterio.shop.share.model.ShareContent shared = (com.jalterio.shop.share.model.ShareContent) detail.getFragmentManager()
                .findFragmentByTag("share").getArguments().getSerializable("data_for_share_dialog_share_content");
        // The shared picture is the entry without its marker, so the host appears once and is not
        // added a second time.
        assertEquals(picture.substring("<imgURL:".length()), shared.sharePicUrl);
    }

    @Test
    public void recordPlayAndAttachVoice() throws Exception {
        // the device: storage mounted, microphone allowed, welcome screen passed, a 2 s clip plays
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Marks the welcome screen as passed; recordingWaitsForTheWelcomeScreen shows that
        // recording is refused while this flag is true.
        SharedPreferencesUtil.saveBoolean("isFirstIn", false);
        // Every media source reports a 2000 ms length, so playback has a duration to follow.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        CommunityTestSupport.login(server, "test");
        FlateReplyActivity reply = openPublish();
        type(reply.content_ET, "听听这个");

        click(reply, R.id.iv_flate_voice);
        assertEquals(View.VISIBLE, reply.findViewById(R.id.rl_voice).getVisibility());
        View mic = reply.findViewById(R.id.iv_voice);
        // Pressing the microphone button starts recording.
        mic.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
        // what the microphone writes while the button is held
        File clip = new File(Environment.getExternalStorageDirectory(), "Ben_Community/voice/voice_upload.amr");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write("#!AMR\n recorded".getBytes("UTF-8"));
        }
        // A real 1.2 s hold; the uploaded marker later reports it as time:1, so whole seconds are
        // counted.
        Thread.sleep(1200);
        mic.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(View.VISIBLE, reply.findViewById(R.id.iv_voice_play).getVisibility());
        assertEquals(View.VISIBLE, reply.findViewById(R.id.ll_voice_text_button).getVisibility());

        // play it back: the ring and the seconds follow playback
        click(reply, R.id.iv_voice_play);
        // Playback moves the progress ring only as time passes, so this wait uses awaitWithClock.
        awaitWithClock(() -> reply.record_time_RPB.getProgress() > 0);

        click(reply, R.id.tv_voice_upload);
        // The upload places a "<voice>...<voice>" marker into the text block, after the typed
        // text.
        ShopTestServer.await(() -> body(reply.content_ET).getText().toString().contains("<voice>"));
        String text = body(reply.content_ET).getText().toString();
        // Expects the typed text, then a marker holding the server's file base, any stored name
        // ending in .amr, and time:1.
        assertTrue(text, text.matches("听听这个<voice>" + server.store.fileBaseUrl + "\\S+\\.amr time:1<voice>"));

        // A second upload of the same post is refused with a toast: a post may hold only one
        // voice.
        click(reply, R.id.tv_voice_upload);
        assertEquals("只能上传一条语音!", CommunityTestSupport.latestToast());

        choosePlate(reply, 0);
        reply.subjcet_ET.setText("语音帖");
        submit(reply);
        awaitToast("发帖成功!");
        FlateContentActivity detail = openTopic("16");
        ViewGroup contents = row(detail.content_LRV, 0).findViewById(R.id.ll_flate_content_article_contents);
        // The topic's contents come out as two views: the text and a voice player.
        assertEquals(2, contents.getChildCount());
        assertTrue(contents.getChildAt(1) instanceof FlateContentVoicePlayView);
    }

    /** Until the welcome screen has written isFirstIn=false, holding the button records nothing. */
    @Test
    public void recordingWaitsForTheWelcomeScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SharedPreferencesUtil.saveBoolean("isFirstIn", true);
        CommunityTestSupport.login(server, "test");
        FlateReplyActivity reply = openPublish();
        click(reply, R.id.iv_flate_voice);
        View mic = reply.findViewById(R.id.iv_voice);
        // The press is refused before any recording starts, so the event times do not matter here.
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertFalse(reply.mediaRecorderVoice.isRecording);
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // Releasing without a recording counts as too short, and no play button appears.
        assertEquals("录制时间太短!", CommunityTestSupport.latestToast());
        assertEquals(View.GONE, reply.findViewById(R.id.iv_voice_play).getVisibility());
    }

    /** Parts go out in the order they stand in the editor: text, picture, voice, text. */
    @Test
    public void contentPartsKeepTheirOrder() {
        CommunityTestSupport.login(server, "test");
        FlateReplyActivity reply = openPublish();
        type(reply.content_ET, "开头");
        // Builds text, picture, voice marker and text in that order directly, without uploading,
        // using files the server already holds.
        reply.content_ET.insertImageByURL(server.store.fileBaseUrl + "community-pic-1.png");
        reply.content_ET.insertText("<voice>" + server.store.fileBaseUrl + "community-voice-1.amr time:12<voice>结尾");
        choosePlate(reply, 0);
        reply.subjcet_ET.setText("图文声");
        submit(reply);
        awaitToast("发帖成功!");

        FlateContentActivity detail = openTopic("16");
        ViewGroup contents = row(detail.content_LRV, 0).findViewById(R.id.ll_flate_content_article_contents);
        // Each of the four parts becomes its own view, in editor order.
        assertEquals(4, contents.getChildCount());
        assertEquals("开头", ((android.widget.TextView) contents.getChildAt(0)).getText().toString());
        assertTrue(contents.getChildAt(1) instanceof android.widget.ImageView);
        assertTrue(contents.getChildAt(2) instanceof FlateContentVoicePlayView);
        assertEquals("结尾", ((android.widget.TextView) contents.getChildAt(3)).getText().toString());
    }

    @Test
    public void replyAndQuoteTopic() {
        // A second user posts here, so that the notices of the topic's author can be checked at
        // the end.
        CommunityTestSupport.addNeighbour(server);
        CommunityTestSupport.login(server, "neighbour");
        FlateContentActivity detail = openTopic("2");
        // Topic 2 starts with one comment, so each post below raises the count by one.
        assertEquals("1", detail.num_comment_TV.getText().toString());

        // The comment icon opens reply mode, where the title field is shown.
        click(detail, R.id.iv_commu_comment);
        FlateReplyActivity answer = start(FlateReplyActivity.class, next(detail));
        assertEquals("回复主题", answer.title_TV.getText().toString());
        assertEquals(View.VISIBLE, answer.subjcet_ET.getVisibility());
        answer.subjcet_ET.setText("推荐");
        type(answer.content_ET, "前门那家确实好。");
        submit(answer);
        awaitToast("回帖成功!");
        ShopTestServer.await(() -> detail.num_comment_TV.getText().toString().equals("2"));

        // The quote icon opens quote mode, where the title field is hidden and not required.
        click(detail, R.id.iv_commu_yinyong);
        FlateReplyActivity quote = start(FlateReplyActivity.class, next(detail));
        assertEquals(View.GONE, quote.subjcet_ET.getVisibility());
        type(quote.content_ET, "同问。");
        submit(quote);
        awaitToast("引用成功!");
        ShopTestServer.await(() -> detail.num_comment_TV.getText().toString().equals("3"));
        assertTrue(shownTexts(detail.content_LRV).contains("引用主题"));

        // the topic's author is told of both
        CommunityTestSupport.login(server, "test");
        CommunityNoticeActivity notices = start(CommunityNoticeActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommunityNoticeActivity.class));
        // The 3 notices the author had before plus the 2 from this test.
        ShopTestServer.await(() -> notices.communityNoticeAdapter.getItemCount() == 5);
        assertTrue(shownTexts(notices.notice_LRV).contains("邻居 回复了主题\"北京烤鸭哪家强\""));
    }

    @Test
    public void replyQuoteAndReportOneFloor() {
        CommunityTestSupport.addNeighbour(server);
        CommunityTestSupport.login(server, "neighbour");
        FlateContentActivity detail = openTopic("1");
        FlateContentAdapter floors = adapter(detail);

        // floor 1 ("沙发", by 小李) is the row after the section title
        row(detail.content_LRV, 3).findViewById(R.id.tv_flate_content_revert_reply).performClick();
        FlateReplyActivity answer = start(FlateReplyActivity.class, next(detail));
        assertEquals("回复", answer.title_TV.getText().toString());
        type(answer.content_ET, "沙发坐稳了");
        submit(answer);
        // Replying to a floor still requires a title, so the first submit is refused.
        assertEquals("标题不能为空!", CommunityTestSupport.latestToast());
        answer.subjcet_ET.setText("回沙发");
        submit(answer);
        awaitToast("回帖成功!");

        // Row 4 is the second floor, and its quote button opens quote mode for that floor.
        row(detail.content_LRV, 4).findViewById(R.id.tv_flate_content_revert_yinyong).performClick();
        FlateReplyActivity quote = start(FlateReplyActivity.class, next(detail));
        type(quote.content_ET, "说得对");
        submit(quote);
        awaitToast("引用成功!");

        // 11 comments plus the reply and the quote make 13.
        ShopTestServer.await(() -> detail.num_comment_TV.getText().toString().equals("13"));
        // Both new floors fall on the second page, so the list is paged before the texts are
        // checked.
        row(detail.content_LRV, 0);
        detail.content_LRV.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        ShopTestServer.await(() -> shownTexts(detail.content_LRV).contains("说得对"));
        String shown = shownTexts(detail.content_LRV);
        // A floor reply shows the replied-to floor's author and text after "回复", and a quote shows
        // them after "引用".
        assertTrue(shown, shown.contains("回复 小李: 沙发") && shown.contains("引用 老王: 谢谢捧场"));

        // Row 5 is the third floor; reporting it stores one report of kind "revert" whose targetId
        // is 3.
        row(detail.content_LRV, 5).findViewById(R.id.tv_flate_content_revert_report).performClick();
        ReportActivity report = start(ReportActivity.class, next(detail));
        report.report_ET.setText("灌水");
        submit(report);
        awaitToast("举报成功!");
        assertEquals(1, server.store.communityReports.size());
        assertEquals("revert", server.store.communityReports.get(0).get("kind"));
        assertEquals(3, server.store.communityReports.get(0).get("targetId"));
    }
}
