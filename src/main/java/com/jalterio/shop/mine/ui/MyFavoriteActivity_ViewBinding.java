/*
 * Binds the favourites screen's title, list and empty view into its fields and wires the title-bar
 * back button to onClick with the clicked view. Lookups throw when an id is missing or the view is
 * the wrong class. unbind clears the fields, removes the listener, and fails if called twice.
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

public class MyFavoriteActivity_ViewBinding<T extends MyFavoriteActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener set on the back button.
   */
  private View titleBarReturnView;

  @UiThread
  public MyFavoriteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_title, "field 'title_TV'", TextView.class);
    target.favoriteList_LRV = Utils.findRequiredViewAsType(source, R.id.lrv_my_favorite_list, "field 'favoriteList_LRV'", LRecyclerView.class);
    target.empty_EV = Utils.findRequiredViewAsType(source, R.id.ev_empty, "field 'empty_EV'", EmptyView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_simple_title_bar_return, "method 'onClick'");
    titleBarReturnView = view;
    // Duplicate clicks that arrive before the previous one has been handled are ignored. The
    // clicked view is forwarded because the target switches on its id.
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
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_TV = null;
    target.favoriteList_LRV = null;
    target.empty_EV = null;

    // Removing the listener frees the reference to the activity held by the anonymous class.
    titleBarReturnView.setOnClickListener(null);
    titleBarReturnView = null;

    this.target = null;
  }
}
