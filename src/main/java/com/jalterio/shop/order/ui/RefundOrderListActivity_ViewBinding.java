/*
 * Connects RefundOrderListActivity's list and title fields and its return-bar click to the layout.
 * The constructor looks up the views, and unbind clears them and detaches the listener, only once.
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
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class RefundOrderListActivity_ViewBinding<T extends RefundOrderListActivity> implements Unbinder {
  protected T target;

  private View returnView;

  @UiThread
  public RefundOrderListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.csList_LRV = Utils.findRequiredViewAsType(source, R.id.lrv_after_services_list, "field 'csList_LRV'", LRecyclerView.class);
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_title, "field 'title_TV'", TextView.class);
    // Clicks on the return bar are debounced and forwarded to the activity's no-argument onClick.
    returnView = Utils.findRequiredView(source, R.id.rl_simple_title_bar_return, "method 'onClick'");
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
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.csList_LRV = null;
    target.title_TV = null;

    returnView.setOnClickListener(null);
    returnView = null;

    this.target = null;
  }
}
