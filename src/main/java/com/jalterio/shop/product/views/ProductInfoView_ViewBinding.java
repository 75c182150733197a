/*
 * Fills ProductInfoView's detailInfo_WV with the WebView found in the source view, and clears that
 * field again in unbind. Binding throws when the id is absent or names a view that is not a
 * WebView, and a second unbind throws IllegalStateException.
 */
package com.jalterio.shop.product.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

/**
 * Binds the WebView of ProductInfoView.
 */
public class ProductInfoView_ViewBinding<T extends ProductInfoView> implements Unbinder {
  protected T target;

  @UiThread
  public ProductInfoView_ViewBinding(T target, View source) {
    this.target = target;

    target.detailInfo_WV = Utils.findRequiredViewAsType(source, R.id.wv_product_detail_info, "field 'detailInfo_WV'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.detailInfo_WV = null;

    this.target = null;
  }
}
