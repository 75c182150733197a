/*
 * Binds FindFragment's views and its message click handler, and clears them again. The constructor
 * looks up each required view by id, assigns it to the target's field, then attaches a debounced
 * listener that calls target.onClick; unbind reverses these steps.
 */
package com.jalterio.shop.find.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.widget.BenLoadingLayout;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class FindFragment_ViewBinding<T extends FindFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View messageView;

  @UiThread
  public FindFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws when the id is absent from source or the view has a different type.
    target.find_LRV = Utils.findRequiredViewAsType(source, R.id.lrv_find, "field 'find_LRV'", LRecyclerView.class);
    target.ben_loading = Utils.findRequiredViewAsType(source, R.id.bll_find_loading, "field 'ben_loading'", BenLoadingLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_home_fragment_message, "method 'onClick'");
    messageView = view;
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
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.find_LRV = null;
    target.ben_loading = null;

    messageView.setOnClickListener(null);
    messageView = null;

    this.target = null;
  }
}
