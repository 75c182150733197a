/*
 * Binds ProductDetailCartView's count TextView and badge FrameLayout by id from the source view,
 * failing with the field name if either is absent or of another type. unbind nulls both fields and
 * the target, and a repeat call throws IllegalStateException.
 */
package com.jalterio.shop.product.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class ProductDetailCartView_ViewBinding<T extends ProductDetailCartView> implements Unbinder {
  protected T target;

  @UiThread
  public ProductDetailCartView_ViewBinding(T target, View source) {
    this.target = target;

    target.numCount_TV = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_cart_count, "field 'numCount_TV'", TextView.class);
    target.countTips_FL = Utils.findRequiredViewAsType(source, R.id.fl_product_detail_cart_tips, "field 'countTips_FL'", FrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.numCount_TV = null;
    target.countTips_FL = null;

    this.target = null;
  }
}
