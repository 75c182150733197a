/*
 * Binds MineFunctionItemView's icon, label and row fields to views looked up by id in source;
 * findRequiredViewAsType fails if a view is missing or has another type. unbind nulls those fields
 * and drops the target, and a second unbind throws IllegalStateException because the target is
 * already null.
 */
package com.jalterio.shop.mine.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class MineFunctionItemView_ViewBinding<T extends MineFunctionItemView> implements Unbinder {
  protected T target;

  @UiThread
  public MineFunctionItemView_ViewBinding(T target, View source) {
    this.target = target;

    target.icon_TV = Utils.findRequiredViewAsType(source, R.id.iv_mine_function_icon, "field 'icon_TV'", ImageView.class);
    target.name_TV = Utils.findRequiredViewAsType(source, R.id.tv_mine_function_name, "field 'name_TV'", TextView.class);
    target.function_RL = Utils.findRequiredViewAsType(source, R.id.rl_mine_my_foot_print, "field 'function_RL'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above.
    this.target = null;

    target.icon_TV = null;
    target.name_TV = null;
    target.function_RL = null;
  }
}
