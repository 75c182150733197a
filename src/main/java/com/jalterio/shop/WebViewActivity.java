package com.jalterio.shop;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.widget.BenRefreshWebView;

/**
 * In-app web page opened by widget/WebPageLoader: a title bar over a BenRefreshWebView, from the
 * extras "data_for_web_view_url" and "data_for_web_view_title". WebPageLoader also sends
 * "data_for_web_view_type" (activity or post page); both kinds look the same here.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.tv_simple_title_bar_title)
    TextView title_TV;
    @BindView(R.id.bfwv_web_view_browser)
    BenRefreshWebView browser_BFWV;
    /**
     * The WebView inside browser_BFWV, for the back key's page history.
     */
    @BindView(R.id.wvGeneral)
    WebView page_WV;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);

        title_TV.setText(getIntent().getStringExtra("data_for_web_view_title"));
        String url = getIntent().getStringExtra("data_for_web_view_url");
        if (!TextUtils.isEmpty(url)) {
            browser_BFWV.loadUrl(url);
        }
    }

    @OnClick(R.id.rl_simple_title_bar_return)
    void onClick() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history before it leaves the screen.
        if (page_WV.canGoBack()) {
            page_WV.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
