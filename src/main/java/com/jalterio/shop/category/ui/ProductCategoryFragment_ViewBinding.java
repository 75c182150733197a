/*
 * Binds the fragment's single LRecyclerView from the given root view and clears it on unbind,
 * which throws if it is called a second time.
 */
package com.jalterio.shop.category.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class ProductCategoryFragment_ViewBinding<T extends ProductCategoryFragment> implements Unbinder {
  protected T target;

  /**
   * Throws if source has no view with the list id, or if that view is not an LRecyclerView.
   */
  @UiThread
  public ProductCategoryFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.products_RV = Utils.findRequiredViewAsType(source, R.id.lrv_product_category_list, "field 'products_RV'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.products_RV = null;

    this.target = null;
  }
}
