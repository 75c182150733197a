/*
 * A reusable web page view that inflates a WebView, a pull-to-refresh container and loading dots
 * into itself. It wires refresh to reload the current URL and sets up a JavaScript bridge to
 * native code. A WebViewClient hides the dots and stops the refresh spinner whenever a page
 * finishes. Callers load pages through loadUrl, and each pull first notifies the optional
 * onRefreshListener, then clears cache and history and reloads.
 */
package com.jalterio.shop.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;

import elsarex.SimpleJavaJsBridge;

import widgets.BenRefreshLayout;
import widgets.DotLoadingAnimView;

/**
 * 功能描述:一个具有webView加载处理+下拉刷新+JSBridge的自定义view（通用）
 *
 */
public class BenRefreshWebView extends RelativeLayout implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.wvGeneral)
    WebView webView;
    @BindView(R.id.swipe_container)
    BenRefreshLayout swipeRefresh;
    @BindView(R.id.pb_web_loading)
    DotLoadingAnimView pbGeneralLoading;
    private SimpleJavaJsBridge mSimpleJavaJsBridge;
    /**
     * Package-private; when set, it is called before the reload in onRefresh.
     */
    SwipeRefreshLayout.OnRefreshListener onRefreshListener = null;

    public BenRefreshWebView(Context context) {
        super(context);
        init(context);
    }

    public BenRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    /**
     * Function: 初始化
     */
    public void init(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With this view as root, the layout's children attach directly to this view and inflate
        // returns this, so binding on contentView binds to this view.
        RelativeLayout contentView = (RelativeLayout) mInflater.inflate(R.layout.view_refresh_web, this);
        ButterKnife.bind(this, contentView);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setWebView(webView);
        swipeRefresh.setColorSchemeResources(android.R.color.darker_gray,
                android.R.color.holo_green_light);
        // The dots stay visible until the first page finishes.
        pbGeneralLoading.setVisibility(View.VISIBLE);

        initWebView();
        initJSBridge();
    }

    private void initJSBridge() {
        // The bridge exposes this interface object to page scripts, and the object holds a
        // reference to this view.
        JavaInterfaces4JS javaInterfaces4JS = new JavaInterfaces4JS(this);
        mSimpleJavaJsBridge = new SimpleJavaJsBridge.Builder()
                .addJavaInterface4JS(javaInterfaces4JS)
                .setDebug(true)
                .setWebView(webView) //not null !
                .setJSMethodName4Java("_JSNativeBridge._handleMessageFromNative")
                .setProtocol("niu", "receive_msg")
                .create();
    }

    private void initWebView() {
        webView.setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the WebView's own long-press handling
                // does not run.
                return true;
            }
        });
        // The WebViewClient keeps link navigation inside this WebView instead of opening another
        // app; a finished page hides the loading dots and ends a pull-to-refresh.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every page load, including reloads from a pull.
                pbGeneralLoading.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);//启用Flash等插件
        webSettings.setBlockNetworkImage(false);//不屏蔽加载网络图片;
        webSettings.setUseWideViewPort(true);//适应分辨率
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setDomStorageEnabled(true);//设置适应Html5的一些方法
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//根据cache-control决定是否从网络上取数据
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void onRefresh() {
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
        // true also deletes the disk cache, so the reload goes back to the network.
        webView.clearCache(true);
        webView.clearHistory();
        // Reloads whatever URL the WebView is currently showing.
        loadUrl(webView.getUrl());
    }
}
