/*
 * Shows a product description web page for one SKU in a WebView. The SKU id comes from the
 * fragment arguments in onCreate, the WebView is configured and loaded once its view exists, and
 * the page is reloaded each time the fragment is shown again after being hidden.
 */
package com.jalterio.shop.product.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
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
import com.jalterio.shop.widget.BenWebChromeClient;

public class ProductInfoFragment extends Fragment {

  @BindView(R.id.wv_fragment_product_info)
  WebView productInfo_WV;

  /**
   * Stays -1 until onCreate; getInt returns 0 when the key is missing, so any value not greater
   * than 0 means there is no usable SKU.
   */
  int productSkuId = -1;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // getArguments() must be non-null here, so the fragment has to be created with an arguments
    // Bundle.
    productSkuId = getArguments().getInt("data_for_product_info_fragment_sku_id");
  }

  @Override
  public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // With no parent passed, the layout root's layout_ attributes are not resolved against a
    // container; the fragment manager attaches the returned view itself.
    View view = inflater.inflate(R.layout.fragment_product_info_view, null, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initWebView();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // onHiddenChanged fires only for show/hide transactions, so each return to this fragment
    // reloads the page; an id of 0 or -1 skips the reload.
    if (!hidden) {
      if (productSkuId > 0) {
        Log.e("当前加载的url是：", UrlConstants.getProductDescriptionUrl() + productSkuId);
        productInfo_WV.loadUrl(UrlConstants.getProductDescriptionUrl() + productSkuId);
      }
    }
  }

  private void initWebView() {
    productInfo_WV.getSettings().setJavaScriptEnabled(true);//如果访问的页面中有JavaScript，则webview必须设置支持Javascript
    productInfo_WV.getSettings().supportZoom();
    productInfo_WV.getSettings().setUseWideViewPort(true);
    productInfo_WV.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
    productInfo_WV.getSettings().setAppCacheEnabled(true);
    productInfo_WV.getSettings().setLoadWithOverviewMode(true);
    productInfo_WV.getSettings().setDomStorageEnabled(true);
    // Returning true after loading the url in the same WebView keeps link navigation inside this
    // fragment, and clearCache(true) also deletes disk-cached files before each followed link.
    productInfo_WV.setWebViewClient(new WebViewClient() {
      @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {

        productInfo_WV.clearCache(true);
        productInfo_WV.loadUrl(url);
        return true;
      }
    });
    productInfo_WV.setWebChromeClient(new BenWebChromeClient(getActivity()));
    Log.e("当前加载的url是：", UrlConstants.getProductDescriptionUrl() + productSkuId);
    // Unlike onHiddenChanged, this first load does not check productSkuId, so with no SKU argument
    // the url ends in 0.
    productInfo_WV.loadUrl(UrlConstants.getProductDescriptionUrl() + productSkuId);
  }
}
