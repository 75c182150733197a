/*
 * Binds the activity-message screen's title, right button, list and empty view into its fields,
 * and routes title-bar back clicks to its no-argument onClick. Construction must happen on the UI
 * thread after the layout exists. unbind nulls those fields and detaches the listener, and throws
 * if called a second time.
 */
package com.jalterio.shop.mine.ui;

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

public class MyActiveActivity_ViewBinding<T extends MyActiveActivity> implements Unbinder {
  protected T target;

  /**
   * Back button container, kept so unbind can detach its listener.
   */
  private View titleBarReturnView;

  @UiThread
  public MyActiveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, quoting the
    // description in the error.
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_title, "field 'title_TV'", TextView.class);
    target.right_TV = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_right_btn, "field 'right_TV'", TextView.class);
    target.active_LRV = Utils.findRequiredViewAsType(source, R.id.lrv_my_active, "field 'active_LRV'", LRecyclerView.class);
    target.empty_EV = Utils.findRequiredViewAsType(source, R.id.ev_empty, "field 'empty_EV'", EmptyView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_simple_title_bar_return, "method 'onClick'");
    titleBarReturnView = view;
    // Repeat clicks that arrive before the previous one has been handled are dropped. The clicked
    // view is not passed on, since the target's handler takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_TV = null;
    target.right_TV = null;
    target.active_LRV = null;
    target.empty_EV = null;

    // Detaching the listener releases the activity captured by the anonymous class.
    titleBarReturnView.setOnClickListener(null);
    titleBarReturnView = null;

    this.target = null;
  }
}
