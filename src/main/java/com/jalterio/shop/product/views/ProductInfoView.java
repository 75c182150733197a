/*
 * Loads a product-detail URL into an embedded WebView. When a page finishes loading, the view
 * records the content height, broadcasts it locally and asks itself to lay out again. setInfoUrl
 * stores the URL and starts the load. The WebViewClient set in initWebView writes webViewHeight,
 * which getWebViewHeight returns; it reads 0 until the first page finishes.
 */
package com.jalterio.shop.product.views;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BenLinearLayout;
import com.jalterio.shop.base.utils.LocalBroadcasts;

public class ProductInfoView extends BenLinearLayout{

    @BindView(R.id.wv_product_detail_info) WebView detailInfo_WV;
    private int webViewHeight    = 0;
    private String curUrl        = "";

    public ProductInfoView(Context context) {
        super(context);
    }

    public ProductInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        contentView = inflate(mContext, R.layout.view_product_info_web_view, this);
        ButterKnife.bind(this, contentView);
        initWebView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Repeats setInfoUrl's emptiness check, so a call made before any URL was stored loads
     * nothing.
     */
    private void loadUrl()
    {
        if (!TextUtils.isEmpty(curUrl)){
            detailInfo_WV.loadUrl(curUrl);
        }
    }

    private void initWebView()
    {
        detailInfo_WV.getSettings().setDomStorageEnabled(true);
        // Page scripts are allowed to run and to use DOM storage, while the application cache is
        // switched off.
        detailInfo_WV.getSettings().setJavaScriptEnabled(true);
        detailInfo_WV.getSettings().setAppCacheEnabled(false);
        detailInfo_WV.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e("完成之后的高度是：", "" + view.getContentHeight());
                webViewHeight = view.getContentHeight();

                Intent intent = new Intent();
                intent.setAction("action_product_info_load_complete");
                // Receivers read the height from this extra key under the load-complete action.
                intent.putExtra("data_for_product_detail_web_view_height", webViewHeight);
                LocalBroadcasts.sendLocalBroadcast(intent);
                // requestLayout and invalidate make this view measure and draw again now that the
                // content height is known.
                ProductInfoView.this.requestLayout();
                ProductInfoView.this.invalidate();
            }
        });
    }

    public void setInfoUrl(String url)
    {
        // A null or empty URL is ignored, and the previously stored URL stays in place.
        if (!TextUtils.isEmpty(url)){
            curUrl = url;
            loadUrl();
            Log.e("当前的商品详情url是：", url);
        }
    }

    public int getWebViewHeight()
    {
        return webViewHeight;
    }
}
