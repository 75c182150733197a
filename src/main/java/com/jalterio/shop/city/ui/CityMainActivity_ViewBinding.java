/*
 * ButterKnife binding for CityMainActivity. The constructor looks up three views by id and assigns
 * them to the activity's fields, then wires the return area to onClick through a debouncing
 * listener. unbind clears those fields and the listener, and may run only once.
 */
package com.jalterio.shop.city.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class CityMainActivity_ViewBinding<T extends CityMainActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View view2131624079;

  @UiThread
  public CityMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception if the view is absent or of a different type.
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_title, "field 'title_TV'", TextView.class);
    target.container_FL = Utils.findRequiredViewAsType(source, R.id.fl_city_main_activity_container, "field 'container_FL'", FrameLayout.class);
    target.titleBar_RL = Utils.findRequiredViewAsType(source, R.id.include_city_main_title_bar, "field 'titleBar_RL'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_simple_title_bar_return, "method 'onClick'");
    view2131624079 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap calls onClick once.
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
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_TV = null;
    target.container_FL = null;
    target.titleBar_RL = null;

    // Removing the listener drops its reference to the activity along with the view.
    view2131624079.setOnClickListener(null);
    view2131624079 = null;

    this.target = null;
  }
}
