/*
 * Opens a URL in H5WebViewActivity through a lazily created instance that keeps no state; the
 * shorter overloads default the title to empty and the type to 0.
 */
package com.jalterio.shop.community.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.jalterio.shop.widget.H5WebViewActivity;

public class WebPageLoader {
    private static WebPageLoader instance;

    private WebPageLoader(){
    }

    public static WebPageLoader getInstance(){
        if(instance == null) {
            instance = new WebPageLoader();
        }
        return instance;
    }

    public void openWebPage(Context context,String url){
        openWebPage(context,url, "");
    }

    public void openWebPage(Context context,String url, String title){
        openWebPage(context,url,title,0);
    }

    /**
     * @param context
     * @param url
     * @param title
     * @param type
     */
    public void openWebPage(Context context,String url, String title,int type){
        Bundle bData = new Bundle();
        // A null or empty url starts nothing, and a title is added only when non-empty, so
        // otherwise the intent has no title extra.
        if(!TextUtils.isEmpty(url)) {
            if(!TextUtils.isEmpty(title)) {
                bData.putString("data_for_web_view_title", title);
            }
            // url, title and type are passed as intent extras under fixed string keys.
            Intent iFilm = new Intent();
            iFilm.putExtras(bData);
            iFilm.putExtra("data_for_web_view_url", url);
            iFilm.putExtra("data_for_web_view_type",type);
            iFilm.setClass(context,H5WebViewActivity.class);
            context.startActivity(iFilm);
        }
    }
}
