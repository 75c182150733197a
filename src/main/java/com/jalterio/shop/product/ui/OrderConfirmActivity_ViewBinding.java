/*
 * Binds OrderConfirmActivity's views by id and connects the pay button and the title bar return
 * area to its onClick; unbind undoes all of it. The constructor runs on the UI thread with a
 * source view that has to contain every id, because each lookup is required and a missing view
 * fails right there. Both listeners are debounced, which drops rapid repeated clicks. The two View
 * fields keep the clicked views so unbind can remove their listeners. unbind clears the target's
 * fields and then this binding's target, so a second call throws IllegalStateException.
 */
package com.jalterio.shop.product.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class OrderConfirmActivity_ViewBinding<T extends OrderConfirmActivity> implements Unbinder {
  protected T target;

  private View view2131624174;

  private View view2131624079;

  @UiThread
  public OrderConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_title, "field 'title'", TextView.class);
    target.orderList_RV = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_list, "field 'orderList_RV'", RecyclerView.class);
    target.totalPrice_TV = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_total_price, "field 'totalPrice_TV'", TextView.class);
    // One lookup serves both the pay_TV field and the click listener, so the same view is also
    // stored in view2131624174.
    view = Utils.findRequiredView(source, R.id.tv_confirm_order_pay, "field 'pay_TV' and method 'onClick'");
    target.pay_TV = Utils.castView(view, R.id.tv_confirm_order_pay, "field 'pay_TV'", TextView.class);
    view2131624174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_simple_title_bar_return, "method 'onClick'");
    view2131624079 = view;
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
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.orderList_RV = null;
    target.totalPrice_TV = null;
    target.pay_TV = null;

    view2131624174.setOnClickListener(null);
    view2131624174 = null;
    view2131624079.setOnClickListener(null);
    view2131624079 = null;

    this.target = null;
  }
}
