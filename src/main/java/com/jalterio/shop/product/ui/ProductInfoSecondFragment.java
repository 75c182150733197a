/*
 * Shows the same product description page as ProductInfoFragment, but takes the SKU id from a
 * ProductDetailEntity passed in the arguments and loads it once, when the view is created. The
 * WebView gets only JavaScript and viewport settings and no custom clients.
 */
package com.jalterio.shop.product.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.constants.UrlConstants;
import com.jalterio.shop.product.model.ProductDetailEntity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ProductInfoSecondFragment extends Fragment {

  @BindView(R.id.wv_fragment_product_info)
  WebView productInfo_WV;

  ProductDetailEntity entity;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // ProductSkuFragment and ProductSkuH5Fragment read the same argument key, so one Bundle can
    // build any of the three; a missing key yields null, which onViewCreated tolerates.
    entity = (ProductDetailEntity) getArguments().getSerializable("data_for_product_detail_fragment_detail_entity");
  }

  @Override
  public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_product_info_view, null, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    initWebView();

    // With no entity the WebView stays blank, and nothing loads it later.
    if (entity != null) {
      productInfo_WV.loadUrl(UrlConstants.getProductDescriptionUrl() + entity.productSkuId);
    }
  }

  private void initWebView() {
    productInfo_WV.getSettings().setJavaScriptEnabled(true);//如果访问的页面中有JavaScript，则webview必须设置支持Javascript
    productInfo_WV.getSettings().supportZoom();
    productInfo_WV.getSettings().setUseWideViewPort(true);
    productInfo_WV.getSettings().setLoadWithOverviewMode(true);
  }

  /**
   * Percent-encodes s using GB2312 bytes; if that charset is unsupported the trace is printed and
   * the initial empty value is returned, and a null s makes URLEncoder throw NullPointerException.
   */
  private String formatString(String s) {
    String targetS = "";
    try {
      targetS = URLEncoder.encode(s, "gb2312");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    return targetS;
  }
}
