/*
 * Connects a MyTZActivity to its inflated layout. The constructor looks up each required view by
 * id, stores it in the activity's fields and routes clicks on the title-bar return view to
 * onClick. unbind later undoes all of this, and it can succeed only once for each instance.
 */
package com.jalterio.shop.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.widget.EmptyView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class MyTZActivity_ViewBinding<T extends MyTZActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the return view so that unbind can detach the listener installed on it.
   */
  private View view2131624079;

  @UiThread
  public MyTZActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the quoted field and method, if the id
    // is absent from source, so a layout without it fails here rather than later.
    view = Utils.findRequiredView(source, R.id.rl_simple_title_bar_return, "field 'return_IV' and method 'onClick'");
    target.return_IV = Utils.castView(view, R.id.rl_simple_title_bar_return, "field 'return_IV'", RelativeLayout.class);
    view2131624079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_title, "field 'title_TV'", TextView.class);
    target.right_TV = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_right_btn, "field 'right_TV'", TextView.class);
    target.tz_LRV = Utils.findRequiredViewAsType(source, R.id.lrv_my_tz, "field 'tz_LRV'", LRecyclerView.class);
    target.empty_EV = Utils.findRequiredViewAsType(source, R.id.ev_empty, "field 'empty_EV'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws here instead of touching fields that
    // are now null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.return_IV = null;
    target.title_TV = null;
    target.right_TV = null;
    target.tz_LRV = null;
    target.empty_EV = null;

    view2131624079.setOnClickListener(null);
    view2131624079 = null;

    this.target = null;
  }
}
