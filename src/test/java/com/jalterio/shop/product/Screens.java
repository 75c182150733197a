package com.jalterio.shop.product;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalterio.shop.R;
import com.jalterio.shop.common.accout.AccountController;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

/** What the product-area tests read off the screens, and the seeded user's login. */
public final class Screens {

    private Screens() {
    }

    /**
     * Drops the local-broadcast receivers of earlier tests' screens, which would still answer
     * (both broadcast managers are process singletons, as on a device, where each run is a new
     * process).
     */
    public static void forgetReceivers() {
        com.jalterio.shop.ShopTestServer.forgetReceivers();
    }

    /** Keeps the account as LoginActivity's success path does, for the seeded user. */
    public static void logIn(ShopServer server) throws Exception {
        server.store.users.get(0).token = "token-test";
        AccountController.getInstance().saveAccountData("token", "token-test");
        AccountController.getInstance().saveAccountData("userId", 1);
    }

    /**
     * Taps a view and runs what the tap posted: ButterKnife's click listeners take no tap until
     * their posted re-enable has run. One that an earlier test posted went with its looper, so it
     * is done here first.
     */
    public static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast (the app's toasts carry their own view). */
    public static String toast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_msg);
        return message.getText().toString();
    }

    /** The texts of the text views under root with that id, in layout order. */
    public static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        if (root.getId() == id && root instanceof TextView) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    /** The first text view under root that shows text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the list out tall enough for all its rows and gives the row whose view with id shows text. */
    public static View row(RecyclerView list, int id, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 6000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i), id).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + list);
    }
}
