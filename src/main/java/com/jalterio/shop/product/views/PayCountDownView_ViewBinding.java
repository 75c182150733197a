/*
 * Fills PayCountDownView's six digit TextViews from the source view by id, each through
 * findRequiredViewAsType, which fails naming the field when a view is absent or not a TextView.
 * unbind reverses this by nulling the six fields and the target, and throws IllegalStateException
 * if called again.
 */
package com.jalterio.shop.product.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class PayCountDownView_ViewBinding<T extends PayCountDownView> implements Unbinder {
  protected T target;

  @UiThread
  public PayCountDownView_ViewBinding(T target, View source) {
    this.target = target;

    // The fields come in pairs per unit, in the order setNum takes them; the first view of each
    // pair receives the leading digit.
    target.hourTen_TV = Utils.findRequiredViewAsType(source, R.id.tv_pay_online_count_down_hour_ten, "field 'hourTen_TV'", TextView.class);
    target.hourNum_TV = Utils.findRequiredViewAsType(source, R.id.tv_pay_online_count_down_hour_num, "field 'hourNum_TV'", TextView.class);
    target.minuteTen_TV = Utils.findRequiredViewAsType(source, R.id.tv_pay_online_count_down_minute_ten, "field 'minuteTen_TV'", TextView.class);
    target.minuteNum_TV = Utils.findRequiredViewAsType(source, R.id.tv_pay_online_count_down_minute_num, "field 'minuteNum_TV'", TextView.class);
    target.secondTen_TV = Utils.findRequiredViewAsType(source, R.id.tv_pay_online_count_down_second_ten, "field 'secondTen_TV'", TextView.class);
    target.secondNum_TV = Utils.findRequiredViewAsType(source, R.id.tv_pay_online_count_down_second_num, "field 'secondNum_TV'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hourTen_TV = null;
    target.hourNum_TV = null;
    target.minuteTen_TV = null;
    target.minuteNum_TV = null;
    target.secondTen_TV = null;
    target.secondNum_TV = null;

    this.target = null;
  }
}
