/*
 * Finds the nested RecyclerView of a plate-grid row in source and stores it in the holder's
 * flate_item_rv; unbind nulls that field and target, after which a second unbind throws
 * IllegalStateException.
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
 * Binds the views of CommunityAdapter.FlateCommunityViewHolder by id. Every view is required.
 */
public class CommunityAdapter$FlateCommunityViewHolder_ViewBinding<T extends CommunityAdapter.FlateCommunityViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommunityAdapter$FlateCommunityViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if rv_flate is absent from the row or is not a RecyclerView.
    target.flate_item_rv = Utils.findRequiredViewAsType(source, R.id.rv_flate, "field 'flate_item_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flate_item_rv = null;

    this.target = null;
  }
}
