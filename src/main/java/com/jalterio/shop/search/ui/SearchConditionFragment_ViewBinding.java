/*
 * Connects SearchConditionFragment's flow layout and delete icon to their views, and sends clicks
 * on the delete row to the fragment's onClick. The listener is a debouncing one, so quick repeated
 * taps are not all delivered. The row's view is kept so unbind can remove the listener. unbind
 * also nulls the bound fields and the target, and a second call throws IllegalStateException.
 */
package com.jalterio.shop.search.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.widget.FlowLayout;

public class SearchConditionFragment_ViewBinding<T extends SearchConditionFragment> implements
    Unbinder {

  protected T target;

  /**
   * Held only so unbind can clear the listener set in the constructor.
   */
  private View deleteView;

  @UiThread
  public SearchConditionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.historyContainer_FL = Utils.findRequiredViewAsType(source, R.id.fl_search_condition,
        "field 'historyContainer_FL'", FlowLayout.class);
    target.delete_IV = Utils.findRequiredViewAsType(source, R.id.iv_search_condition_delete,
        "field 'delete_IV'", ImageView.class);
    View view;
    // The clickable row is a different view from delete_IV, and its listener calls onClick() with
    // no arguments.
    view = Utils.findRequiredView(source, R.id.rl_search_condition_delete, "method 'onClick'");
    deleteView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.historyContainer_FL = null;
    target.delete_IV = null;

    deleteView.setOnClickListener(null);
    deleteView = null;

    this.target = null;
  }
}
