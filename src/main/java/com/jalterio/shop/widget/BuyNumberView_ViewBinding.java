/*
 * Butter Knife binding that fills the decrease, number and increase view fields of BuyNumberView
 * from the given view. unbind sets them back to null and may run only once.
 */
package com.jalterio.shop.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class BuyNumberView_ViewBinding<T extends BuyNumberView> implements Unbinder {
  protected T target;

  @UiThread
  public BuyNumberView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has another type.
    target.decrease_IV = Utils.findRequiredViewAsType(source, R.id.iv_buy_number_view_decrease, "field 'decrease_IV'", ImageView.class);
    target.num_TV = Utils.findRequiredViewAsType(source, R.id.tv_buy_number_view_number, "field 'num_TV'", TextView.class);
    target.increase_IV = Utils.findRequiredViewAsType(source, R.id.iv_buy_number_view_increase, "field 'increase_IV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.decrease_IV = null;
    target.num_TV = null;
    target.increase_IV = null;

    this.target = null;
  }
}
