/*
 * Binds the four view fields of a footprint row holder to views found by id in its inflated row
 * layout, and clears them again. The constructor must run before the holder uses its fields, and
 * unbind works only once per binding.
 */
package com.jalterio.shop.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class FootDataAdapter$FootPrintItemHolder_ViewBinding<T extends FootDataAdapter.FootPrintItemHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FootDataAdapter$FootPrintItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when source lacks this id or the view
    // has a different type.
    target.image_IV = Utils.findRequiredViewAsType(source, R.id.iv_adapter_item_foot_print_image, "field 'image_IV'", ImageView.class);
    target.name_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_foot_print_name, "field 'name_TV'", TextView.class);
    target.weight_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_foot_print_weight, "field 'weight_TV'", TextView.class);
    target.price_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_foot_print_price, "field 'price_TV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image_IV = null;
    target.name_TV = null;
    target.weight_TV = null;
    target.price_TV = null;

    // Dropping target last marks the binding as cleared for the check above.
    this.target = null;
  }
}
