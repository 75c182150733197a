/*
 * Binds ProductDetailContainerFragment's two frame layouts and its vertical slider by id, failing
 * with the quoted field name when a view is missing or has the wrong type. unbind clears those
 * three fields and throws if it is called a second time.
 */
package com.jalterio.shop.product.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.widget.verticalslideview.VerticalSlide;

public class ProductDetailContainerFragment_ViewBinding<T extends ProductDetailContainerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProductDetailContainerFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.topPage_FL = Utils.findRequiredViewAsType(source, R.id.fl_product_detail_container_first, "field 'topPage_FL'", FrameLayout.class);
    target.bottomPage_FL = Utils.findRequiredViewAsType(source, R.id.fl_product_detail_container_second, "field 'bottomPage_FL'", FrameLayout.class);
    target.verticalSlider = Utils.findRequiredViewAsType(source, R.id.vs_fragment_product_detail_container, "field 'verticalSlider'", VerticalSlide.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topPage_FL = null;
    target.bottomPage_FL = null;
    target.verticalSlider = null;

    // Clearing target is what makes a later unbind call throw.
    this.target = null;
  }
}
