/*
 * A ButterKnife Unbinder for MyFootPrintActivity. The constructor finds the three required views
 * in source and stores them in the activity's fields, then routes clicks on the title bar's return
 * view to returnClick. unbind clears those fields and the listener again.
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

public class MyFootPrintActivity_ViewBinding<T extends MyFootPrintActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the return view so unbind can remove its click listener.
   */
  private View view2131624079;

  @UiThread
  public MyFootPrintActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted text names the field in that error.
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_title, "field 'title_TV'", TextView.class);
    target.myList_RV = Utils.findRequiredViewAsType(source, R.id.lrv_my_foot_print_activity_list, "field 'myList_RV'", LRecyclerView.class);
    target.empty_EV = Utils.findRequiredViewAsType(source, R.id.ev_empty, "field 'empty_EV'", EmptyView.class);
    view = Utils.findRequiredView(source, R.id.rl_simple_title_bar_return, "method 'returnClick'");
    view2131624079 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so returnClick is not run twice
    // by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_TV = null;
    target.myList_RV = null;
    target.empty_EV = null;

    view2131624079.setOnClickListener(null);
    view2131624079 = null;

    this.target = null;
  }
}
