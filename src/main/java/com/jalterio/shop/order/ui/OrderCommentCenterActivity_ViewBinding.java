/*
 * Binds OrderCommentCenterActivity's title, list and empty view fields by id. It routes clicks on
 * the title bar's return area to the activity's no-argument onClick. unbind clears those fields,
 * detaches the listener, and throws if called a second time.
 */
package com.jalterio.shop.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.widget.EmptyView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class OrderCommentCenterActivity_ViewBinding<T extends OrderCommentCenterActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View view2131624079;

  @UiThread
  public OrderCommentCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_title, "field 'title_TV'", TextView.class);
    target.orderList_LRV = Utils.findRequiredViewAsType(source, R.id.lrv_order_comment_center_list, "field 'orderList_LRV'", LRecyclerView.class);
    target.empty_EV = Utils.findRequiredViewAsType(source, R.id.ev_empty, "field 'empty_EV'", EmptyView.class);
    view = Utils.findRequiredView(source, R.id.rl_simple_title_bar_return, "method 'onClick'");
    view2131624079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's onClick takes no arguments, so the clicked view is dropped here.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_TV = null;
    target.orderList_LRV = null;
    target.empty_EV = null;

    view2131624079.setOnClickListener(null);
    view2131624079 = null;

    this.target = null;
  }
}
