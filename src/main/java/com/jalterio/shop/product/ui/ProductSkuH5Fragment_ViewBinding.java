/*
 * Connects a ProductSkuH5Fragment to the WebView in its inflated layout and later breaks that
 * link. The constructor fills webView_WV from the source view, so the layout must already exist,
 * and unbind clears the field again.
 */
package com.jalterio.shop.product.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

/**
 * Binds the SKU page's WebView; a missing id throws.
 */
public class ProductSkuH5Fragment_ViewBinding<T extends ProductSkuH5Fragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProductSkuH5Fragment_ViewBinding(T target, View source) {
    this.target = target;

    target.webView_WV = Utils.findRequiredViewAsType(source, R.id.wv_product_detail_sku_fragment_content, "field 'webView_WV'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView_WV = null;

    this.target = null;
  }
}
