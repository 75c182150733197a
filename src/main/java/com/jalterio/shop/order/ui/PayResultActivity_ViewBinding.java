/*
 * Connects PayResultActivity's fields and click handler to its layout. The constructor looks up
 * four required views and routes clicks on the return bar and the content area to target.onClick.
 * unbind reverses this, clearing the fields and listeners, and may be called only once.
 */
package com.jalterio.shop.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class PayResultActivity_ViewBinding<T extends PayResultActivity> implements Unbinder {
  protected T target;

  private View returnView;
  private View contentView;

  @UiThread
  public PayResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_title, "field 'title_TV'", TextView.class);
    target.resultIcon_IV = Utils.findRequiredViewAsType(source, R.id.iv_pay_result_result_icon, "field 'resultIcon_IV'", ImageView.class);
    target.tips_TV = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_tips, "field 'tips_TV'", TextView.class);
    target.orderNo_TV = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_order_no_or_tips, "field 'orderNo_TV'", TextView.class);
    returnView = Utils.findRequiredView(source, R.id.rl_simple_title_bar_return, "method 'onClick'");
    // DebouncingOnClickListener drops further clicks until its reset runs, so a double tap calls
    // onClick once.
    returnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    contentView = Utils.findRequiredView(source, R.id.ll_pay_result_content, "method 'onClick'");
    contentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_TV = null;
    target.resultIcon_IV = null;
    target.tips_TV = null;
    target.orderNo_TV = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    returnView.setOnClickListener(null);
    returnView = null;
    contentView.setOnClickListener(null);
    contentView = null;

    this.target = null;
  }
}
