/*
 * Wires a RefundNumView's three view fields to views found by id and type under a given root, and
 * later releases them. The constructor must run before the fields are used; unbind nulls the
 * fields and then the stored target.
 */
package com.jalterio.shop.refund.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class RefundNumView_ViewBinding<T extends RefundNumView> implements Unbinder {
  protected T target;

  @UiThread
  public RefundNumView_ViewBinding(T target, View source) {
    this.target = target;

    target.sub_IV = Utils.findRequiredViewAsType(source, R.id.iv_view_refund_sub, "field 'sub_IV'", ImageView.class);
    target.num_TV = Utils.findRequiredViewAsType(source, R.id.tv_view_refund_num_input, "field 'num_TV'", TextView.class);
    target.add_IV = Utils.findRequiredViewAsType(source, R.id.iv_view_refund_add, "field 'add_IV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The cleared target makes a second unbind throw instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sub_IV = null;
    target.num_TV = null;
    target.add_IV = null;

    this.target = null;
  }
}
