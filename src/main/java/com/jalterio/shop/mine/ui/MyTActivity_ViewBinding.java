/*
 * Connects MyTActivity's annotated fields and click handler to the views of a layout. The
 * constructor finds each required view by id, casts it to the field's type and stores it on the
 * target. It gives the three status tabs and the back button debouncing listeners that all forward
 * to the one onClick method. The four views with listeners are also kept in private fields. unbind
 * detaches those listeners, nulls the target's six bound fields and its own target, and throws if
 * it is called again.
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
import com.jalterio.shop.widget.tablayout.item.GeneralTabItem;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class MyTActivity_ViewBinding<T extends MyTActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach this view's listener; the other three private view fields work
   * the same way.
   */
  private View view2131624267;

  private View view2131624268;

  private View view2131624269;

  private View view2131624079;

  @UiThread
  public MyTActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The title has no click method, so it is bound as a field only and gets no listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_title, "field 'title'", TextView.class);
    // One lookup serves both the tab field and its listener; the description names both so that a
    // failure points at the right annotation.
    view = Utils.findRequiredView(source, R.id.gti_my_t_progress, "field 'progress_GTI' and method 'onClick'");
    target.progress_GTI = Utils.castView(view, R.id.gti_my_t_progress, "field 'progress_GTI'", GeneralTabItem.class);
    view2131624267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gti_my_t_success, "field 'success_GTI' and method 'onClick'");
    target.success_GTI = Utils.castView(view, R.id.gti_my_t_success, "field 'success_GTI'", GeneralTabItem.class);
    view2131624268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gti_my_t_failed, "field 'failed_GTI' and method 'onClick'");
    target.failed_GTI = Utils.castView(view, R.id.gti_my_t_failed, "field 'failed_GTI'", GeneralTabItem.class);
    view2131624269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The empty view and the list are bound without listeners, so unbind only nulls them.
    target.empty_EV = Utils.findRequiredViewAsType(source, R.id.ev_empty, "field 'empty_EV'", EmptyView.class);
    target.t_LRV = Utils.findRequiredViewAsType(source, R.id.lrv_my_t_list, "field 't_LRV'", LRecyclerView.class);
    // The back button is bound for its click only and has no field on the activity.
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
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.progress_GTI = null;
    target.success_GTI = null;
    target.failed_GTI = null;
    target.empty_EV = null;
    target.t_LRV = null;

    // Detaching the listeners removes their reference to target, so a late click cannot reach the
    // finished activity.
    view2131624267.setOnClickListener(null);
    view2131624267 = null;
    view2131624268.setOnClickListener(null);
    view2131624268 = null;
    view2131624269.setOnClickListener(null);
    view2131624269 = null;
    view2131624079.setOnClickListener(null);
    view2131624079 = null;

    // Clearing target makes a repeated unbind fail the guard above.
    this.target = null;
  }
}
