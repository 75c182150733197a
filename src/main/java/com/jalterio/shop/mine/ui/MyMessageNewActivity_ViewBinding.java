/*
 * A ButterKnife Unbinder for MyMessageNewActivity. The constructor finds the title, tab and pager
 * views in source and stores them in the activity's fields, then routes clicks on the return view
 * to the no-argument onClick. unbind reverses both steps.
 */
package com.jalterio.shop.mine.ui;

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

public class MyMessageNewActivity_ViewBinding<T extends MyMessageNewActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the return view so unbind can remove its click listener.
   */
  private View view2131624079;

  @UiThread
  public MyMessageNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type.
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_title, "field 'title_TV'", TextView.class);
    target.tabs_TL = Utils.findRequiredViewAsType(source, R.id.tl_my_message_tabs, "field 'tabs_TL'", TabLayout.class);
    target.container_VP = Utils.findRequiredViewAsType(source, R.id.vp_my_message_fragments, "field 'container_VP'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_simple_title_bar_return, "method 'onClick'");
    view2131624079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the activity's onClick takes no argument.
        target.onClick();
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
    target.tabs_TL = null;
    target.container_VP = null;

    view2131624079.setOnClickListener(null);
    view2131624079 = null;

    this.target = null;
  }
}
