/*
 * Connects each view field of an OrderItemAdapter.OrderItemViewHolder to its view in an inflated
 * order card, and clears them again later. The constructor finds ten required views by resource id
 * inside source and writes them straight into the holder's package-visible fields. unbind nulls
 * the same ten fields and drops the holder reference. Creating an instance binds, and unbind may
 * run only once per instance.
 */
package com.jalterio.shop.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class OrderItemAdapter$OrderItemViewHolder_ViewBinding<T extends OrderItemAdapter.OrderItemViewHolder> implements Unbinder {
  /**
   * The holder being filled. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Runs on the UI thread. If any id is missing from source or has the wrong view type,
   * findRequiredViewAsType throws and names the field from the description string, so the layout
   * and these ids must stay in step.
   */
  @UiThread
  public OrderItemAdapter$OrderItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.whole_CV = Utils.findRequiredViewAsType(source, R.id.cv_adapter_item_order_whole, "field 'whole_CV'", CardView.class);
    target.createTime_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_order_create_time, "field 'createTime_TV'", TextView.class);
    target.tuan_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_order_t, "field 'tuan_TV'", TextView.class);
    target.statusTips_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_order_status_tips, "field 'statusTips_TV'", TextView.class);
    target.items_RV = Utils.findRequiredViewAsType(source, R.id.lrv_adapter_item_order_child_item, "field 'items_RV'", RecyclerView.class);
    target.startBtn_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_order_btn_start, "field 'startBtn_TV'", TextView.class);
    target.leftBtn_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_order_btn_left, "field 'leftBtn_TV'", TextView.class);
    target.rightBtn_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_order_btn_right, "field 'rightBtn_TV'", TextView.class);
    target.totalNum_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_order_sum_price, "field 'totalNum_TV'", TextView.class);
    target.transferCost_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_order_transfer_cost, "field 'transferCost_TV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind: the first call sets target to null at its end, so a repeat
    // call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.whole_CV = null;
    target.createTime_TV = null;
    target.tuan_TV = null;
    target.statusTips_TV = null;
    target.items_RV = null;
    target.startBtn_TV = null;
    target.leftBtn_TV = null;
    target.rightBtn_TV = null;
    target.totalNum_TV = null;
    target.transferCost_TV = null;

    this.target = null;
  }
}
