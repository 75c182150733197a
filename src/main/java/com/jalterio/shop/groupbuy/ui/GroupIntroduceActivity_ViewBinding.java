/*
 * Wires GroupIntroduceActivity's title and WebView fields to views found by ID in the source view.
 * Clicks on the title bar's return area go to the activity's onClick. Each lookup throws if its
 * view is missing, and unbind undoes the wiring and may run only once.
 */
package com.jalterio.shop.groupbuy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class GroupIntroduceActivity_ViewBinding<T extends GroupIntroduceActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the return area.
   */
  private View view2131624079;

  @UiThread
  public GroupIntroduceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_title, "field 'title_TV'", TextView.class);
    target.introduce_WV = Utils.findRequiredViewAsType(source, R.id.wv_group_introduce, "field 'introduce_WV'", WebView.class);
    view = Utils.findRequiredView(source, R.id.rl_simple_title_bar_return, "method 'onClick'");
    view2131624079 = view;
    // The debouncing listener drops a rapid second tap, so one double tap does not run onClick
    // twice.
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
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_TV = null;
    target.introduce_WV = null;

    view2131624079.setOnClickListener(null);
    view2131624079 = null;
  }
}
