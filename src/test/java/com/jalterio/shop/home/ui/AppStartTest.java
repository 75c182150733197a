/*
 * Robolectric tests of app start-up against a per-test shop server. They cover: the splash delay
 * and where the splash leads, the welcome guide and its first-run flag, the five main tab
 * fragments shown by tag and switched by taps, intents and recreation, exiting with two back
 * presses, and the activity-notice and update dialogs built from the server's seed data. They also
 * cover the community post shortcut, which needs a login. nextStarted moves the looper clock
 * forward in steps until a start is pending. The view-tree helpers read text out of dialogs and
 * menu items.
 */
package com.jalterio.shop.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.base.utils.SharedPreferencesUtil;
import com.jalterio.shop.category.data.PCDTData;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.community.ui.FlateReplyActivity;
import com.jalterio.shop.login.ui.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private ShopServer server;

    @Before
    public void setUp() {
        server = ShopTestServer.start();
    }

    @After
    public void tearDown() throws Exception {
        // Logs out only when a test left the app logged in. postShortcut is the test that saves
        // account data.
        if (AccountController.getInstance().isLogin()) {
            AccountController.getInstance().logout();
        }
        server.stop();
    }

    /** The next screen the activity starts, letting app time pass (the splash waits 2 s). */
    static Intent nextStarted(Activity activity) {
        // Each poll advances the main looper clock by 100 ms, so delayed posts such as the splash
        // timer run. peek leaves the Intent in place, and the get below then takes it.
        ShopTestServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void appStart() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 1900 ms is just under the splash's 2 s wait, so no start may be pending yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).peekNextStartedActivity());

        Intent next = nextStarted(splash);
        assertEquals(WelComeActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself once it has started the next screen.
        assertTrue(splash.isFinishing());
        // Start-up also fills the shared PCDTData instance with province data from the server.
        assertEquals("北京", PCDTData.getInstance().getProvinceData().get(0).propName);
    }

    @Test
    public void welcomeGuide() {
        WelComeActivity welcome = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        ViewPager pager = welcome.findViewById(R.id.vp_welcome_imgs);
        LinearLayout dots = welcome.findViewById(R.id.ll_welcome_dots);
        // Three dots, with the first selected on the first page.
        assertEquals(3, dots.getChildCount());
        assertTrue(dots.getChildAt(0).isSelected());

        // Moves to the last page, index 2. A second of looper time lets the page-change callbacks
        // update the dots.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dots.getChildAt(0).isSelected());
        assertTrue(dots.getChildAt(2).isSelected());
        // ViewPager's child order need not match page order, so every child with a click listener
        // is clicked rather than one picked by index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                pager.getChildAt(i).performClick();
            }
        }
        assertEquals(MainActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
        // A default of true means this passes only if the flag was written as false.
        assertFalse(SharedPreferencesUtil.getBoolean("isFirstIn", true));

        // The next start goes straight to the main screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With the flag now false, the splash skips the guide.
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    /**
     * Assumes a fragment with that tag exists. A missing tag would throw NullPointerException.
     */
    static boolean shown(MainActivity main, String tag) {
        return !main.getSupportFragmentManager().findFragmentByTag(tag).isHidden();
    }

    @Test
    public void mainTabs() {
        // Tab index 4 opens "mine". Index 3 below opens "category", which is consistent with the
        // order city, find, category, community, mine.
        Intent intent = new Intent().putExtra("data_for_main_activity_tab_index", 4);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity main = controller.get();
        // Runs the pending fragment transactions so that hidden states are final.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main, "mine"));
        assertFalse(shown(main, "city"));

        String[] tags = {"city", "find", "category", "community"};
        int[] items = {R.id.mniv_city, R.id.mniv_find, R.id.mniv_category, R.id.mniv_community};
        for (int i = 0; i < items.length; i++) {
            main.findViewById(items[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            for (String tag : new String[]{"city", "find", "category", "community", "mine"}) {
                // The tag is the assertion message, so a failure names the tab. Only the tapped
                // tab's fragment may be visible.
                assertEquals(tag, tag.equals(tags[i]), shown(main, tag));
            }
            // The selected item's title turns red (color_c7).
            assertEquals(main.getResources().getColor(R.color.color_c7), firstText(main.findViewById(items[i])).getCurrentTextColor());
        }
        // Once the community tab is selected, its menu item is hidden and the cv_community button
        // shows in its place.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.mniv_community).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.cv_community).getVisibility());

        // Another screen asks for a tab (HomeUtils.goToSpecifyTab): the running one switches.
        controller.newIntent(new Intent().putExtra("data_for_main_activity_tab_index", 3));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main, "category"));

        // Recreated, as on rotation, it keeps its five tabs and shows one of them.
        main = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Five fragments, not ten: the restored tabs are not added a second time.
        assertEquals(5, main.getSupportFragmentManager().getFragments().size());
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> !f.isHidden()).count());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // No clock time passes between the two presses, so the second falls within the exit window
        // and finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次,你就离开我啦~", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void versionCheckAndActivityNotice() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The notice lives in the platform fragment manager under "activityInfo". The update
        // dialog lives in the support manager under "tag123".
        ShopTestServer.await(() -> main.getFragmentManager().findFragmentByTag("activityInfo") != null);
        DialogFragment notice = (DialogFragment) main.getFragmentManager().findFragmentByTag("activityInfo");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(notice.getDialog().isShowing());
        assertEquals("本周末全场满99元包邮",
                ((TextView) notice.getDialog().findViewById(R.id.tv_activity_info_dialog_content)).getText().toString());
        // The app is up to date: no update dialog.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("tag123"));

        // After three more seconds the notice has dismissed itself, and a dismissed DialogFragment
        // returns null from getDialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(notice.getDialog());
    }

    @Test
    public void forcedUpdateAsksToUpdate() {
        // The seed is edited before MainActivity is built, so the version check sees a newer,
        // forced version and shows the update dialog.
        server.store.seed.getAsJsonObject("version").addProperty("version", "1.1.0");
        server.store.seed.getAsJsonObject("version").addProperty("force", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShopTestServer.await(() -> main.getSupportFragmentManager().findFragmentByTag("tag123") != null);
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v4.app.DialogFragment update = (android.support.v4.app.DialogFragment)
                main.getSupportFragmentManager().findFragmentByTag("tag123");
        assertTrue(update.getDialog().isShowing());
        // Looks for the change notes anywhere in the dialog's view tree.
        assertTrue(texts(update.getDialog().getWindow().getDecorView()).contains("修复了一些问题"));
    }

    /**
     * Depth-first search that returns the view itself if it is a TextView, or the first TextView
     * found among its children. It returns null when there is none.
     */
    static TextView firstText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        // The instanceof test in the loop condition lets views that are not groups skip the loop.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            TextView found = firstText(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Pre-order walk that adds each TextView's text followed by a newline, so contains() can match
     * any single text in the tree.
     */
    static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    @Test
    public void postShortcut() throws Exception {
        Intent intent = new Intent().putExtra("data_for_main_activity_tab_index", 5);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        View post = main.findViewById(R.id.cv_community);
        // Logged out, the post button opens the login screen.
        post.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A token and userId are enough here because only the Intent is checked. No server call
        // needs to accept the token.
        AccountController.getInstance().saveAccountData("token", "t");
        AccountController.getInstance().saveAccountData("userId", 1);
        post.performClick();
        Intent publish = shadowOf(main).getNextStartedActivity();
        assertEquals(FlateReplyActivity.class.getName(), publish.getComponent().getClassName());
        // A default of 0 makes a missing extra fail the test.
        assertEquals(1, publish.getIntExtra("flate_publish_status", 0));
    }
}
