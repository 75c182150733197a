/*
 * Assigns WelComeActivity's viewPager_VP and dots_LL from the source hierarchy. Binding fails if
 * either id is missing or the view has another type. unbind nulls both fields and throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.jalterio.shop.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class WelComeActivity_ViewBinding<T extends WelComeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WelComeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.viewPager_VP = Utils.findRequiredViewAsType(source, R.id.vp_welcome_imgs, "field 'viewPager_VP'", ViewPager.class);
    target.dots_LL = Utils.findRequiredViewAsType(source, R.id.ll_welcome_dots, "field 'dots_LL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager_VP = null;
    target.dots_LL = null;

    // Clearing target makes a repeated unbind call fail the check above.
    this.target = null;
  }
}
