/*
 * Wires GroupListActivity's title, tab bar and pager fields to views found by ID in the source
 * view. Clicks on the title bar's return area go to the activity's onClick. The required lookups
 * throw when a view is absent or of the wrong type, so the layout must hold all four IDs. unbind
 * nulls the fields and the listener, and throws if called twice.
 */
package com.jalterio.shop.groupbuy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class GroupListActivity_ViewBinding<T extends GroupListActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the return area so unbind can remove its listener.
   */
  private View view2131624079;

  @UiThread
  public GroupListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_title, "field 'title_TV'", TextView.class);
    target.tab_TL = Utils.findRequiredViewAsType(source, R.id.tl_group_list_tab, "field 'tab_TL'", TabLayout.class);
    target.fragmentContainer_VP = Utils.findRequiredViewAsType(source, R.id.vp_group_list_container, "field 'fragmentContainer_VP'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_simple_title_bar_return, "method 'onClick'");
    view2131624079 = view;
    // The debouncing listener drops rapid repeat taps.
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
    // target is cleared before the fields, so a second unbind call fails the check above.
    this.target = null;

    target.title_TV = null;
    target.tab_TL = null;
    target.fragmentContainer_VP = null;

    view2131624079.setOnClickListener(null);
    view2131624079 = null;
  }
}
