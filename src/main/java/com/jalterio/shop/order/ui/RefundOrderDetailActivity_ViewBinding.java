/*
 * Connects RefundOrderDetailActivity's nine view fields and its return-bar click to the layout.
 * The constructor looks up each required view by id, checking its type. A click on the return bar
 * calls the activity's no-argument onClick. unbind nulls every field, removes the listener and
 * marks the binding as cleared.
 */
package com.jalterio.shop.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class RefundOrderDetailActivity_ViewBinding<T extends RefundOrderDetailActivity> implements Unbinder {
  protected T target;

  private View returnView;

  @UiThread
  public RefundOrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the view is absent or has another type; the quoted text names the
    // field in that error.
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_title, "field 'title_TV'", TextView.class);
    target.prods_RV = Utils.findRequiredViewAsType(source, R.id.rv_refund_detail_prods, "field 'prods_RV'", RecyclerView.class);
    target.refundId_TV = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_refund_id, "field 'refundId_TV'", TextView.class);
    target.reason_TV = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_refund_reason, "field 'reason_TV'", TextView.class);
    target.detailReason_TV = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_refund_detail_reason, "field 'detailReason_TV'", TextView.class);
    target.refundPrice_TV = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_refund_price, "field 'refundPrice_TV'", TextView.class);
    // The type check expects a RecyclerView at this id, so the layout must use that widget type
    // there.
    target.pics_RV = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_pics, "field 'pics_RV'", RecyclerView.class);
    target.progressList_RV = Utils.findRequiredViewAsType(source, R.id.rv_refund_detail_progress_list, "field 'progressList_RV'", RecyclerView.class);
    target.progressContainer_LL = Utils.findRequiredViewAsType(source, R.id.ll_refund_detail_progress_container, "field 'progressContainer_LL'", LinearLayout.class);
    returnView = Utils.findRequiredView(source, R.id.rl_simple_title_bar_return, "method 'onClick'");
    // The clicked view is dropped because the target's onClick takes no argument. Debouncing stops
    // rapid repeat taps from finishing the activity twice.
    returnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_TV = null;
    target.prods_RV = null;
    target.refundId_TV = null;
    target.reason_TV = null;
    target.detailReason_TV = null;
    target.refundPrice_TV = null;
    target.pics_RV = null;
    target.progressList_RV = null;
    target.progressContainer_LL = null;

    // The listener is detached before the reference is dropped, so the view no longer points back
    // to the activity.
    returnView.setOnClickListener(null);
    returnView = null;

    this.target = null;
  }
}
