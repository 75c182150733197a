/*
 * Stores the WebView of the second info fragment in productInfo_WV on bind and clears it on
 * unbind. It looks up the same id as the first info fragment's binding, each within its own source
 * view.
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
 * Binds the description WebView of the pulled-up page; a missing id throws.
 */
public class ProductInfoSecondFragment_ViewBinding<T extends ProductInfoSecondFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProductInfoSecondFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.productInfo_WV = Utils.findRequiredViewAsType(source, R.id.wv_fragment_product_info, "field 'productInfo_WV'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productInfo_WV = null;

    this.target = null;
  }
}
