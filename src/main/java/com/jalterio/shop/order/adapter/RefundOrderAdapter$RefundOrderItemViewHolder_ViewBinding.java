/*
 * Connects the five view fields of a RefundOrderAdapter.RefundOrderItemViewHolder to the views in
 * its inflated row layout and later releases them. The constructor looks up each view by resource
 * id in source and writes it into the holder. unbind nulls those fields and then drops the target,
 * so a second unbind finds no target and throws IllegalStateException.
 */
package com.jalterio.shop.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class RefundOrderAdapter$RefundOrderItemViewHolder_ViewBinding<T extends RefundOrderAdapter.RefundOrderItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RefundOrderAdapter$RefundOrderItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, with a message that uses the quoted field description, if the id is
    // absent from source or the view found is not of the requested class.
    target.time_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_refund_time, "field 'time_TV'", TextView.class);
    target.status_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_refund_status, "field 'status_TV'", TextView.class);
    target.prodsList_RV = Utils.findRequiredViewAsType(source, R.id.rv_adapter_item_refund_prods_list, "field 'prodsList_RV'", RecyclerView.class);
    target.refundTotal_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_refund_price, "field 'refundTotal_TV'", TextView.class);
    target.seeDetail_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_refund_see_details, "field 'seeDetail_TV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.time_TV = null;
    target.status_TV = null;
    target.prodsList_RV = null;
    target.refundTotal_TV = null;
    target.seeDetail_TV = null;

    this.target = null;
  }
}
