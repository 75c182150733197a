/*
 * Finds the products RecyclerView of a post's related-products row and stores it in
 * FlateContentAdapter.ProductsViewHolder, whose constructor needs it at once to attach a layout
 * manager and the product adapter; unbind clears it, and a repeat unbind throws.
 */
package com.jalterio.shop.community.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

/**
 * Binds the views of FlateContentAdapter.ProductsViewHolder by id. Every view is required.
 */
public class FlateContentAdapter$ProductsViewHolder_ViewBinding<T extends FlateContentAdapter.ProductsViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FlateContentAdapter$ProductsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is absent or is not a RecyclerView.
    target.products_RV = Utils.findRequiredViewAsType(source, R.id.rv_flate_content_products, "field 'products_RV'", RecyclerView.class);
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
