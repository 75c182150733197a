/*
 * Connects the six header widget fields of an OrderDetailHeaderView to child views found in a
 * source view, and clears them again on unbind. The constructor fills each field from a layout id
 * and stops with an exception if a view is absent or has the wrong type. unbind nulls those fields
 * and then the stored target, so a second call throws.
 */
package com.jalterio.shop.order.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class OrderDetailHeaderView_ViewBinding<T extends OrderDetailHeaderView> implements Unbinder {
  protected T target;

  @UiThread
  public OrderDetailHeaderView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception whose message quotes the description string, so a layout
    // that lacks this id cannot bind at all.
    target.orderId_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_order_detail_header_order_id, "field 'orderId_TV'", TextView.class);
    target.statusTips_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_order_detail_header_status_tips, "field 'statusTips_TV'", TextView.class);
    // This field is cast to the custom OrderCountDownTextView, so the view at this id must be of
    // that class or a subclass.
    target.countDown_OCDTV = Utils.findRequiredViewAsType(source, R.id.ocdtv_adapter_item_order_detail_header_count_down, "field 'countDown_OCDTV'", OrderCountDownTextView.class);
    target.receiverName_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_order_detail_header_receiver_name, "field 'receiverName_TV'", TextView.class);
    target.mobile_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_order_detail_header_receiver_mobile, "field 'mobile_TV'", TextView.class);
    target.receiverAddress_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_order_detail_header_receiver_address, "field 'receiverAddress_TV'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // The stored target also serves as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderId_TV = null;
    target.statusTips_TV = null;
    target.countDown_OCDTV = null;
    target.receiverName_TV = null;
    target.mobile_TV = null;
    target.receiverAddress_TV = null;

    this.target = null;
  }
}
