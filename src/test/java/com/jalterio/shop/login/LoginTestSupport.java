package com.jalterio.shop.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jalterio.shop.R;
import com.jalterio.shop.base.utils.LocalBroadcasts;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Taps, typed text, toasts (the app shows them in its own layout) and broadcasts for the account tests. */
final class LoginTestSupport {

    private static final List<ActivityController<?>> started = new ArrayList<>();
    private static final List<BroadcastReceiver> receivers = new ArrayList<>();

    private LoginTestSupport() {
    }

    /** Starts a screen with the intent the app sends; closed again by {@link #closeAll()}. */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Starts the screen that the given one opened last, checking its class. */
    static <T extends Activity> T startNext(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + next);
        }
        return start(type, next);
    }

    /** Destroys the screens started here (they stop listening to broadcasts) and drops the listeners. */
    static void closeAll() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        started.clear();
        for (BroadcastReceiver receiver : receivers) {
            LocalBroadcasts.unregisterLocalReceiver(receiver);
        }
        receivers.clear();
    }

    /** Taps a view, then lets the main looper run (ButterKnife ignores a second tap in the same frame). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps the item of a list whose text is the given label. */
    static void tapItem(RecyclerView list, String label) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child instanceof TextView && label.contentEquals(((TextView) child).getText())) {
                tap(child);
                return;
            }
        }
        throw new AssertionError("no item " + label);
    }

    /** The texts of all toasts shown so far, oldest first. */
    static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            texts.add(textOf(toast));
        }
        return texts;
    }

    static boolean toastShown(String text) {
        return toasts().contains(text);
    }

    private static String textOf(Toast toast) {
        View view = toast.getView();
        if (view == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView message = view.findViewById(R.id.toast_msg);
        if (message == null && view instanceof TextView) {
            message = (TextView) view;
        }
        return message == null ? null : message.getText().toString();
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Records the local broadcasts of the given actions. */
    static List<Intent> listen(String... actions) {
        final List<Intent> received = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        };
        LocalBroadcasts.registerLocalReceiver(receiver, actions);
        receivers.add(receiver);
        return received;
    }
}
