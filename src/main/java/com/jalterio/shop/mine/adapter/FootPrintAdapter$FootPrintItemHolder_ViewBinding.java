/*
 * Binds the eight view fields of a swipeable footprint row holder to views found by id in its
 * inflated layout, and clears them again. The constructor looks up each view under source and
 * casts it to the field's type. unbind nulls every field and then the target, so it can run only
 * once.
 */
package com.jalterio.shop.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.mine.views.SwipeLayout;

public class FootPrintAdapter$FootPrintItemHolder_ViewBinding<T extends FootPrintAdapter.FootPrintItemHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FootPrintAdapter$FootPrintItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when no view with this id exists under
    // source or it has another type.
    target.image_IV = Utils.findRequiredViewAsType(source, R.id.iv_adapter_item_foot_print_image, "field 'image_IV'", ImageView.class);
    target.name_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_foot_print_name, "field 'name_TV'", TextView.class);
    target.weight_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_foot_print_weight, "field 'weight_TV'", TextView.class);
    target.price_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_foot_print_price, "field 'price_TV'", TextView.class);
    target.all_RL = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'all_RL'", RelativeLayout.class);
    target.addcart_IV = Utils.findRequiredViewAsType(source, R.id.iv_add_cart, "field 'addcart_IV'", ImageView.class);
    // The delete area uses the view with id holder, whose name differs from the field's.
    target.delete_FL = Utils.findRequiredViewAsType(source, R.id.holder, "field 'delete_FL'", FrameLayout.class);
    // The swipe container must be a SwipeLayout, or the typed lookup fails when the holder is
    // built.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.sl_foot_item, "field 'swipeLayout'", SwipeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind from going on after the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image_IV = null;
    target.name_TV = null;
    target.weight_TV = null;
    target.price_TV = null;
    target.all_RL = null;
    target.addcart_IV = null;
    target.delete_FL = null;
    target.swipeLayout = null;

    // Nulling target last is what the check above detects on a repeated call.
    this.target = null;
  }
}
