package com.jalterio.shop;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.constants.UrlConstants;
import com.jalterio.shop.widget.BenRefreshWebView;

/**
 * The whole app as its mobile web site (started by SplashActivity when BuildConfig.isH5Version):
 * one full-screen BenRefreshWebView on the site's start page.
 */
public class WebH5Activity extends BaseActivity {

    @BindView(R.id.bfwv_web_h5_browser)
    BenRefreshWebView browser_BFWV;
    /**
     * The WebView inside browser_BFWV, for the back key's page history.
     */
    @BindView(R.id.wvGeneral)
    WebView page_WV;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_h5);
        ButterKnife.bind(this);

        // The group-introduce host is the site's root page ("…/#/"); it is empty until initUrls ran.
        if (TextUtils.isEmpty(UrlConstants.getGroupIntroduceHost())) {
            UrlConstants.initUrls();
        }
        browser_BFWV.loadUrl(UrlConstants.getGroupIntroduceHost());
    }

    @Override
    public void onBackPressed() {
        // Back steps through the site's history; on its first page it leaves the app.
        if (page_WV.canGoBack()) {
            page_WV.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
