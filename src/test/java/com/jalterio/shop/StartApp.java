package com.jalterio.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalterio.shop.home.ui.MainActivity;
import com.jalterio.shop.home.ui.WelComeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import shopserver.ShopServer;

/**
 * The start command's launcher (stubs/start runs it alone: -Dtest=StartApp; its name keeps it out
 * of the test run). It does the host's part: starts the shop server replacement on a free loopback
 * port, launches the app's launcher activity (SplashActivity, in BenApplication) with the MAIN
 * intent, and starts each activity the app asks for, until the app rests. On a first start the app
 * shows its welcome guide; the user's taps through it are made here. Then it prints the visible
 * text of the screen reached and saves it as a PNG (property shop.screenshot).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        ShopServer server = ShopTestServer.start();
        System.out.println("shop server replacement at " + server.baseUrl());
        try {
            Context app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity activity = follow(launch);
            if (activity instanceof WelComeActivity) {
                System.out.println("first start: the welcome guide; tapping through it");
                ViewPager pager = activity.findViewById(R.id.vp_welcome_imgs);
                pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
                idle(200);
                for (int i = 0; i < pager.getChildCount(); i++) {
                    // The last page is the one that takes a tap.
                    if (pager.getChildAt(i).hasOnClickListeners()) {
                        pager.getChildAt(i).performClick();
                    }
                }
                activity = follow(shadowOf(activity).getNextStartedActivity());
            }
            print(activity);
        } finally {
            server.stop();
        }
    }

    /** Starts the intent's activity, then each one it starts in turn, as the host would; the last. */
    private static Activity follow(Intent intent) throws Exception {
        Activity activity = null;
        while (intent != null) {
            System.out.println("starting " + intent.getComponent().getClassName());
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            intent = null;
            for (int i = 0; i < 100 && intent == null; i++) {
                idle(50);
                intent = shadowOf(activity).getNextStartedActivity();
            }
            // A screen that stays: let its requests come back.
            if (intent == null && activity instanceof MainActivity) {
                idle(3500);
            }
        }
        return activity;
    }

    /** Runs the main looper for this long of app time, letting the answers of the server come in. */
    private static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
    }

    private static void print(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("screen: " + activity.getClass().getName());
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("shop.screenshot", "target/start/screen.png")).getAbsoluteFile();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        // Only what lies on the screen (not the pages beside the shown one, nor what is scrolled off).
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
