/*
 * Binds the single ProductInfoView field of a ProductDetailInfoWebViewFragment to the view with id
 * wv_fragment_product_detail_info. unbind clears that field and then the target, so calling unbind
 * twice throws IllegalStateException.
 */
package com.jalterio.shop.product.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.product.views.ProductInfoView;

public class ProductDetailInfoWebViewFragment_ViewBinding<T extends ProductDetailInfoWebViewFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProductDetailInfoWebViewFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.detailInfo_WV = Utils.findRequiredViewAsType(source, R.id.wv_fragment_product_detail_info, "field 'detailInfo_WV'", ProductInfoView.class);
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
