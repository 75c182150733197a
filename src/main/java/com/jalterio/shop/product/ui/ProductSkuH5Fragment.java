/*
 * Shows a product's SKU page as web content: the entity from the arguments supplies the SKU id,
 * which is appended to the SKU url and loaded once the view exists. Caching is switched off so
 * each load fetches from the network, and followed links open inside the same WebView.
 */
package com.jalterio.shop.product.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.constants.UrlConstants;
import com.jalterio.shop.product.model.ProductDetailEntity;

public class ProductSkuH5Fragment extends Fragment {

  private ProductDetailEntity productDetailEntity;

  @BindView(R.id.wv_product_detail_sku_fragment_content)
  WebView webView_WV;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Uses the same argument key as ProductSkuFragment; onViewCreated reads productSkuId from this
    // entity directly, so the arguments must hold it.
    productDetailEntity = (ProductDetailEntity) getArguments().getSerializable("data_for_product_detail_fragment_detail_entity");
  }

  @Override
  public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_product_detail_sku, null, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initWebView();
    // initWebView runs first so the settings and client are in place before the first page
    // request.
    webView_WV.loadUrl(UrlConstants.getProductSkuUrl() + productDetailEntity.productSkuId);
  }

  private void initWebView() {
    webView_WV.getSettings().setJavaScriptEnabled(true);//如果访问的页面中有JavaScript，则webview必须设置支持Javascript
    webView_WV.getSettings().supportZoom();
    webView_WV.getSettings().setUseWideViewPort(true);
    // LOAD_NO_CACHE together with the disabled app cache sends every load to the network, unlike
    // ProductInfoFragment, which uses the default cache mode.
    webView_WV.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    webView_WV.getSettings().setAppCacheEnabled(false);
    webView_WV.getSettings().setLoadWithOverviewMode(true);
    webView_WV.setWebViewClient(new WebViewClient() {
      // Returning true after loading url here keeps navigation in this WebView, and
      // clearCache(true) also removes disk-cached files before each followed link.
      @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {

        webView_WV.clearCache(true);
        webView_WV.loadUrl(url);
        return true;
      }
    });
  }
}
