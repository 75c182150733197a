package com.jalterio.shop.community;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.community.data.FlateData;
import com.jalterio.shop.widget.confirmdialog.GeneralDialogFactory;
import butterknife.internal.DebouncingOnClickListener;

import com.liulishuo.filedownloader.services.FileDownloadService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import shopserver.ShopServer;
import shopserver.Store;

/**
 * Test helper for the community screens: a fresh server (with the app's image host left empty, as
 * the server answers full URLs), signed-in users, waits and view lookups.
 */
public final class CommunityTestSupport {

    private CommunityTestSupport() {
    }

    public static ShopServer start() {
        ShopServer server = ShopTestServer.start();
        try {
            // ButterKnife lets one click through until its re-enable post runs on the main looper;
            // a post left over from an earlier test is gone with that test's looper.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (AccountController.getInstance().isLogin()) {
            AccountController.getInstance().logout();
        }
        FlateData.getInstance().mDatas.clear();
        bindDownloadService();
        return server;
    }

    /**
     * The host's part for FileDownloader: Android would start the library's download service when
     * the app binds to it; here the bind is answered with the service's own binder.
     */
    private static void bindDownloadService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, FileDownloadService.SeparateProcessService.class);
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, intent)
                .create().get().onBind(intent);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), binder);
    }

    /**
     * Like ShopTestServer.await, but lets the main looper's clock run on (100 ms a turn), for
     * callbacks the libraries post with a delay (FileDownloader, MediaPlayer).
     */
    public static void awaitWithClock(Callable<Boolean> condition) {
        ShopTestServer.await(() -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.call();
        });
    }

    /** Runs what is due on the main looper (ButterKnife lets the next click through only after this). */
    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast (the app's toasts carry their text in a custom view). */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView text = toast.getView().findViewById(R.id.toast_msg);
        return text == null ? null : text.getText().toString();
    }

    /** Signs the user in the way LoginActivity's success path does. */
    public static Store.User login(ShopServer server, String username) {
        for (Store.User user : server.store.users) {
            if (user.username.equals(username)) {
                user.token = "token-" + username;
                try {
                    AccountController.getInstance().saveAccountData("token", user.token);
                    AccountController.getInstance().saveAccountData("nickname", user.nickName);
                    AccountController.getInstance().saveAccountData("userId", user.userId);
                } catch (AccountController.SharedPreferenceSaveException e) {
                    throw new IllegalStateException(e);
                }
                return user;
            }
        }
        throw new IllegalArgumentException(username);
    }

    /** Stops the server and signs out, so the next test starts signed out and without a shared dialog. */
    public static void stop(ShopServer server) {
        server.stop();
        GeneralDialogFactory.mGeneralDialogFragment = null;
        if (AccountController.getInstance().isLogin()) {
            AccountController.getInstance().logout();
        }
    }

    /** A second account, "neighbour" (邻居), with the next free user id. */
    public static Store.User addNeighbour(ShopServer server) {
        Store.User user = new Store.User();
        for (Store.User other : server.store.users) {
            user.userId = Math.max(user.userId, other.userId + 1);
        }
        user.username = "neighbour";
        user.password = "123456";
        user.mobile = "13900000000";
        user.nickName = "邻居";
        user.imageUrl = "";
        server.store.users.add(user);
        return user;
    }

    /** The texts of all TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Lays the list out tall enough for every row and gives the row of the inner adapter's position. */
    public static View row(RecyclerView list, int position) {
        layOut(list);
        return list.findViewHolderForAdapterPosition(position + 1).itemView;
    }

    /** Lays the list out tall enough for every row; the texts it shows. */
    public static String shownTexts(RecyclerView list) {
        layOut(list);
        return texts(list).toString();
    }

    public static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
    }
}
