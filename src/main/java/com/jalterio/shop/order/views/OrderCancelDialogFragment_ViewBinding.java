/*
 * Connects three rows of the cancel dialog's layout to the fragment. The constructor finds each
 * row in source, keeps it in a field and gives it a listener that passes the tapped row on. unbind
 * later takes those listeners off and drops every reference, and it may run only once.
 */
package com.jalterio.shop.order.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

/**
 * Routes the three cancel-reason rows to the dialog's onClick.
 */
public class OrderCancelDialogFragment_ViewBinding<T extends OrderCancelDialogFragment> implements Unbinder {
  protected T target;

  private View noBuyView;

  private View needEditView;

  private View otherReasonView;

  @UiThread
  public OrderCancelDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, so a layout without the row
    // fails when binding rather than on a tap.
    view = Utils.findRequiredView(source, R.id.rl_order_detail_cancel_no_buy, "method 'onClick'");
    noBuyView = view;
    // The debouncing listener lets one click through and ignores further clicks until its
    // re-enable, posted to the view, has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_detail_cancel_need_edit, "method 'onClick'");
    needEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_detail_cancel_other_reason, "method 'onClick'");
    otherReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listeners capture the fragment, so removing them keeps the rows from holding it after
    // unbind.
    noBuyView.setOnClickListener(null);
    noBuyView = null;
    needEditView.setOnClickListener(null);
    needEditView = null;
    otherReasonView.setOnClickListener(null);
    otherReasonView = null;
  }
}
