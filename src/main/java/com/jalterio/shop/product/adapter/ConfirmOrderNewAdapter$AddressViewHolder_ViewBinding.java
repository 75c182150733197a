/*
 * Fills the three TextView fields of an address row holder from its item view, and clears them
 * again on unbind. The constructor must run before the holder's setData reads these fields.
 */
package com.jalterio.shop.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

/**
 * Wires the receiver name, phone and address of the address row into the holder fields.
 */
public class ConfirmOrderNewAdapter$AddressViewHolder_ViewBinding<T extends ConfirmOrderNewAdapter.AddressViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ConfirmOrderNewAdapter$AddressViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, so a changed layout
    // fails when the holder is built rather than later.
    target.receiverName_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_confirm_order_address_name, "field 'receiverName_TV'", TextView.class);
    target.mobile_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_confirm_order_address_mobile, "field 'mobile_TV'", TextView.class);
    target.address_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_confirm_order_address_detail, "field 'address_TV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.receiverName_TV = null;
    target.mobile_TV = null;
    target.address_TV = null;

    this.target = null;
  }
}
