package com.jalterio.shop.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

/**
 * Finds the OrderDetailActivity views by id, routes clicks on the more button and the return area
 * to its onClick, and undoes all of this in unbind. Every lookup is required, so a layout missing
 * any of these ids fails at bind time. The target fields must not be private, because this class
 * assigns them directly.
 */
public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View moreButtonView;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View returnButtonView;

  @UiThread
  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_title, "field 'title_TV'", TextView.class);
    target.content_RV = Utils.findRequiredViewAsType(source, R.id.rv_order_detail, "field 'content_RV'", RecyclerView.class);
    target.totalPrice_TV = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_total_price, "field 'totalPrice_TV'", TextView.class);
    View view;
    // One lookup serves both the moreBtn_TV field and the click handler, so the description names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_order_detail_more_button, "field 'moreBtn_TV' and method 'onClick'");
    target.moreBtn_TV = Utils.castView(view, R.id.tv_order_detail_more_button, "field 'moreBtn_TV'", TextView.class);
    moreButtonView = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a fast double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.leftBtn_TV = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_left_button, "field 'leftBtn_TV'", TextView.class);
    target.rightBtn_TV = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_right_button, "field 'rightBtn_TV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_simple_title_bar_return, "method 'onClick'");
    returnButtonView = view;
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
    // A second unbind throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_TV = null;
    target.content_RV = null;
    target.totalPrice_TV = null;
    target.moreBtn_TV = null;
    target.leftBtn_TV = null;
    target.rightBtn_TV = null;

    // Clearing the listeners drops the anonymous classes' reference to the activity.
    moreButtonView.setOnClickListener(null);
    moreButtonView = null;
    returnButtonView.setOnClickListener(null);
    returnButtonView = null;

    this.target = null;
  }
}
