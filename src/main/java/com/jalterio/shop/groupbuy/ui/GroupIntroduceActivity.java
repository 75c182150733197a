/*
 * Shows the group-buy rules page in a WebView under a title bar whose return button closes the
 * activity. The WebView runs JavaScript and DOM storage and fits the page to the screen width.
 * Links tapped inside the page open in the same view instead of leaving the app.
 */
package com.jalterio.shop.groupbuy.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.constants.UrlConstants;
import com.jalterio.shop.widget.BenWebChromeClient;

public class GroupIntroduceActivity extends BaseActivity {

    /**
     * View
     */
    @BindView(R.id.tv_simple_title_bar_title)
    TextView title_TV;
    @BindView(R.id.wv_group_introduce)
    WebView introduce_WV;

    /**
     * Activity生命周期回调
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_introduce);
        ButterKnife.bind(this);
        // The title text comes from a string resource.
        title_TV.setText(getResources().getString(R.string.group_introduce_title));
        initWebView();
    }

    /**
     * 初始化Webview
     */
    private void initWebView() {
        introduce_WV.getSettings().setJavaScriptEnabled(true);
        introduce_WV.getSettings().supportZoom();
        // Wide viewport together with overview mode below scales the page down to fit the screen
        // width.
        introduce_WV.getSettings().setUseWideViewPort(true);
        introduce_WV.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        introduce_WV.getSettings().setAppCacheEnabled(true);
        introduce_WV.getSettings().setLoadWithOverviewMode(true);
        introduce_WV.getSettings().setDomStorageEnabled(true);
        introduce_WV.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each tapped link first clears the WebView cache, disk files included, so the new
                // page is fetched again.
                introduce_WV.clearCache(true);  //清除缓存
                introduce_WV.loadUrl(url);
                return true;  //返回false，则调用系统浏览器的方式打开此链接，如果为true则不会调用自带浏览器打开
            }
        });
        introduce_WV.setWebChromeClient(new BenWebChromeClient(this));
        Log.e("当前加载的url是：", UrlConstants.getGroupIntroduceHost()+"group/rule");
        // The page address is the group-introduce host plus a fixed rule path, the same string
        // logged just above.
        introduce_WV.loadUrl(UrlConstants.getGroupIntroduceHost()+"group/rule");
    }

    /**
     * 点击事件处理
     */
    @OnClick({R.id.rl_simple_title_bar_return})
    public void onClick(){
        finish();
    }

}
