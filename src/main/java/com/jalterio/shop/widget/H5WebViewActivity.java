/*
 * Shows a web page in a screen with a title bar and an end-side drawer. onCreate sets the title
 * from an extra and loads the URL extra into the refreshing web view only when the URL is
 * non-empty. The title bar's return button finishes the activity, its right button toggles the
 * drawer, and Back unwinds the drawer first, then the web history, then the activity.
 */
package com.jalterio.shop.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;

/**
 * Web page with a title bar and a side drawer opened by the title bar's right button. Reads the
 * extras "data_for_web_view_url" and "data_for_web_view_title".
 */
public class H5WebViewActivity extends BaseActivity {

    @BindView(R.id.bfwv_h5_web_view_browser)
    BenRefreshWebView webView_BFWV;
    @BindView(R.id.tv_title_bar_title)
    TextView title_TV;
    @BindView(R.id.container)
    RelativeLayout container_RL;
    @BindView(R.id.nv_community_content)
    NavigationView content_NV;
    @BindView(R.id.dl_content_all)
    DrawerLayout content_DL;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_web_view);
        ButterKnife.bind(this);

        // A missing title extra gives null, which TextView shows as empty text.
        title_TV.setText(getIntent().getStringExtra("data_for_web_view_title"));
        String url = getIntent().getStringExtra("data_for_web_view_url");
        if (!TextUtils.isEmpty(url)) {
            webView_BFWV.loadUrl(url);
        }
    }

    @OnClick({R.id.rl_simple_title_bar_return, R.id.tv_simple_title_bar_right_btn})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_simple_title_bar_return:
                finish();
                break;
            case R.id.tv_simple_title_bar_right_btn:
                // The drawer sits at GravityCompat.END, so every open, close and state check uses
                // that same edge.
                if (content_DL.isDrawerOpen(GravityCompat.END)) {
                    content_DL.closeDrawer(GravityCompat.END);
                } else {
                    content_DL.openDrawer(GravityCompat.END);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the drawer first, then steps back through the page history, then leaves.
        if (content_DL.isDrawerOpen(GravityCompat.END)) {
            content_DL.closeDrawer(GravityCompat.END);
        } else if (webView_BFWV.webView.canGoBack()) {
            webView_BFWV.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
