/*
 * Connects NumManagerView to its child views. The constructor finds the minus icon, the number
 * field and the plus icon in the source view by id and assigns them to the target's fields. It
 * fails if a view is missing or has another type, and the quoted field name goes into the error
 * message. unbind nulls those fields and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.jalterio.shop.cart.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class NumManagerView_ViewBinding<T extends NumManagerView> implements Unbinder {
  protected T target;

  @UiThread
  public NumManagerView_ViewBinding(T target, View source) {
    this.target = target;

    target.sub_IV = Utils.findRequiredViewAsType(source, R.id.iv_cart_num_decrease, "field 'sub_IV'", ImageView.class);
    target.num_ET = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'num_ET'", EditText.class);
    target.add_IV = Utils.findRequiredViewAsType(source, R.id.iv_cart_num_increase, "field 'add_IV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sub_IV = null;
    target.num_ET = null;
    target.add_IV = null;

    this.target = null;
  }
}
