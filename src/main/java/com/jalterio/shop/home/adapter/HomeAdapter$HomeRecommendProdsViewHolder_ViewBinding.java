/*
 * Gives the recommended-products row holder its single RecyclerView and removes it again in
 * unbind. Calling unbind twice throws.
 */
package com.jalterio.shop.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

/**
 * Binds the horizontal list of recommended products.
 */
public class HomeAdapter$HomeRecommendProdsViewHolder_ViewBinding<T extends HomeAdapter.HomeRecommendProdsViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeAdapter$HomeRecommendProdsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The nested list must exist in the row layout under this id. A missing id throws here, when
    // the holder is created, not later when the list is filled.
    target.prods_RV = Utils.findRequiredViewAsType(source, R.id.rv_adapter_item_home_recommend_prods_list, "field 'prods_RV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.prods_RV = null;

    this.target = null;
  }
}
