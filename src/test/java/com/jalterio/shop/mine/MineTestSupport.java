package com.jalterio.shop.mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalterio.shop.BenApplication;
import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.category.data.PCDTData;
import com.jalterio.shop.category.home_id_data.HomeIdData;
import com.jalterio.shop.city.model.BaseCityEntity;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.home.manager.HomeManager;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;
import shopserver.Store;

/** Test helper of the mine area: a fresh account, a signed-in user, the area tree as the splash loads it. */
public final class MineTestSupport {

    private MineTestSupport() {
    }

    /** Starts the server with no one signed in (the account singleton of an earlier test is dropped). */
    public static ShopServer start() {
        setStatic(AccountController.class, "mAccountController", null);
        BenApplication.isKFSDK = false;
        HomeIdData.getInstance().setHomeId(10000);
        return ShopTestServer.start();
    }

    /** Stops the server and leaves no one signed in and the home area at its default, for the tests after. */
    public static void stop(ShopServer server) {
        server.stop();
        if (AccountController.getInstance().isLogin()) {
            AccountController.getInstance().logout();
        }
        HomeIdData.getInstance().setHomeId(10000);
        BenApplication.isKFSDK = false;
    }

    /** The server's user with the id (1 "test", 2 "newbie" with nothing yet, 3 and 4 of the mine seed). */
    public static Store.User user(ShopServer server, int userId) {
        for (Store.User u : server.store.users) {
            if (u.userId == userId) {
                return u;
            }
        }
        throw new IllegalArgumentException("no user " + userId);
    }

    /** Signs the user in as LoginPresenterImpl's success path does: the account keeps what the login answer carries. */
    public static Store.User login(ShopServer server, int userId) {
        Store.User user = user(server, userId);
        user.token = "token-" + userId;
        AccountController account = AccountController.getInstance();
        try {
            account.saveAccountData("token", user.token);
            account.saveAccountData("nickname", user.nickName);
            account.saveAccountData("userId", user.userId);
            account.saveAccountData("imageUrl", user.imageUrl == null ? "" : user.imageUrl);
            account.saveAccountData("mobile", user.mobile);
            account.saveAccountData("username", user.username);
            account.saveAccountData("gender", user.gender);
            account.saveAccountData("hometownId", user.hometownId);
            account.saveAccountData("birthday", "");
        } catch (AccountController.SharedPreferenceSaveException e) {
            throw new IllegalStateException(e);
        }
        return user;
    }

    /** Fills the area tree from POST city/getAllCityJson as SplashPresenter does. */
    public static void loadAreas() {
        final boolean[] done = {false};
        new HomeManager().getAllCityInfo(new ProgressSubscriber<List<BaseCityEntity>>(
                new SubscriberOnNextListener<List<BaseCityEntity>>() {
                    @Override
                    public void onNext(List<BaseCityEntity> o) {
                        PCDTData.getInstance().setPcdtData(o.get(0).children);
                        done[0] = true;
                    }

                    @Override
                    public void onError(int code, String msg) {
                        throw new IllegalStateException(msg);
                    }
                }, null, false));
        ShopTestServer.await(() -> done[0]);
    }

    /** Taps a view as a user would, a moment after the last tap (ButterKnife ignores taps in the same frame). */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("tapped view is not shown", view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The list's rows as laid out on screen, top first: the item views that hold a view with the id
     * (the refresh header and the footers have none).
     */
    public static List<View> rows(RecyclerView list, int idInRow) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child.findViewById(idInRow) != null) {
                rows.add(child);
            }
        }
        return rows;
    }

    /** Swipes the row left across its whole width, as a finger does, to uncover its back layer. */
    public static void swipeLeft(ViewGroup row) {
        long t = SystemClock.uptimeMillis();
        int y = Math.max(1, row.getHeight() / 2);
        int[] xs = {row.getWidth() - 10, row.getWidth() - 30, row.getWidth() / 2, 10};
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xs[0], y, 0));
        for (int i = 1; i < xs.length; i++) {
            row.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, xs[i], y, 0));
        }
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, xs[xs.length - 1], y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the list's pull-to-refresh header still shows that it is refreshing. */
    public static boolean refreshing(RecyclerView list) {
        TextView status = (TextView) list.findViewById(R.id.lrvlib_header_status);
        return status != null && list.getContext().getString(R.string.lrvlib_refreshing).contentEquals(status.getText());
    }

    /** The text of the view with the id in the row. */
    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The texts of the toasts shown so far (the app's toasts carry their text in a custom view). */
    public static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            TextView text = toast.getView() == null ? null : (TextView) toast.getView().findViewById(R.id.toast_msg);
            texts.add(text != null ? text.getText().toString() : null);
        }
        return texts;
    }

    /** The text of the latest toast. */
    public static String toast() {
        List<String> texts = toasts();
        return texts.isEmpty() ? null : texts.get(texts.size() - 1);
    }

    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
