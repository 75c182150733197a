/*
 * Looks up the group product list by id in the constructor and stores it in GroupListFragment's
 * prodList_LRV. unbind nulls that field and the target, so calling unbind a second time throws
 * IllegalStateException.
 */
package com.jalterio.shop.groupbuy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * Binds the group product list; a missing id throws.
 */
public class GroupListFragment_ViewBinding<T extends GroupListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GroupListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails if the view with this id is not an LRecyclerView.
    target.prodList_LRV = Utils.findRequiredViewAsType(source, R.id.lrv_group_fragment_product_list, "field 'prodList_LRV'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.prodList_LRV = null;

    this.target = null;
  }
}
