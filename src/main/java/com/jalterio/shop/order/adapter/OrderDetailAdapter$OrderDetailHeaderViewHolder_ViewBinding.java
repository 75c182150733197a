/*
 * Connects the order detail header row holder to its layout. The constructor looks up six required
 * views under the row's root view and stores each in the matching field of target. unbind later
 * nulls those same fields and then target itself. Between the two calls the binding keeps the
 * holder in target, so a second unbind finds it null and throws IllegalStateException.
 */
package com.jalterio.shop.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.order.views.OrderCountDownTextView;

public class OrderDetailAdapter$OrderDetailHeaderViewHolder_ViewBinding<T extends OrderDetailAdapter.OrderDetailHeaderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderDetailAdapter$OrderDetailHeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: it throws if the id is absent under source or the view is of
    // another class, and the quoted field name goes into that message.
    target.orderId_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_order_detail_header_order_id, "field 'orderId_TV'", TextView.class);
    target.statusTips_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_order_detail_header_status_tips, "field 'statusTips_TV'", TextView.class);
    target.countDown_OCDTV = Utils.findRequiredViewAsType(source, R.id.ocdtv_adapter_item_order_detail_header_count_down, "field 'countDown_OCDTV'", OrderCountDownTextView.class);
    target.receiverName_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_order_detail_header_receiver_name, "field 'receiverName_TV'", TextView.class);
    target.mobile_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_order_detail_header_receiver_mobile, "field 'mobile_TV'", TextView.class);
    target.receiverAddress_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_order_detail_header_receiver_address, "field 'receiverAddress_TV'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderId_TV = null;
    target.statusTips_TV = null;
    target.countDown_OCDTV = null;
    target.receiverName_TV = null;
    target.mobile_TV = null;
    target.receiverAddress_TV = null;

    // Clearing target last makes unbind one-shot and drops this object's reference to the holder.
    this.target = null;
  }
}
