package com.jalterio.shop.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.widget.EmptyView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * Finds the list and the empty view by id for OrderListFragment and clears them in unbind. Both
 * lookups are required, so a layout lacking either id fails at bind time.
 */
public class OrderListFragment_ViewBinding<T extends OrderListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OrderListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.orderList_LRV = Utils.findRequiredViewAsType(source, R.id.lrv_order_center_list, "field 'orderList_LRV'", LRecyclerView.class);
    target.empty_EV = Utils.findRequiredViewAsType(source, R.id.ev_empty, "field 'empty_EV'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderList_LRV = null;
    target.empty_EV = null;

    this.target = null;
  }
}
