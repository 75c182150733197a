/*
 * Fills a warehouse row holder's three TextView fields and its package RecyclerView from the item
 * view, and clears them on unbind. The holder's constructor uses packages_RV right after binding
 * to attach a layout manager and adapter, so this lookup must succeed first.
 */
package com.jalterio.shop.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

/**
 * Wires the warehouse row's texts and its package list into the holder fields.
 */
public class ConfirmOrderNewAdapter$StorageViewHolder_ViewBinding<T extends ConfirmOrderNewAdapter.StorageViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ConfirmOrderNewAdapter$StorageViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.sendAddress_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_confirm_order_storage_address, "field 'sendAddress_TV'", TextView.class);
    target.postage_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_confirm_order_storage_postage, "field 'postage_TV'", TextView.class);
    target.addOn_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_confirm_order_storage_add_on, "field 'addOn_TV'", TextView.class);
    // The lookup is checked against RecyclerView, so a different widget at this id throws instead
    // of failing later in the holder.
    target.packages_RV = Utils.findRequiredViewAsType(source, R.id.rv_adapter_item_confirm_order_storage_packages, "field 'packages_RV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sendAddress_TV = null;
    target.postage_TV = null;
    target.addOn_TV = null;
    target.packages_RV = null;

    // target is cleared last, so a repeated unbind stops at the null check above.
    this.target = null;
  }
}
