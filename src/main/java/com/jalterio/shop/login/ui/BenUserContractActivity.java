/*
 * Shows the user agreement: sets the title bar text, loads the page from
 * UrlConstants.getUserContractUrl() into a WebView, and closes when the title bar's return button
 * is tapped.
 */
package com.jalterio.shop.login.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.constants.UrlConstants;

/**
 * 用户协议页面
 */
public class BenUserContractActivity extends BaseActivity {

    @BindView(R.id.tv_simple_title_bar_title)
    TextView title_TV;

    @BindView(R.id.wv_user_contract_content)
    WebView content_WV;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_contract);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout, and precede initViews, which uses them.
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {

        title_TV.setText(getResources().getString(R.string.user_contract_title));

        content_WV.getSettings().setJavaScriptEnabled(true);
        content_WV.getSettings().supportZoom();
        // Wide viewport with overview mode lays the page out at its own width and zooms out so it
        // fits the screen.
        content_WV.getSettings().setUseWideViewPort(true);

        // No-cache mode with the app cache off makes each opening fetch the page from the network.
        content_WV.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        content_WV.getSettings().setAppCacheEnabled(false);
        content_WV.getSettings().setLoadWithOverviewMode(true);


        content_WV.loadUrl(UrlConstants.getUserContractUrl());

    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @OnClick(R.id.rl_simple_title_bar_return)
    public void onClick() {
        finish();
    }
}
