/*
 * Checks the in-app page path. WebPageLoader.openH5Activity on a plain host activity must start
 * WebViewActivity, which shows the passed title and loads the passed URL. A message is then pushed
 * through the JavaScript interface registered under the bridge name, as page script would send it.
 * After the main looper runs, the native side must show a toast and answer by evaluating
 * JavaScript whose responseId is the message's callbackId, with status 0. toastText reads the text
 * out of the app's custom toast layout.
 */
package com.jalterio.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalterio.shop.widget.WebPageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import elsarex.SimpleJavaJsBridge;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /** A link opens the in-app page with its title; the page talks to Java through the bridge. */
    @Test
    public void inAppWebPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebPageLoader.openH5Activity(host, "file:///android_asset/activity.html", "活动详情",
                WebPageLoader.WEB_VIEW_TYPE_ACTIVITY);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("活动详情", ((TextView) page.findViewById(R.id.tv_simple_title_bar_title)).getText().toString());
        WebView web = (WebView) page.findViewById(R.id.wvGeneral);
        assertEquals("file:///android_asset/activity.html", shadowOf(web).getLastLoadedUrl());

        SimpleJavaJsBridge bridge = (SimpleJavaJsBridge) shadowOf(web).getJavascriptInterface(
                SimpleJavaJsBridge.JAVA_BRIDGE_NAME);
        // The message is a scheme URL whose query is JSON: the interface to call, callbackId 7 for
        // matching the reply, and its params.
        bridge.send("niu://receive_msg?{\"interfaceName\":\"showPostDetail\",\"callbackId\":\"7\","
                + "\"params\":{\"msg\":\"post\"}}");
        // The handler's work runs on the main thread, so the looper must run before the toast and
        // the reply exist.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("打开发布详情页", toastText());
        String answer = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(answer, answer.startsWith("_JSNativeBridge._handleMessageFromNative({"));
        assertTrue(answer, answer.contains("\"responseId\":\"7\"") && answer.contains("\"status\":0"));

        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    /** The app's toasts carry their text in a custom view. */
    static String toastText() {
        // A toast must already have been shown, since the latest toast is dereferenced directly.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_msg)).getText().toString();
    }
}
