/*
 * Drives PostTopicActivity through one long scenario. Choosing a column opens a dialog fragment
 * listing ten columns. A picked image file goes into the text both as an imgURL tag and as one
 * ImageSpan. Holding the mic records a clip, and uploading it adds a voice tag to the text.
 * Finally ForumActivity is built and checked to have a single content child.
 */
package com.jalterio.shop.community.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

/** Screens nothing in the app opens, started by their intent. */
@RunWith(RobolectricTestRunner.class)
public class PostTopicActivityTest {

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
    public void postTopicAndForumScreens() throws Exception {
        // Storage is set to mounted and RECORD_AUDIO is granted before the activity is built, so
        // the picture and recorder steps have what they check for.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityController<PostTopicActivity> controller = Robolectric.buildActivity(PostTopicActivity.class).setup();
        PostTopicActivity post = controller.get();
        assertEquals("发表主题", post.title_TV.getText().toString());

        // the column row opens the list of columns
        post.findViewById(R.id.rl_forum_choose_whole_container).performClick();
        // The dialog fragment is added under the tag "choose_column" after the click, so the test
        // waits for it before casting; a lookup done too early returns null.
        ShopTestServer.await(() -> post.getFragmentManager().findFragmentByTag("choose_column") != null);
        DialogFragment columns = (DialogFragment) post.getFragmentManager().findFragmentByTag("choose_column");
        RecyclerView list = columns.getView().findViewById(R.id.rv_community_forums_list);
        assertEquals(10, list.getAdapter().getItemCount());
        columns.dismiss();

        // a picture from the picker goes into the text as a picture
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "IMG_0002.png");
        // Writes a real 300x200 PNG into the cache dir so the activity has an actual image file to
        // load; try-with-resources closes the stream before the file is used.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CommunityTestSupport.idle();
        post.findViewById(R.id.iv_pic_selector).performClick();
        // The picker is not run. receiveResult hands back RESULT_OK with a "result" string list
        // holding the one path, as the picker would.
        Intent picker = shadowOf(post).getNextStartedActivity();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        shadowOf(post).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
        Spanned text = post.content_ET.getText();
        assertTrue(text.toString(), text.toString().contains("<imgURL src=\"" + photo.getAbsolutePath() + "\" />"));
        // Exactly one ImageSpan shows that the inserted tag is rendered as a single picture.
        assertEquals(1, text.getSpans(0, text.length(), ImageSpan.class).length);

        // hold to record, then attach the clip to the text
        CommunityTestSupport.idle();
        post.findViewById(R.id.iv_voice_recorder).performClick();
        View mic = post.findViewById(R.id.iv_voice);
        // a throw on the recorder's timer thread would end the app on a device
        List<Throwable> crashes = new ArrayList<>();
        // The previous handler is kept and restored after ACTION_UP, so later code does not keep
        // collecting exceptions into this list.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        // ACTION_DOWN starts recording. The 1200 ms real sleep lets the recorder's timer thread
        // run for over a second before ACTION_UP ends the clip.
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Thread.sleep(1200);
        CommunityTestSupport.idle();
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Thread.setDefaultUncaughtExceptionHandler(before);
        assertTrue(crashes.toString(), crashes.isEmpty());
        // The play button becomes visible only once a recorded clip is kept.
        assertEquals(View.VISIBLE, post.findViewById(R.id.iv_voice_play).getVisibility());
        CommunityTestSupport.idle();
        post.findViewById(R.id.tv_voice_upload).performClick();
        assertTrue(post.content_ET.getText().toString().contains("[voice]<video src=\""));
        // Runs the rest of the lifecycle so the post screen is torn down before ForumActivity is
        // built.
        controller.pause().stop().destroy();

        ForumActivity forum = Robolectric.buildActivity(ForumActivity.class).setup().get();
        // A content view with exactly one child shows ForumActivity set its layout.
        assertTrue(((android.view.ViewGroup) forum.findViewById(android.R.id.content)).getChildCount() == 1);
    }
}
