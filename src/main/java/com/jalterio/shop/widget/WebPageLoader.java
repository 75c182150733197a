package com.jalterio.shop.widget;

import android.content.Context;
import android.content.Intent;

import com.jalterio.shop.WebViewActivity;

/**
 * Entry points for WebViewActivity; the extra keys here must match the ones it reads.
 */
public class WebPageLoader {

    public static final int WEB_VIEW_TYPE_ACTIVITY = 1;
    public static final int WEB_VIEW_TYPE_POST = 2;

    /**
     * 打开普通h5页面时
     *
     * @param context 上下文
     * @param url     网络地址
     */
    public static void openH5Activity(Context context, String url) {
        // Passes an empty title rather than null.
        openH5Activity(context, url, "");
    }

    /**
     * 打开普通h5页面时
     *
     * @param context 上下文
     * @param title   标题
     * @param url     网络地址
     */
    public static void openH5Activity(Context context, String url, String title) {
        // Overloads without a type fall back to WEB_VIEW_TYPE_POST.
        openH5Activity(context, url, title, WEB_VIEW_TYPE_POST);
    }

    /**
     * 打开普通h5页面时
     *
     * @param context 上下文
     * @param url     网络地址
     * @param title   标题
     * @param type    类型
     */
    public static void openH5Activity(Context context, String url, String title, int type) {
        Intent intent = new Intent();
        intent.putExtra("data_for_web_view_url", url);
        intent.putExtra("data_for_web_view_title", title);
        intent.putExtra("data_for_web_view_type", type);
        intent.setClass(context, WebViewActivity.class);
        // No FLAG_ACTIVITY_NEW_TASK is set, so context is expected to be an Activity.
        context.startActivity(intent);
    }


}
