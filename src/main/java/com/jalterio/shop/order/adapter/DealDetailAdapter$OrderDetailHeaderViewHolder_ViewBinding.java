/*
 * Binds the header row's six views from the inflated row into the holder's fields, and clears them
 * again on unbind. The constructor looks up each view by its resource id and casts it to the
 * field's type, so the row layout must contain every id with a matching view class or binding
 * fails at once. unbind() nulls the same fields and then drops the holder, so a second unbind() is
 * refused.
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

public class DealDetailAdapter$OrderDetailHeaderViewHolder_ViewBinding<T extends DealDetailAdapter.OrderDetailHeaderViewHolder> implements Unbinder {
  protected T target;

  /**
   * Must run on the main thread; target is the header holder and source is the row view that holds
   * the ids.
   */
  @UiThread
  public DealDetailAdapter$OrderDetailHeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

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
    // A cleared target means unbind() already ran, so a repeated call throws instead of passing
    // silently.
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
