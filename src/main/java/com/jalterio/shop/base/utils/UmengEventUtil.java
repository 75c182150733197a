/*
 * Forwards analytics calls straight to the Umeng MobclickAgent. Only onEventDefaultMapValue adds
 * anything: it sends a value event with an empty attribute map.
 */
package com.jalterio.shop.base.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class UmengEventUtil {

    public static void onEvent(Context context ,String categoryId) {
        MobclickAgent.onEvent(context, categoryId);
    }

    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }
    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }
    public static void reportError(Context context, Throwable error) {
        MobclickAgent.reportError(context,error);
    }
    public static void onEventValue(Context ctx, String categoryId, Map<String, String> m, int du) {
        MobclickAgent.onEventValue(ctx,categoryId,m,du);
    }

    public static void onEventDefaultMapValue(Context ctx,String categoryId,int du){
        // An empty map satisfies onEventValue's map parameter for callers with no attributes, so
        // only the event id and du are reported.
        Map<String,String> m=new HashMap<>();
        MobclickAgent.onEventValue(ctx,categoryId,m,du);
    }
}
