/*
 * A WebChromeClient that keeps the context it is given; its onProgressChanged override does
 * nothing with the progress updates.
 */
package com.jalterio.shop.widget;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class BenWebChromeClient extends WebChromeClient {

    private Context mContext;
    private boolean cancelable = false;
    private boolean show = false;

    public BenWebChromeClient(Context context) {
        mContext = context;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }

}
